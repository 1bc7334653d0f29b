package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView adapter over view bindings whose rows can be dragged to another place: [adapter]
 * counts, makes, fills and wires the rows, [listener] is told of each move (see DragDropWrapper).
 */
class DragDropManager(
    private val adapter: Adapter,
    val listener: OnItemMoveListener
) : RecyclerView.Adapter<DragDropManager.Holder>() {

    interface Adapter {
        fun onCreateBinding(parent: ViewGroup, viewType: Int): ViewBinding
        fun getItemCount(): Int
        fun bindView(rvBinding: ViewBinding, position: Int)
        fun onBindClicks(rvBinding: ViewBinding, rvHolder: RecyclerView.ViewHolder, position: Int)
    }

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = adapter.getItemCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(adapter.onCreateBinding(parent, viewType))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        adapter.bindView(holder.binding, position)
        adapter.onBindClicks(holder.binding, holder, position)
    }
}
