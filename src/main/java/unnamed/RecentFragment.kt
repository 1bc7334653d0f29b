/*
 * Shows the recently played songs and a footer for moving between library categories. The recent
 * view model's Recent entries are mapped to Music objects through the local repository's map, each
 * Music is given its recent position as its index, the list is sorted, and it is handed to
 * SongsListHelper. The mutable songs list is shared by the list callbacks, the sort dialog and
 * RemoveSongAction, which all index it by adapter position. show() sets the navigator, controller
 * and fragment names before the replace transaction commits, and setupViews() then builds the
 * ButtonBinder that setupFooter() needs.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.SuggestibleFragment
import siva.app.music7pro.data.model.Music
import siva.app.music7pro.mvvm.model.Recent

class RecentFragment : SuggestibleFragment<FragmentRecentBinding>() {
    var buttonBinder: ButtonBinder? = null
    var songsListHelper: SongsListHelper? = null
    /**
     * Click callbacks and RemoveSongAction read songs[position], so this list must stay in the
     * order the adapter shows; sorting replaces the reference itself.
     */
    var songs: MutableList<Music> = mutableListOf()

    override fun createBinding(container: ViewGroup?): FragmentRecentBinding {
        return FragmentRecentBinding.inflate(inflater, container, false)
    }

    private fun setupList() {
        Logger.log()
        // A new helper is built every time applyRecent runs, so each update of the recents
        // rebuilds the list views.
        songsListHelper = SongsListHelper(
            hostContext,
            binding.rvRecent,
            binding.rvSongs,
            songs,
            { position ->
                Logger.log(songs[position].title)
                // Both tap callbacks do the same thing: they record RECENT as the category, then
                // pass the tapped song together with the whole list.
                AppResources.prefs().setCategory(ListType.RECENT)
                controller?.play(songs[position], songs)
            },
            { position ->
                Logger.log(songs[position].title)
                AppResources.prefs().setCategory(ListType.RECENT)
                controller?.play(songs[position], songs)
            },
            { position ->
                TrackOptionsDialog(
                    hostActivity,
                    childFragmentManager,
                    controller,
                    songs[position],
                    navigator,
                    RemoveSongAction(this, position)
                )
            })
        // The count label is refreshed here only, so a removal or sort that bypasses setupList
        // leaves the old count.
        setupAdapterCount()
    }

    private fun setupAdapterCount() {
        binding.tvSongsCount.text =
            AppResources.getQuantityString(R.plurals.songs_count, songs.size)
    }

    /**
     * songs is cleared first, so repeated calls with the same data give the same list.
     */
    private fun applyRecent(recents: List<Recent>) {
        Logger.log(recents.size)
        // If localRepository is null, songMap is null and songs ends up empty, and recents whose
        // songId is not in the map are skipped. This means songs can be shorter than recents.
        val songMap = PlayerManager.localRepository?.musicMap
        songs.clear()
        recents.forEach { recent ->
            songMap?.get(recent.songId)?.let { songs.add(it) }
        }
        // With duplicate songIds the last entry wins. For example, [(id 5, pos 0), (id 5, pos 3)]
        // maps 5 to 3.
        val ids = recents.associateBy({ it.songId }, { it.position })
        // A song with no matching id gets -1 as its index.
        songs.forEach { it.index = ids[it.id] ?: -1 }
        // Lists of zero or one element are left as they are.
        if (songs.size > 1) {
            songs.sortWith(MusicComparator.Descending())
        }
        setupList()
    }

    private fun setupFooter() {
        binding.footer.ivPlayer.setOnClickListener { navigator?.showPlayer(true) }
        binding.footer.tvPlayer.setOnClickListener { navigator?.showPlayer(true) }
        binding.btnPlayPause.setOnClickListener { onPlayPauseClick() }
        binding.btnNext.setOnClickListener { onNextClick() }
        binding.btnSort.setOnClickListener { onSortClick() }
        binding.btnFilter.setOnClickListener { onFilterClick() }

        buttonBinder?.bindCategoryClick(binding.footer.ivAllSongs, ListType.ALL_SONGS, null)
        buttonBinder?.bindCategoryClick(binding.footer.ivAlbums, ListType.ALBUMS, null)
        buttonBinder?.bindCategoryClick(binding.footer.ivArtists, ListType.ARTISTS, null)
        buttonBinder?.bindCategoryClick(binding.footer.ivFavourites, ListType.FAVORITES, null)
        buttonBinder?.bindCategoryClick(binding.footer.ivPlaylists, ListType.PLAYLISTS, null)
        buttonBinder?.bindCategoryClick(binding.footer.ivNewSongs, ListType.NEW_SONGS, null)
        buttonBinder?.bindCategoryClick(binding.footer.ivGenres, ListType.GENRES, null)
        buttonBinder?.bindCategoryClick(binding.footer.ivRecent, ListType.RECENT, null)
        buttonBinder?.bindCategoryClick(binding.footer.ivFolders, ListType.FOLDERS, null)

        buttonBinder?.bindCategoryClick(binding.footer.tvAllSongs, ListType.ALL_SONGS, null)
        buttonBinder?.bindCategoryClick(binding.footer.tvAlbums, ListType.ALBUMS, null)
        buttonBinder?.bindCategoryClick(binding.footer.tvArtists, ListType.ARTISTS, null)
        buttonBinder?.bindCategoryClick(binding.footer.tvFavorites, ListType.FAVORITES, null)
        buttonBinder?.bindCategoryClick(binding.footer.tvPlaylists, ListType.PLAYLISTS, null)
        buttonBinder?.bindCategoryClick(binding.footer.tvNewSongs, ListType.NEW_SONGS, null)
        buttonBinder?.bindCategoryClick(binding.footer.tvGenres, ListType.GENRES, null)
        buttonBinder?.bindCategoryClick(binding.footer.tvRecent, ListType.RECENT, null)
        buttonBinder?.bindCategoryClick(binding.footer.tvFolders, ListType.FOLDERS, null)
    }

    private fun onPlayPauseClick() {
        controller?.playLastSong()
    }

    private fun onNextClick() {
        controller?.skipNext(false)
    }

    private fun onSortClick() {
        SongSorter(songs, childFragmentManager) {
            // The result is cast to MutableList and becomes the shared list, so later callbacks
            // and RemoveSongAction work on the sorted order.
            songs = it as MutableList<Music>
            songsListHelper?.setSongs(it)
        }.showSortDialog()
    }

    private fun onFilterClick() {
        SortOptionsDialog(hostContext, childFragmentManager) {
            // The dialog only triggers a refresh of the helper and does not change songs.
            songsListHelper?.refresh()
        }
    }

    override fun onBackPressed(): Boolean {
        Logger.log()
        // Always reports the back press as handled, whatever the fragment state.
        return true
    }

    fun onShow() {
        Logger.log(isBoundAndVisible())
        if (!isBoundAndVisible()) return
    }

    fun onHide() {
        Logger.log(isBoundAndVisible())
        if (!isBoundAndVisible()) return
    }

    override fun updateColors() {
        // setupViews calls this before the fragment may be visible, and in that case no theme is
        // applied.
        if (!isVisible) return
        AppResources.getThemeManager().applyTheme(
            binding.btnPlayPause,
            binding.tvSongsCount,
            binding.btnSort,
            binding.btnFilter
        )
        binding.footer.clLibrary.children.forEach {
            AppResources.getThemeManager().applyTheme(it)
        }
    }

    override fun setupViews() {
        Logger.log()
        buttonBinder = ButtonBinder(hostContext, controller, navigator)
        binding.footer.ivRecent.parent.requestChildFocus(binding.footer.ivRecent, binding.footer.ivFolders)
        binding.btnCreatePlaylist.visibility = View.GONE
        // LiveData also delivers its current value when the owner becomes active, so with the
        // explicit call below applyRecent can run twice with the same data.
        PlayerManager.getRecentViewModel()?.recents?.observe(viewLifecycleOwner) { applyRecent(it) }
        PlayerManager.getRecentViewModel()?.recents?.value?.let { applyRecent(it) }
        // setupFooter must run after buttonBinder is created above; otherwise every category
        // binding is skipped by the null-safe calls.
        setupFooter()
        updateColors()
    }

    companion object {
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            playbackController: PlaybackController?,
            onReady: (() -> Unit)? = null
        ) {
            val fragment = RecentFragment()
            fragment.navigator = playbackController
            fragment.onReady = onReady
            fragment.controller = musicHelper
            // currentFrag is this class's fully qualified name, and the previous name comes from
            // the playback controller's trackInfo.
            fragment.currentFrag = currentFrag
            fragment.previousFrag = playbackController?.trackInfo?.currentFrag
            // commitAllowingStateLoss lets the replace happen after state is saved, at the cost of
            // the transaction being lost if the activity is restored.
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }

        val currentFrag: String
            get() = RecentFragment::class.java.name
    }
}
