/*
 * Shows a non-cancelable full-screen dialog listing songs, where each item click adds or removes a
 * favorite and a separate mode lets the user drag favorites into a new order. The reorder button
 * flips reorderEnabled and switches between attaching a FavoriteTouchHelper over
 * favoriteSelections and rebuilding the selection adapter from musicList. Both modes persist
 * through PlayerManager.favoritesViewModel. selectedCount supplies the position given to the next
 * added favorite.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music
import siva.app.music7pro.mvvm.model.Favorite

class FavoritePlaylistDialog(title: String, val context: Context, fragmentManager: FragmentManager, val favoriteSelections: List<FavoriteSelection>, musicList: List<Music>, onDismiss: (() -> Unit)? = null) {

    var reorderEnabled = false
    /**
     * Starts at the number of existing favorites. Each add raises it by one and each remove lowers
     * it by one.
     */
    var selectedCount = favoriteSelections.size
    /**
     * Set only when reorder mode is entered; onMove reads it to refresh the attached adapter.
     */
    var touchHelper: FavoriteTouchHelper? = null

    init {
        FullScreenDialog.create(object : FullScreenDialog.DialogContentCallback {
            override fun createView(): View {
                return ListRecyclerviewBinding.inflate(LayoutInflater.from(context), null, false).root
            }

            override fun bindView(view: View, dialogFragFullScreen: FullScreenDialog) {
                ListRecyclerviewBinding.bind(view).let { binding ->
                    binding.root.background = PlayerManager.albumArt
                    binding.tvTitle.text = title
                    binding.ivClose.setOnClickListener {
                        dialogFragFullScreen.dismissAllowingStateLoss()
                    }
                    binding.ivReOrder.setOnClickListener {
                        reorderEnabled = !reorderEnabled
                        binding.tvReorder.text =
                            AppResources.getString(if (reorderEnabled) R.string.add_or_remove else R.string.reorder)
                        // The icon is hidden while reordering, so the label's click listener below
                        // is what switches the mode back.
                        binding.ivReOrder.visibility = if (reorderEnabled) View.GONE else View.VISIBLE

                        if (reorderEnabled) {
                            createTouchHelper(binding.rvList)
                        } else {
                            // Leaving reorder mode rebuilds the list, so songs that were reordered
                            // show up with the positions just saved.
                            setupListAdapter(binding.rvList, musicList)
                        }
                    }
                    binding.tvReorder.setOnClickListener {
                        binding.ivReOrder.callOnClick()
                    }
                    // The dialog always opens in add/remove mode.
                    setupListAdapter(binding.rvList, musicList)
                }
            }
        }).apply { isCancelable = false }.show(fragmentManager, "")
    }

    private fun createTouchHelper(view: RecyclerView) {
        touchHelper = FavoriteTouchHelper(context, view, null, favoriteSelections = favoriteSelections,
            objectMoveListener = object: OnItemMoveListener {
            override fun onMove(fromPos: Int, toPos: Int) {
                Logger.logCaller("From $fromPos : To $toPos")
                // The dragged item moves one step at a time so everything between shifts by one:
                // with [a,b,c,d], fromPos 1 and toPos 3 swap (1,2) then (2,3), giving [a,c,d,b].
                if (fromPos < toPos) {
                    for (i in fromPos until toPos) {
                        Collections.swap(favoriteSelections, i, i + 1)
                    }
                } else {
                    for (i in fromPos downTo toPos + 1) {
                        Collections.swap(favoriteSelections, i, i - 1)
                    }
                }

                val favs = ArrayList<FavoriteSelection>()
                val shouldUpdate = LinkedHashMap<Int, Boolean>()
                favoriteSelections.forEachIndexed { index, favoriteSelection ->
                    Logger.logCaller(
                        "Index $index - pos: ${favoriteSelection.favorite.position} - " +
                                "${favoriteSelection.music?.id} - ${favoriteSelection.favorite.songId}"
                    )
                    // Continuing the example, a keeps index 0 and is skipped, while c, d and b get
                    // positions 1, 2 and 3 and are saved.
                    shouldUpdate[index] = favoriteSelection.favorite.position != index //no update if the position is not changed
                    favoriteSelection.favorite.position = index
                    favs.add(favoriteSelection)
                }

                // store only the favorites whose position changed
                favs.forEachIndexed { index, favoriteSelection ->
                    if (shouldUpdate[index] == true)
                        PlayerManager.favoritesViewModel?.updateFavorite(favoriteSelection.favorite)
                }
                // A single move can change positions across many rows, so the whole range is
                // refreshed.
                touchHelper?.adapter?.notifyItemRangeChanged(0, favoriteSelections.size)
            }
        })
    }

    private fun setupListAdapter(view: RecyclerView, musicList: List<Music>) {
        // Existing favorites are found by their song id, so a song that is already a favorite
        // reuses its FavoriteSelection instead of getting a new one.
        val favs = favoriteSelections.associateBy { it.music?.id }
        val dataSource = ArrayList<FavoriteSelection>()

        musicList.forEach {
            if (favs.containsKey(it.id)) {
                dataSource.add(favs[it.id] ?: return@forEach)
            } else {
                // Songs that are not favorites yet get a placeholder position, which is replaced
                // when the user clicks them.
                dataSource.add(
                    FavoriteSelection(Favorite(songId = it.id, position = selectedCount),
                        music = it)
                )
            }
        }

        Logger.logCaller("Music selection size : ${dataSource.size}")
        // sortWith is stable, so selected items come first and keep their musicList order within
        // each group.
        if (dataSource.size > 1) {
            dataSource.sortWith(SelectedFirstComparator())
        }
        FavoriteSelectionAdapter(context, view, null, dataSource = dataSource, onItemClick = { favoriteSelection ->
            favoriteSelection.music?.let {
                // With 3 favorites, a newly added song gets position 3 and the count becomes 4.
                favoriteSelection.favorite.position = selectedCount
                Logger.logCaller("Favorite add/delete songId: ${it.id}, pos: $selectedCount, IsSelected : " +
                    "${favoriteSelection.isSelected}, title: ${it.title}")
                if (favoriteSelection.isSelected) {
                    PlayerManager.favoritesViewModel?.addFavorite(favoriteSelection.favorite)
                    selectedCount++
                } else {
                    PlayerManager.favoritesViewModel?.removeFavorite(favoriteSelection.favorite)
                    selectedCount--
                }
            }
        })
    }

    /**
     * compareValues ranks false before true, so negating isSelected puts selected items first.
     */
    private class SelectedFirstComparator : Comparator<FavoriteSelection> {
        override fun compare(sel1: FavoriteSelection, sel2: FavoriteSelection) =
            compareValues(!sel1.isSelected, !sel2.isSelected)
    }
}
