/*
 * Shows the animated backgrounds in a four-column grid, beside a switch that turns the animated
 * background on or off. setupViews draws the switch from the stored setting and builds the grid.
 * Each cell paints the background's colours as a diagonal gradient and, depending on whether
 * billing reports the item bought, shows either a checkbox image or a premium label. Tapping a
 * bought cell applies it through selectBg, which stores it, rebinds the old and new cells and
 * tells the listener. An unbought cell builds a PurchaseDialog whose callback applies it the same
 * way. The companion's show fills the fields before swapping the fragment into a container.
 */
package unnamed


import com.bumptech.glide.Glide
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.SuggestibleFragment
import siva.app.music7pro.data.model.AnimBG

class AnimatedBgFragment : SuggestibleFragment<FragAnimBgBinding>() {

    /**
     * Assigned only by show; receives the grid position of each applied background.
     */
    private var onSelectListener: ((Int) -> Unit)? = null

    /**
     * Needs to be set before the views are set up; while it is null, the grid has no items and
     * taps do nothing.
     */
    var animBgs: List<AnimBG>? = null

    private var adapter: RecyclerAdapter<AnimBgItemBinding>? = null

    /**
     * The pos of the stored current background, read once when the fragment is constructed; each
     * bind compares against it to choose the checked icon.
     */
    private var selectedId = AppResources.settings().currentAnimBg().pos

    /**
     * Grid index of the item whose pos equals selectedId, found in setupRecycler; stays -1 when
     * nothing matches.
     */
    private var selectedPosition = -1

    override fun createBinding(container: ViewGroup?) = FragAnimBgBinding.inflate(inflater, container, false)

    override fun setupViews() {
        //set switch icon
        Glide.with(hostContext)
            .load(
                if (AppResources.settings().isAnimBgEnabled())
                    R.drawable.ic_switch_on
                else
                    R.drawable.ic_switch_off
            )
            .into(binding.ivThemeBG)

        binding.ivThemeBG.setOnClickListener(this::onSwitchClick)

        setupRecycler()
    }

    private fun onSwitchClick(view: View){
        //flip the AnimBg switch and update switch icon
        AppResources.settings().setAnimBgEnabled(!AppResources.settings().isAnimBgEnabled())
        // The stored flag is flipped first, so the icon is drawn from the new value.
        updateSwitchIcon()
    }

    private fun updateSwitchIcon(){
        Glide.with(hostContext)
            .load(
                if (AppResources.settings().isAnimBgEnabled())
                    R.drawable.ic_switch_on
                else
                    R.drawable.ic_switch_off
            )
            .into(binding.ivThemeBG)
    }

    private fun setupRecycler() {
        //find current AnimBg position
        animBgs?.withIndex()?.forEach {
            // There is no early exit, so if several items share the selected pos, the last one's
            // index is kept.
            if(it.value.pos == selectedId) selectedPosition = it.index
        }

        adapter = RecyclerAdapter(object : RecyclerAdapter.Binder<AnimBgItemBinding> {

            override fun createBinding(parent: ViewGroup, viewType: Int): AnimBgItemBinding {
                return AnimBgItemBinding.inflate(inflater, parent, false)
            }

            override fun getCount(): Int {
                // A null list counts as empty, giving zero cells.
                return animBgs?.size ?: 0
            }

            override fun bindItem(rvBinding: AnimBgItemBinding, position: Int) {
                val animBg = animBgs?.get(position) ?: return

                //set indicator
                if (AppResources.billing().isPurchased(animBg.id)) {
                    // Bought items show the selection image and hide the premium label, and
                    // unbought ones do the reverse, so a cell never shows both.
                    rvBinding.ivSelection.visibility = View.VISIBLE
                    rvBinding.tvPremium.visibility = View.GONE
                } else {
                    rvBinding.ivSelection.visibility = View.GONE
                    rvBinding.tvPremium.visibility = View.VISIBLE
                }

                //set checkbox icon
                Glide.with(hostContext)
                    .load(
                        if (selectedId == animBg.pos) R.drawable.ic_checked
                        else R.drawable.ic_unchecked
                    )
                    .into(rvBinding.ivSelection)

                // Each stored colour is converted with toInt and drawn from top-left to
                // bottom-right; two entries, for example, give a two-stop diagonal gradient.
                val colorList = animBg.colors.map { it.toInt() }.toIntArray()
                rvBinding.ivBg.background = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    colorList
                )
            }

            override fun setupHolder(rvBinding: AnimBgItemBinding, rvHolder: RecyclerView.ViewHolder, position: Int) {
                // The holder, not the bound position, is passed on, so the click resolves the
                // item's position at tap time.
                rvBinding.ivBg.setOnClickListener { onItemClick(rvHolder, this@AnimatedBgFragment,it) }
            }

            //select animBg or ask to purchase it
            private fun onItemClick(rvHolder: RecyclerView.ViewHolder, fragment: AnimatedBgFragment, view: View){
                val position = rvHolder.absoluteAdapterPosition
                // A negative position means the holder is detached from the adapter, so nothing is
                // applied.
                if(position < 0) return

                val animBg = fragment.animBgs?.get(position) ?: return

                if (AppResources.billing().isPurchased(animBg.id)) {
                    fragment.selectBg(animBg, position)
                } else {
                    // The dialog is built on this fragment's child manager; its callback applies
                    // the item only through runOnUiThreadIfVisible with the host activity, not
                    // directly.
                    PurchaseDialog(fragment.hostActivity, fragment.childFragmentManager, animBg.id) {
                        runOnUiThreadIfVisible(fragment.hostActivity) {
                            fragment.selectBg(animBg, position)
                        }
                    }
                }
            }
        })

        // Four columns, so ten backgrounds fill three rows, the last holding two cells.
        binding.rvThemeBG.layoutManager = GridLayoutManager(hostContext, 4)

        binding.rvThemeBG.adapter = adapter
    }

    private fun selectBg(bg: AnimBG, position: Int){
        //send event
        AppResources.billing().sendEvent(bg.id, Event.PurchaseEventType.APPLIED)

        //set new AnimBg
        AppResources.settings().setAnimBg(bg)

        // Updated before the notifications below, so the cells they rebind compare against the new
        // id.
        selectedId = bg.pos

        //update adapter items
        adapter?.notifyItemChanged(selectedPosition)
        // The old position is notified before selectedPosition is overwritten, so the previously
        // checked cell rebinds unchecked and the new one checked; tapping the current cell again
        // notifies the same cell twice.
        adapter?.notifyItemChanged(position)

        selectedPosition = position

        onSelectListener?.invoke(position)
    }

    companion object{
        /**
         * The class's full name, usable as a fragment tag.
         */
        fun fragmentTag(): String = AnimatedBgFragment::class.java.name

        fun show(
            fragmentContainer: Int,
            fragmentManager: FragmentManager,
            animBGs: List<AnimBG>,
            onAnimBgSelect: (Int) -> Unit,
            onReady: (() -> Unit)? = null
        ) {
            // Every field is assigned before the transaction is committed, so it is in place when
            // the fragment's views are set up.
            val fragment = AnimatedBgFragment()
            fragment.onReady = onReady
            fragment.currentFrag = EffectsFragment.fragmentTag
            fragment.animBgs = animBGs
            fragment.onSelectListener = onAnimBgSelect
            // commitAllowingStateLoss lets the replace run even after the manager has saved state;
            // in that case the change is not kept in the saved state.
            fragmentManager.beginTransaction()
                .replace(fragmentContainer, fragment)
                .commitAllowingStateLoss()
        }
    }
}
