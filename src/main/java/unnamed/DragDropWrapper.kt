package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the items of a DragDropManager be dragged up and down after a long press: the item follows the
 * finger and, once dropped, the manager is told from where to where it moved.
 */
class DragDropWrapper {

    private var manager: DragDropManager? = null
    private var dragFrom = RecyclerView.NO_POSITION
    private var dragTo = RecyclerView.NO_POSITION

    fun createWrappedAdapter(adapter: DragDropManager): RecyclerView.Adapter<*> {
        manager = adapter
        return adapter
    }

    fun attachRecyclerView(recyclerView: RecyclerView) {
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val from = viewHolder.absoluteAdapterPosition
                val to = target.absoluteAdapterPosition
                if (from < 0 || to < 0) return false
                if (dragFrom == RecyclerView.NO_POSITION) dragFrom = from
                dragTo = to
                recyclerView.adapter?.notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                val from = dragFrom
                val to = dragTo
                dragFrom = RecyclerView.NO_POSITION
                dragTo = RecyclerView.NO_POSITION
                if (from != RecyclerView.NO_POSITION && to != RecyclerView.NO_POSITION) {
                    manager?.moveItem(from, to)
                }
            }
        }).attachToRecyclerView(recyclerView)
    }
}
