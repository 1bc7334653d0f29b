package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * An adapter over view bindings whose items can be dragged to another place (with DragDropWrapper):
 * the [Adapter] makes, fills and wires the item bindings, the listener is told where an item was moved.
 */
class DragDropManager(
    private val adapter: Adapter,
    private val listener: OnItemMoveListener
) : RecyclerView.Adapter<DragDropManager.BindingHolder>() {

    interface Adapter {
        fun onCreateBinding(parent: ViewGroup, viewType: Int): ViewBinding
        fun getItemCount(): Int
        fun bindView(rvBinding: ViewBinding, position: Int)
        fun onBindClicks(rvBinding: ViewBinding, rvHolder: RecyclerView.ViewHolder, position: Int)
    }

    class BindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(adapter.onCreateBinding(parent, viewType))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        adapter.bindView(holder.binding, position)
        adapter.onBindClicks(holder.binding, holder, position)
    }

    override fun getItemCount(): Int = adapter.getItemCount()

    /** The item dragged from [from] was dropped at [to]. */
    fun moveItem(from: Int, to: Int) {
        if (from != to) {
            listener.onMove(from, to)
        }
    }
}
