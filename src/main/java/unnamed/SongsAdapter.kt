/*
 * Adapts RecyclerView to a BindingAdapterCallbacks object, which supplies the item count, creates
 * each ViewBinding and binds it by position. Holders wrap the binding and keep their own DragState
 * for selection. On large screens, each item view gets a ViewAnimator built from the span count
 * and spacing as it attaches.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class SongsAdapter(
    private val rvHelper: BindingAdapterCallbacks,
    private val spanCount: Int = 1,
    private val spacing: Int = 0,
) :
    RecyclerView.Adapter<SongsAdapter.BindingViewHolder>() {

    override fun getItemCount(): Int {
        return rvHelper.itemCount
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        rvHelper.bindBinding(holder.binding, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = rvHelper.createBinding(parent, viewType)
        return BindingViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        // The check runs on every attach, so a recycled view gets a new ViewAnimator each time it
        // comes back on screen.
        if (AppResources.getInstance().isLargeScreen()) {
            ViewAnimator(
                holder.itemView,
                spanCount,
                spacing
            )
        }
        super.onViewAttachedToWindow(holder)
    }

    inner class BindingViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root), ReorderableViewHolderCallback {
        /**
         * Each holder has its own selection state, and selectionCount reports its count.
         */
        private val selection = DragState()

        /**
         * Runs while onCreateViewHolder builds the holder, before it is bound to any item, so
         * absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) at this point.
         */
        init {
            rvHelper.attachHolder(binding, this, absoluteAdapterPosition)
        }

        override val selectionCount: Int
            get() = selection.count()

        override fun select(position: Int) {
            selection.select(position)
        }
    }

    /**
     * createBinding and attachHolder run once per new holder, while bindBinding runs on every
     * bind, with a position in the range 0 until itemCount.
     */
    interface BindingAdapterCallbacks {
        val itemCount: Int

        fun bindBinding(binding: ViewBinding, position: Int)

        fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding

        fun attachHolder(binding: ViewBinding, holder: RecyclerView.ViewHolder, position: Int)
    }
}
