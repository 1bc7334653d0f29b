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
    var songs: MutableList<Music> = mutableListOf()

    override fun createBinding(container: ViewGroup?): FragmentRecentBinding {
        return FragmentRecentBinding.inflate(newLayoutInflater, container, false)
    }

    private fun setupList() {
        Logger.log()
        songsListHelper = SongsListHelper(
            hostContext,
            binding.rvRecent,
            binding.rvSongs,
            songs,
            { position ->
                Logger.log(songs[position].title)
                AppResources.getSettings().setCategory(ListType.RECENT)
                controller?.playMusic(songs[position], songs)
            },
            { position ->
                Logger.log(songs[position].title)
                AppResources.getSettings().setCategory(ListType.RECENT)
                controller?.playMusic(songs[position], songs)
            },
            { position ->
                AddToPlaylistDialog(
                    hostActivity,
                    childFragmentManager,
                    controller,
                    songs[position],
                    navigator,
                    RemoveSongAction(this, position)
                )
            })
        setupAdapterCount()
    }

    private fun setupAdapterCount() {
        binding.tvSongsCount.text =
            AppResources.getQuantityString(R.plurals.songs_count, songs.size)
    }

    private fun applyRecent(recents: List<Recent>) {
        Logger.log(recents.size)
        val songMap = PlayerManager.songsViewModel?.musicMap
        songs.clear()
        recents.forEach { recent ->
            songMap?.get(recent.songId)?.let { songs.add(it) }
        }
        val ids = recents.associateBy({ it.songId }, { it.position })
        songs.forEach { it.index = ids[it.id] ?: -1 }
        if (songs.size > 1) {
            songs.sortWith(MusicComparator.Descending())
        }
        setupList()
    }

    private fun setupFooter() {
        buttonBinder?.bind(binding.footer.ivPlayer)
        buttonBinder?.bind(binding.footer.tvPlayer)
        binding.btnPlayPause.setOnClickListener { onPlayPauseClick() }
        binding.btnNext.setOnClickListener { onNextClick() }
        binding.btnSort.setOnClickListener { onSortClick() }
        binding.btnFilter.setOnClickListener { onFilterClick() }

        buttonBinder?.bindButton(binding.footer.ivAllSongs, ListType.ALL_SONGS)
        buttonBinder?.bindButton(binding.footer.ivAlbums, ListType.ALBUMS)
        buttonBinder?.bindButton(binding.footer.ivArtists, ListType.ARTISTS)
        buttonBinder?.bindButton(binding.footer.ivFavourites, ListType.FAVORITES)
        buttonBinder?.bindButton(binding.footer.ivPlaylists, ListType.PLAYLISTS)
        buttonBinder?.bindButton(binding.footer.ivNewSongs, ListType.NEW_SONGS)
        buttonBinder?.bindButton(binding.footer.ivGenres, ListType.GENRES)
        buttonBinder?.bindButton(binding.footer.ivRecent, ListType.RECENT)
        buttonBinder?.bindButton(binding.footer.ivFolders, ListType.FOLDERS)

        buttonBinder?.bindButton(binding.footer.tvAllSongs, ListType.ALL_SONGS)
        buttonBinder?.bindButton(binding.footer.tvAlbums, ListType.ALBUMS)
        buttonBinder?.bindButton(binding.footer.tvArtists, ListType.ARTISTS)
        buttonBinder?.bindButton(binding.footer.tvFavorites, ListType.FAVORITES)
        buttonBinder?.bindButton(binding.footer.tvPlaylists, ListType.PLAYLISTS)
        buttonBinder?.bindButton(binding.footer.tvNewSongs, ListType.NEW_SONGS)
        buttonBinder?.bindButton(binding.footer.tvGenres, ListType.GENRES)
        buttonBinder?.bindButton(binding.footer.tvRecent, ListType.RECENT)
        buttonBinder?.bindButton(binding.footer.tvFolders, ListType.FOLDERS)
    }

    private fun onPlayPauseClick() {
        navigator?.toggle()
    }

    private fun onNextClick() {
        navigator?.playNext(true)
    }

    private fun onSortClick() {
        SongSorter(songs, childFragmentManager) {
            songs = it as MutableList<Music>
            songsListHelper?.setSongs(it)
        }.showSortDialog()
    }

    private fun onFilterClick() {
        SortOptionsDialog(hostContext, childFragmentManager) {
            songsListHelper?.reload()
        }
    }

    override fun onBackPressed(): Boolean {
        Logger.log()
        return true
    }

    override fun onShow() {
        Logger.log(isBoundAndVisible())
        if (!isBoundAndVisible()) return
    }

    override fun onHide() {
        Logger.log(isBoundAndVisible())
        if (!isBoundAndVisible()) return
    }

    override fun onVisible() {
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
        PlayerManager.setRecentsListener { applyRecent(it) }
        PlayerManager.recentList?.recents?.value?.let { applyRecent(it) }
        setupFooter()
        onVisible()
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
            fragment.currentFrag = fragmentName()
            fragment.previousFrag = playbackController?.currentScreen?.name
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }

        fun fragmentName(): String {
            return RecentFragment::class.java.name
        }
    }
}
