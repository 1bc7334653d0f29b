/*
 * Shows the eight song-list styles, with ids 30 to 37, as rows that have a preview image and a
 * check mark. The stored style, read into selectedStyle, is the checked row. Tapping a row saves
 * the new style in prefs, refreshes the old and new rows and updates selectedStyle. The row order
 * in listStyles must follow the ids, because the old row is found as selectedStyle minus 30.
 */
package unnamed


import com.bumptech.glide.Glide
import android.view.ViewGroup
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat

import siva.app.music7pro.R
import siva.app.music7pro.controls.base.SuggestibleFragment

class ListStyleFragment : SuggestibleFragment<FragLayListBinding>() {

    /**
     * Read once when the fragment is created, then kept in step by onStyleClicked. It decides
     * which row shows ic_checked.
     */
    private var selectedStyle: Int = AppResources.prefs().getListStyle()

    override fun createBinding(container: ViewGroup?) = FragLayListBinding.inflate(inflater, container, false)

    override fun setupViews() {
        AppResources.events().emit(1003, -1)
        binding.tvDesc.setText(R.string.selectSongList)
        binding.rvLayList.layoutManager = LinearLayoutManager(requireContext())

        // Row n holds style id 30 + n. onStyleClicked relies on this to find the previously
        // checked row.
        val listStyles = mutableListOf<ListStyleItem>().apply {
            ListStyleItem(R.drawable.ic_music_7_pro_list_default, 30, AppResources.getString(R.string.defaultName))
                .run(::add)

            ListStyleItem(R.drawable.ic_music_7_pro_list_plain, 31, AppResources.getString(R.string.plain))
                .run(::add)

            ListStyleItem(R.drawable.ic_music_7_pro_list_detail, 32, AppResources.getString(R.string.detail))
                .run(::add)

            ListStyleItem(R.drawable.ic_music_7_pro_list_outline, 33, AppResources.getString(R.string.outline))
                .run(::add)

            ListStyleItem(R.drawable.ic_music_7_pro_list_round, 34, AppResources.getString(R.string.round))
                .run(::add)

            ListStyleItem(R.drawable.ic_music_7_pro_list_colorful, 35, AppResources.getString(R.string.colorful))
                .run(::add)

            // Styles 36 and 37 get no name and keep the default empty string. Only the preview
            // image marks them.
            ListStyleItem(R.drawable.ic_music_7_pro_list_7, 36)
                .run(::add)

            ListStyleItem(R.drawable.ic_music_7_pro_list_8, 37)
                .run(::add)
        }

        binding.rvLayList.adapter = RecyclerAdapter(
            object : RecyclerAdapter.Binder<ItemListStyleBinding> {
                override fun getCount() = listStyles.size

                override fun bindItem(rvBinding: ItemListStyleBinding, i: Int) {
                    Glide.with(hostContext)
                        .load(listStyles[i].iconRes)
                        .into(rvBinding.ivPreview)

                    // Compares each row's id with selectedStyle at bind time, so a rebind after a
                    // click shows the new choice.
                    Glide.with(hostContext)
                        .load(
                            if (selectedStyle == listStyles[i].styleId)
                                R.drawable.ic_checked
                            else R.drawable.ic_unchecked
                        ).into(rvBinding.ivSelection)

                    rvBinding.ivSelection.visibility = View.VISIBLE
                }

                override fun createBinding(parent: ViewGroup, i: Int) =
                    ItemListStyleBinding.inflate(inflater, parent, false)

                override fun setupHolder(
                    rvBinding: ItemListStyleBinding, rvHolder: RecyclerView.ViewHolder, i: Int
                ) {
                    // The listener reads the holder's position when tapped, not the i given at
                    // creation, so it stays right when views are reused.
                    rvBinding.root.setOnClickListener { onStyleClicked(rvHolder, listStyles, it) }
                }
            }
        )

        val dividerItemDecoration = DividerItemDecoration(hostContext, DividerItemDecoration.VERTICAL)
        // The divider drawable replaces the decoration's default only if the resource resolves.
        // Otherwise the default divider stays.
        ContextCompat.getDrawable(hostContext, R.drawable.divider)?.also(dividerItemDecoration::setDrawable)
        binding.rvLayList.addItemDecoration(dividerItemDecoration)
    }

    private fun onStyleClicked(
        rvHolder: RecyclerView.ViewHolder,
        listStyles: MutableList<ListStyleItem>,
        view: View
    ) {
        // absoluteAdapterPosition is negative (NO_POSITION) when the holder has no position, so
        // the tap is ignored.
        val pos = rvHolder.absoluteAdapterPosition
        if (pos < 0) return

        AppResources.prefs().setListStyle(listStyles[pos].styleId)
        binding.rvLayList.adapter?.notifyItemChanged(pos)
        // For example, if style 32 is checked and the row at position 5 is tapped, 35 is saved and
        // rows 5 and 2 are marked changed. The rebinds run later, after selectedStyle is set to
        // 35, so row 5 shows checked and row 2 unchecked.
        binding.rvLayList.adapter?.notifyItemChanged(selectedStyle - 30)

        selectedStyle = listStyles[pos].styleId
    }

    companion object {
        fun fragmentTag(): String = ListStyleFragment::class.java.name

        /**
         * Puts a new instance into the container with id i, replacing what is there.
         * commitAllowingStateLoss lets the commit go through even after the host has saved its
         * state.
         */
        fun show(i: Int, fragmentManager: FragmentManager, onReady: (() -> Unit)? = null) {
            ListStyleFragment().apply {
                setOnReady(onReady)
                setCurrentFrag(fragmentTag())
            }.run {
                fragmentManager.beginTransaction()
                    .replace(i, this)
                    .commitAllowingStateLoss()
            }
        }
    }
}
