package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.SuggestibleFragment
import siva.app.music7pro.data.model.Music
import siva.app.music7pro.mvvm.model.PlaylistName
import siva.app.music7pro.mvvm.model.PlaylistSong

class PlaylistsFragment : SuggestibleFragment<PlaylistsBinding>() {

    internal var songAdapter: CategoryAdapter? = null
    private var footerHelper: MusicInfoHelper? = null

    internal var playlistChanged = false

    internal var songs: MutableList<Music> = mutableListOf()
    private val playlistEntries: MutableList<PlaylistSongEntry> = mutableListOf()
    internal var inPlaylist = false
    internal var selectedPlaylist: PlaylistName? = null

    override fun createBinding(container: ViewGroup?): PlaylistsBinding = PlaylistsBinding.inflate(newLayoutInflater, container, false)

    override fun setupViews() {
        footerHelper = MusicInfoHelper(ctx, controller, navigator)
        binding.footer.ivPlaylists.parent.requestChildFocus(binding.footer.ivPlaylists, binding.footer.ivGenres)

        observePlaylists()
        showPlaylists(PlayerManager.instance.playlists)
        setupFooterListeners()
        applyTheme()
    }

    override fun applyTheme() {
        if (!isVisible) return
        AppSettings.theme.apply(binding.ivBack, binding.tvCountDesc, binding.ivSort, binding.ivListType)
        binding.footer.clLibrary.children.forEach { AppSettings.theme.apply(it) }
    }

    private fun observePlaylists() = PlayerManager.instance.run {
        observePlaylists { playlists -> AsyncRunner.launch { showPlaylists(playlists) } }
        observePlaylistSongs { songs -> AsyncRunner.launch(PlaylistSongFilter(songs, this@PlaylistsFragment)) }
    }

    internal fun showPlaylists(playlists: List<PlaylistName>) {
        binding.run {
            ivSort.visibility = View.GONE
            ivListType.visibility = View.GONE
        }

        PlaylistEntriesDialog(
            context = ctx,
            recyclerView = binding.rvSongs,
            fastScroller = binding.fastscroll,
            items = playlists,
            onItemSelected = {
                SelectionState.instance.setLastPlaylistPosition(it)
                inPlaylist = true
                setTitleText(true)
                selectedPlaylist = playlists[it]
                loadPlaylistSongs()
                binding.ivSort.visibility = View.VISIBLE
                binding.ivListType.visibility = View.VISIBLE
            },
            onPlaylistEdit = {
                PlaylistNameDialog(hostActivity, childFragmentManager, playlists[it])
            }
        )
        updateCountLabel()
    }

    internal fun loadPlaylistSongs() {
        selectedPlaylist?.let {
            PlayerManager.instance.playlistRepository?.loadPlaylistSongs(it.playlistId) { playlistSongs ->
                loadSongs(playlistSongs)
                setupAdapter()
            }
        }
    }

    internal fun loadSongs(playlistSongs: List<PlaylistSong>) {
        playlistEntries.clear()
        try {
            songs.clear()
        } catch (_: Exception) {
            songs = mutableListOf()
        }

        val musicMap = PlayerManager.instance.musicRepository?.getMusicMap()

        playlistSongs.forEach { entry ->
            musicMap?.get(entry.songId)?.let {
                songs.add(it)
                playlistEntries.add(PlaylistSongEntry(entry, true, it))
            }
        }

        val orderById = playlistEntries.associate { it.song.songId to it.song.position }
        songs.forEach { music ->
            music.index = orderById[music.id] ?: -1
        }
        if (songs.size > 1) {
            songs.sortWith(MusicComparator())
        }
    }

    private fun setupFooterListeners(): Unit = binding.footer.run {

        footerHelper?.applyTo(ivPlayer)
        footerHelper?.applyTo(tvPlayer)


        binding.btnDrawer.setOnClickListener { onOpenDrawerClick(it) }
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.ivSort.setOnClickListener { onSortClick(it) }
        binding.ivListType.setOnClickListener { onCreateMenuClick(it) }
        binding.btnCreatePlaylist.setOnClickListener { onCreateClick(it) }

        // Icons
        footerHelper?.bind(ivAllSongs, ListType.ALL_SONGS)
        footerHelper?.bind(ivAlbums, ListType.ALBUMS)
        footerHelper?.bind(ivArtists, ListType.ARTISTS)
        footerHelper?.bind(ivFavourites, ListType.FAVORITES)
        footerHelper?.bind(ivPlaylists, ListType.PLAYLISTS)
        footerHelper?.bind(ivNewSongs, ListType.NEW_SONGS)
        footerHelper?.bind(ivGenres, ListType.GENRES)
        footerHelper?.bind(ivRecent, ListType.RECENT)
        footerHelper?.bind(ivFolders, ListType.FOLDERS)

        // Text labels
        footerHelper?.bind(tvAllSongs, ListType.ALL_SONGS)
        footerHelper?.bind(tvAlbums, ListType.ALBUMS)
        footerHelper?.bind(tvArtists, ListType.ARTISTS)
        footerHelper?.bind(tvFavorites, ListType.FAVORITES)
        footerHelper?.bind(tvPlaylists, ListType.PLAYLISTS)
        footerHelper?.bind(tvNewSongs, ListType.NEW_SONGS)
        footerHelper?.bind(tvGenres, ListType.GENRES)
        footerHelper?.bind(tvRecent, ListType.RECENT)
        footerHelper?.bind(tvFolders, ListType.FOLDERS)
    }

    internal fun setupAdapter() {
        songAdapter = CategoryAdapter(ctx, binding.rvSongs, null, songs,
            onSelect = {
                AppSettings.prefs.setSongsCategory(ListType.PLAYLISTS)
                AppSettings.prefs.setPlayedFromContainer(selectedPlaylist?.playlistId?.toString().orEmpty())
                controller?.selectMusic(songs[it], songs)
            },
            onPlay = {
                AppSettings.prefs.setSongsCategory(ListType.PLAYLISTS)
                AppSettings.prefs.setPlayedFromContainer(selectedPlaylist?.playlistId?.toString().orEmpty())
                controller?.selectMusic(songs[it], songs)
            },
            onMenu = {
                TrackOptionsDialog(
                    hostActivity,
                    childFragmentManager,
                    controller,
                    songs[it],
                    navigator
                ) {
                    songs.removeIf { m -> m.id == songs[it].id }
                    songAdapter?.setSongs(songs)

                    val newSong = songs.getOrNull(it)
                    newSong?.let { m ->
                        if ((m.id) == PlayerManager.instance.currentMusic()?.id) {
                            controller?.setPlaying(true)
                        }
                    }
                }
            }
        )
        updateCountLabel()
    }

    private fun updateCountLabel() {
        binding.tvCountDesc.text =
            if (inPlaylist) "${AppSettings.getQuantityString(R.plurals.songs_count, songs.size)} : ${selectedPlaylist?.name}"
            else AppSettings.getQuantityString(R.plurals.playlists_count, PlayerManager.instance.playlists.size)
    }

    internal fun setTitleText(isEdit: Boolean) {
        binding.btnCreatePlaylist.text = AppSettings.getString(if (isEdit) R.string.edit else R.string.create_playlist)
    }

    override fun onBackPressed(): Boolean {
        Logger.log()
        if (!isBoundAndVisible) return false

        if (inPlaylist) {
            inPlaylist = false
            setTitleText(false)
            showPlaylists(PlayerManager.instance.playlists)
            return false
        }
        return true
    }

    override fun onPauseScreen() {
        Logger.log(isBoundAndVisible)
        isBoundAndVisible
    }

    override fun onStopScreen() {
        Logger.log(isBoundAndVisible)
        isBoundAndVisible
    }

    private fun onOpenDrawerClick(ignored: View) {
        navigator?.openDrawer(true)
    }

    private fun onBackClick(ignored: View) {
        if (inPlaylist) {
            onBackPressed()
        } else {
            navigator?.navigateBack()
        }
    }

    private fun onSortClick(ignored: View) {
        SongSorter(songs, childFragmentManager) {
            songs = it as MutableList<Music>
            songAdapter?.setSongs(it)
        }.sortMusic()
    }

    private fun onCreateMenuClick(ignored: View) {
        SortOptionsDialog(ctx, childFragmentManager) {
            songAdapter?.refresh()
        }
    }

    private fun onCreateClick(ignored: View) {
        if (inPlaylist) {
            selectedPlaylist?.let { selected ->
                navigator?.host?.fragmentManager?.let {
                    SongPickerDialog(
                        selected,
                        selected.name,
                        ctx,
                        it,
                        playlistEntries,
                        PlayerManager.instance.musicRepository?.allMusic ?: emptyList()
                    ) {
                        playlistChanged = false
                    }.show()
                }
            }
            return
        }

        ActionDialog(
            title = AppSettings.getString(R.string.create_playlist),
            positiveText = AppSettings.getString(R.string.create),
            hint = AppSettings.getString(R.string.enter_playlist_name),
            inputType = 1,
            showInput = true,
            inputValidator = PlaylistNameValidator,
            modalAction = NoOpAction
        ).show(childFragmentManager)
    }

    companion object {
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            navigator: Navigator?,
            onClose: (() -> Unit)? = null
        ) {
            val fragment: SuggestibleFragment<PlaylistsBinding> = PlaylistsFragment()
            fragment.navigator = navigator
            fragment.onClose = onClose
            fragment.controller = musicHelper
            fragment.fragmentTag = getFragmentTag()
            fragment.previousTag = navigator?.currentScreen?.tag
            fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
        }

        fun getFragmentTag(): String = PlaylistsFragment::class.java.name
    }
}
