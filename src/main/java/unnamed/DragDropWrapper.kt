package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the rows of a DragDropManager be dragged with a long press: each step of a drag moves the
 * row on screen and tells the adapter's listener.
 */
class DragDropWrapper {
    private var wrapped: DragDropManager? = null

    /** The adapter to set on the list; drags are reported to [adapter]'s listener. */
    fun createWrappedAdapter(adapter: DragDropManager): RecyclerView.Adapter<*> {
        wrapped = adapter
        return adapter
    }

    fun attachRecyclerView(recyclerView: RecyclerView) {
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val adapter = wrapped ?: return false
                val from = viewHolder.absoluteAdapterPosition
                val to = target.absoluteAdapterPosition
                if (from < 0 || to < 0) return false
                adapter.listener.onMove(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(recyclerView)
    }
}
