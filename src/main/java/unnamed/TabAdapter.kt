package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import siva.app.music7pro.data.model.TabItem

/**
 * The tabs of the themes screen: icon over title, one cell per tab. The selected tab is shown at full
 * opacity, the others dimmed; a tap reports the tab and its index to the listener.
 */
class TabAdapter(
    private val tabs: List<TabItem>,
    private val listener: OnTabClickListener
) : RecyclerView.Adapter<TabAdapter.TabHolder>() {

    interface OnTabClickListener {
        fun onTabClick(item: TabItem?, index: Int)
    }

    class TabHolder(val binding: PlayerItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder =
        TabHolder(PlayerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val tab = tabs[position]
        holder.binding.ivIcon.setImageResource(tab.imageRes)
        holder.binding.tvName.text = tab.name
        holder.binding.root.alpha = if (position == selectedPosition) 1f else 0.5f
        holder.binding.root.setOnClickListener {
            val index = holder.absoluteAdapterPosition
            if (index >= 0) {
                listener.onTabClick(tabs[index], index)
            }
        }
    }

    override fun getItemCount(): Int = tabs.size
}
