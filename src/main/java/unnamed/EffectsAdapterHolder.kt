package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Shows the rows of the settings and effects screens in [recyclerView]: each row makes its own view
 * and fills it again when the list redraws it ([adapter]`.notifyItemChanged`). Without a
 * [layoutManager] the rows go one under the other.
 */
class EffectsAdapterHolder(
    val context: Context,
    val recyclerView: RecyclerView,
    layoutManager: RecyclerView.LayoutManager?,
    val itemList: List<ListItem>,
) {
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    val adapter: RecyclerView.Adapter<Holder> = object : RecyclerView.Adapter<Holder>() {
        // Each row has its own kind of view, so a view is never handed to another row
        override fun getItemViewType(position: Int): Int = position

        override fun getItemCount(): Int = itemList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(itemList[viewType].createBinding(parent))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            itemList[position].bind(holder.binding)
        }
    }

    init {
        recyclerView.layoutManager = layoutManager ?: LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }
}

/** Runs [block] now, or once the current pass is over when the list is [busy] laying out. */
fun runWhenLayoutIdle(busy: Boolean, block: () -> Unit) {
    if (busy) Handler(Looper.getMainLooper()).post(block) else block()
}
