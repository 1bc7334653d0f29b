package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller

/**
 * The favourite songs in their order; a long press picks a row up and dragging it tells
 * [objectMoveListener] each step from one position to the next.
 */
class FavoriteTouchHelper(
    private val context: Context,
    recyclerView: RecyclerView,
    fastScroller: FastScroller?,
    private val favoriteSelections: List<FavoriteSelection>,
    private val objectMoveListener: OnItemMoveListener
) {
    val adapter: RecyclerAdapter<ListItemBinding>

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = RecyclerAdapter(object : RecyclerAdapter.Binder<ListItemBinding> {
            override fun getCount(): Int = favoriteSelections.size

            override fun createBinding(parent: ViewGroup, viewType: Int): ListItemBinding =
                ListItemBinding.inflate(LayoutInflater.from(context), parent, false)

            override fun bindItem(itemBinding: ListItemBinding, position: Int) {
                val selection = favoriteSelections[position]
                itemBinding.title.text = selection.music?.title.orEmpty()
                itemBinding.icon.setImageResource(android.R.drawable.ic_menu_sort_by_size)
            }

            override fun setupHolder(itemBinding: ListItemBinding, rvHolder: RecyclerView.ViewHolder, position: Int) {}
        })
        recyclerView.adapter = adapter
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val from = viewHolder.absoluteAdapterPosition
                val to = target.absoluteAdapterPosition
                if (from < 0 || to < 0) return false
                adapter.notifyItemMoved(from, to)
                objectMoveListener.onMove(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(recyclerView)
        fastScroller?.setRecyclerView(recyclerView)
    }
}
