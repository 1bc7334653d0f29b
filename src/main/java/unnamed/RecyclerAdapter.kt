package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView adapter over view bindings: the [Binder] tells how many items there are, makes
 * an item's binding, fills it for a position and sets its listeners once per holder.
 */
open class RecyclerAdapter<VB : ViewBinding>(private val binder: Binder<VB>) :
    RecyclerView.Adapter<RecyclerAdapter.Holder<VB>>() {

    interface Binder<VB : ViewBinding> {
        fun getCount(): Int
        fun createBinding(parent: ViewGroup, viewType: Int): VB
        fun bindItem(itemBinding: VB, position: Int)
        fun setupHolder(itemBinding: VB, rvHolder: RecyclerView.ViewHolder, position: Int)
    }

    /** A [Binder] under the names older lists implement. */
    interface Delegate<VB : ViewBinding> : Binder<VB> {
        fun itemCount(): Int
        fun create(parent: ViewGroup, position: Int): VB
        fun bind(binding: VB, position: Int)
        fun attach(binding: VB, holder: RecyclerView.ViewHolder, position: Int)

        override fun getCount(): Int = itemCount()
        override fun createBinding(parent: ViewGroup, viewType: Int): VB = create(parent, viewType)
        override fun bindItem(itemBinding: VB, position: Int) = bind(itemBinding, position)
        override fun setupHolder(itemBinding: VB, rvHolder: RecyclerView.ViewHolder, position: Int) =
            attach(itemBinding, rvHolder, position)
    }

    /** Holds an item's binding. */
    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = binder.getCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<VB> =
        Holder(binder.createBinding(parent, viewType))

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        binder.bindItem(holder.binding, position)
        binder.setupHolder(holder.binding, holder, position)
    }
}
