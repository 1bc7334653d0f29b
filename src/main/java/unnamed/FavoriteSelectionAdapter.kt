/*
 * Shows FavoriteSelection items in a vertical RecyclerView, with a checked or unchecked icon per
 * row, all set up in init from the given RecyclerView and optional fast scroller. The selection
 * state lives in each FavoriteSelection object. A tap flips isSelected, rebinds that row so its
 * icon follows, then passes the same object to onItemClick.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller
import siva.app.music7pro.R

/**
 * The songs to choose favourites from, each with a check mark: a tap turns the choice over and
 * hands the row's selection to [onItemClick].
 */
class FavoriteSelectionAdapter(
    private val context: Context,
    recyclerView: RecyclerView,
    fastScroller: FastScroller?,
    private val dataSource: List<FavoriteSelection>,
    private val onItemClick: (FavoriteSelection) -> Unit
) {
    val adapter: RecyclerAdapter<ListItemBinding>

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = RecyclerAdapter(object : RecyclerAdapter.Binder<ListItemBinding> {
            override fun getCount(): Int = dataSource.size

            override fun createBinding(parent: ViewGroup, viewType: Int): ListItemBinding =
                ListItemBinding.inflate(LayoutInflater.from(context), parent, false)

            // A row whose music is null shows an empty title.
            override fun bindItem(itemBinding: ListItemBinding, position: Int) {
                val selection = dataSource[position]
                itemBinding.title.text = selection.music?.title.orEmpty()
                itemBinding.icon.setImageResource(if (selection.isSelected) R.drawable.ic_checked else R.drawable.ic_unchecked)
            }

            // The listener is set once per holder, so it reads the holder's position at tap time
            // rather than the position passed here, which goes stale when the holder is reused. A
            // negative position means the row is no longer bound, and the tap is ignored.
            override fun setupHolder(itemBinding: ListItemBinding, rvHolder: RecyclerView.ViewHolder, position: Int) {
                itemBinding.root.setOnClickListener {
                    val pos = rvHolder.absoluteAdapterPosition
                    if (pos < 0) return@setOnClickListener
                    val selection = dataSource[pos]
                    selection.isSelected = !selection.isSelected
                    rvHolder.bindingAdapter?.notifyItemChanged(pos)
                    // The callback runs after the flip, so it sees the new isSelected value.
                    onItemClick(selection)
                }
            }
        })
        recyclerView.adapter = adapter
        fastScroller?.setRecyclerView(recyclerView)
    }
}
