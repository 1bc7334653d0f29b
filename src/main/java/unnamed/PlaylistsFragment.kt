/*
 * Shows the user's playlists and, once one is tapped, the songs of that playlist, in the same list
 * view. While the list of names is shown, inPlaylist is false. A tap sets selectedPlaylist and
 * inPlaylist, asks the playlist view model for the rows, and turns them into Music objects through
 * the repository's musicMap (loadSongs). A SongsListHelper is then built over the shared songs
 * list (setupAdapter), so loadSongs must run before setupAdapter. PlayerManager listeners redraw
 * the names, or pass changed song rows to PlaylistSongFilter, and back handling returns from song
 * mode to the list.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.SuggestibleFragment
import siva.app.music7pro.data.model.Music
import siva.app.music7pro.mvvm.model.PlaylistName
import siva.app.music7pro.mvvm.model.PlaylistSong

class PlaylistsFragment : SuggestibleFragment<PlaylistsBinding>() {

    /**
     * Replaced by a new helper on every setupAdapter call; it stays null until a playlist has been
     * opened.
     */
    internal var songAdapter: SongsListHelper? = null
    private var footerHelper: ButtonBinder? = null

    internal var playlistChanged = false

    /**
     * Songs of the open playlist in display order; a var because sorting swaps in a new list and
     * loadSongs falls back to a fresh list when clear throws.
     */
    internal var songs: MutableList<Music> = mutableListOf()
    /**
     * Pairs each playlist row with its Music. Rows whose song is missing from musicMap never get
     * here. The list is handed to the song picker dialog as the current contents.
     */
    private val playlistEntries: MutableList<PlaylistSongEntry> = mutableListOf()
    /**
     * False while playlist names are shown and true while the songs of selectedPlaylist are shown;
     * the count label, back handling and create button all branch on it.
     */
    internal var inPlaylist = false
    internal var selectedPlaylist: PlaylistName? = null

    /** The songs of the open playlist as the table holds them (PlaylistSongFilter). */
    internal var filteredSongsList: List<PlaylistSong> = emptyList()

    /** Shows the songs of the open playlist again from [filteredSongsList]. */
    internal fun rebuildAdapter() {
        // Does nothing while the names are shown or the view is not bound and visible.
        if (!inPlaylist || !isBoundAndVisible) return
        loadSongs(filteredSongsList)
        setupAdapter()
    }

    override fun createBinding(container: ViewGroup?): PlaylistsBinding = PlaylistsBinding.inflate(inflater, container, false)

    override fun setupViews() {
        footerHelper = ButtonBinder(hostContext, controller, navigator)
        binding.footer.ivPlaylists.parent.requestChildFocus(binding.footer.ivPlaylists, binding.footer.ivGenres)

        // Listeners are registered before the first draw, so later changes from PlayerManager
        // redraw this screen.
        observePlaylists()
        showPlaylists(PlayerManager.getPlaylistNames())
        setupFooterListeners()
        updateColors()
    }

    override fun updateColors() {
        if (!isVisible) return
        AppResources.theme().apply(binding.ivBack, binding.tvCountDesc, binding.ivSort, binding.ivListType)
        binding.footer.clLibrary.children.forEach { AppResources.theme().apply(it) }
    }

    private fun observePlaylists() {
        // The weak reference keeps PlayerManager's listeners from holding the fragment, and the
        // view check drops updates that arrive after the view is gone.
        val ref = WeakReference(this)
        PlayerManager.setPlaylistNamesListener { playlists -> ref.get()?.takeIf { it.view != null }?.let { f -> AsyncRunner.launch { f.showPlaylists(playlists) } } }
        PlayerManager.setPlaylistSongsListener { songs -> ref.get()?.takeIf { it.view != null }?.let { f -> AsyncRunner.launch(PlaylistSongFilter(songs, f)) } }
    }

    internal fun showPlaylists(playlists: List<PlaylistName>) {
        binding.run {
            // Sort and list-type buttons only apply to songs; opening a playlist shows them again.
            ivSort.visibility = View.GONE
            ivListType.visibility = View.GONE
        }

        // Both callbacks get the tapped position: the first opens the playlist and the second
        // opens the name dialog for it.
        PlaylistListBinder(
            hostContext,
            binding.rvSongs,
            binding.fastscroll,
            playlists,
            {
                MusicUtils.instance.lastSection = it
                inPlaylist = true
                setTitleText(true)
                // Indexes the list passed to this call, so the position matches the snapshot the
                // binder was built with.
                selectedPlaylist = playlists[it]
                loadPlaylistSongs()
                binding.ivSort.visibility = View.VISIBLE
                binding.ivListType.visibility = View.VISIBLE
            },
            {
                PlaylistNameDialog(hostActivity, childFragmentManager, playlists[it])
            }
        )
        updateCountLabel()
    }

    internal fun loadPlaylistSongs() {
        selectedPlaylist?.let {
            // Does nothing when no playlist is selected or the view model is null; otherwise the
            // rows arrive in the callback, which fills songs and then rebuilds the adapter.
            PlayerManager.getPlaylistViewModel()?.loadPlaylistSongs(it.playlistId) { playlistSongs ->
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

        val musicMap = PlayerManager.localRepository?.musicMap

        // A row is kept only if its songId is found in musicMap, so a null repository leaves both
        // lists empty.
        playlistSongs.forEach { entry ->
            musicMap?.get(entry.songId)?.let {
                songs.add(it)
                playlistEntries.add(PlaylistSongEntry(entry, true, it))
            }
        }

        // Maps songId to playlist position, with the last row winning for a repeated id. For
        // example, rows (id 7, position 2) and (id 3, position 0) give those two songs index 2 and
        // 0, and a song with no row gets -1.
        val orderById = playlistEntries.associate { it.song.songId to it.song.position }
        songs.forEach { music ->
            music.index = orderById[music.id] ?: -1
        }
        // With zero or one song there is nothing to order.
        if (songs.size > 1) {
            songs.sortWith(MusicComparator())
        }
    }

    /**
     * Header buttons go to the private click handlers, and each footer category icon and its text
     * label are bound to the same ListType.
     */
    private fun setupFooterListeners(): Unit = binding.footer.run {

        ivPlayer.setOnClickListener { navigator?.showPlayer(true) }
        tvPlayer.setOnClickListener { navigator?.showPlayer(true) }


        binding.btnDrawer.setOnClickListener { onOpenDrawerClick(it) }
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.ivSort.setOnClickListener { onSortClick(it) }
        binding.ivListType.setOnClickListener { onCreateMenuClick(it) }
        binding.btnCreatePlaylist.setOnClickListener { onCreateClick(it) }

        // Icons
        footerHelper?.bindCategoryClick(ivAllSongs, ListType.ALL_SONGS, null)
        footerHelper?.bindCategoryClick(ivAlbums, ListType.ALBUMS, null)
        footerHelper?.bindCategoryClick(ivArtists, ListType.ARTISTS, null)
        footerHelper?.bindCategoryClick(ivFavourites, ListType.FAVORITES, null)
        footerHelper?.bindCategoryClick(ivPlaylists, ListType.PLAYLISTS, null)
        footerHelper?.bindCategoryClick(ivNewSongs, ListType.NEW_SONGS, null)
        footerHelper?.bindCategoryClick(ivGenres, ListType.GENRES, null)
        footerHelper?.bindCategoryClick(ivRecent, ListType.RECENT, null)
        footerHelper?.bindCategoryClick(ivFolders, ListType.FOLDERS, null)

        // Text labels
        footerHelper?.bindCategoryClick(tvAllSongs, ListType.ALL_SONGS, null)
        footerHelper?.bindCategoryClick(tvAlbums, ListType.ALBUMS, null)
        footerHelper?.bindCategoryClick(tvArtists, ListType.ARTISTS, null)
        footerHelper?.bindCategoryClick(tvFavorites, ListType.FAVORITES, null)
        footerHelper?.bindCategoryClick(tvPlaylists, ListType.PLAYLISTS, null)
        footerHelper?.bindCategoryClick(tvNewSongs, ListType.NEW_SONGS, null)
        footerHelper?.bindCategoryClick(tvGenres, ListType.GENRES, null)
        footerHelper?.bindCategoryClick(tvRecent, ListType.RECENT, null)
        footerHelper?.bindCategoryClick(tvFolders, ListType.FOLDERS, null)
    }

    internal fun setupAdapter() {
        // The click lambdas read the songs property when they run, so a list swapped in by sorting
        // is the one played from. Cover and title clicks both record the category and the playlist
        // id as container (empty when none), then play the tapped song with the whole list as the
        // queue.
        songAdapter = SongsListHelper(hostContext, binding.rvSongs, null, songs,
            ivCoverClickListener = {
                AppResources.prefs().setSongsCategory(ListType.PLAYLISTS)
                AppResources.prefs().setPlayedFromContainer(selectedPlaylist?.playlistId?.toString().orEmpty())
                controller?.play(songs[it], songs)
            },
            tvTitleClickListener = {
                AppResources.prefs().setSongsCategory(ListType.PLAYLISTS)
                AppResources.prefs().setPlayedFromContainer(selectedPlaylist?.playlistId?.toString().orEmpty())
                controller?.play(songs[it], songs)
            },
            ivOptionsClickListener = {
                TrackOptionsDialog(
                    hostActivity,
                    childFragmentManager,
                    controller,
                    songs[it],
                    navigator
                ) {
                    // Removes every entry with the id of the song at the clicked position, then
                    // hands the list to the adapter.
                    songs.removeIf { m -> m.id == songs[it].id }
                    songAdapter?.setSongs(songs)

                    // The song that has moved into the removed one's position; if it is the
                    // current music, the engine is set to playing.
                    val newSong = songs.getOrNull(it)
                    newSong?.let { m ->
                        if ((m.id) == PlayerManager.currentMusic?.id) {
                            controller?.engine?.setPlaying(true)
                        }
                    }
                }
            }
        )
        updateCountLabel()
    }

    private fun updateCountLabel() {
        // In song mode this shows the song count followed by the playlist name, for example "12
        // songs : Road"; otherwise it shows the number of playlists known to PlayerManager.
        binding.tvCountDesc.text =
            if (inPlaylist) "${AppResources.getQuantityString(R.plurals.songs_count, songs.size)} : ${selectedPlaylist?.name}"
            else AppResources.getQuantityString(R.plurals.playlists_count, PlayerManager.getPlaylistNames().size)
    }

    internal fun setTitleText(isEdit: Boolean) {
        binding.btnCreatePlaylist.text = AppResources.getString(if (isEdit) R.string.edit else R.string.create_playlist)
    }

    /**
     * Returns true only when the screen is visible and already showing names. Leaving song mode
     * resets the title, redraws the names and returns false.
     */
    override fun onBackPressed(): Boolean {
        Logger.log()
        if (!isBoundAndVisible) return false

        if (inPlaylist) {
            inPlaylist = false
            setTitleText(false)
            showPlaylists(PlayerManager.getPlaylistNames())
            return false
        }
        return true
    }

    fun onPauseScreen() {
        Logger.log(isBoundAndVisible)
        isBoundAndVisible
    }

    fun onStopScreen() {
        Logger.log(isBoundAndVisible)
        isBoundAndVisible
    }

    private fun onOpenDrawerClick(ignored: View) {
        navigator?.showMenu()
    }

    /**
     * In song mode the header back button returns to the names locally; otherwise it hands back
     * navigation to the navigator.
     */
    private fun onBackClick(ignored: View) {
        if (inPlaylist) {
            onBackPressed()
        } else {
            navigator?.onBackPressed(true)
        }
    }

    private fun onSortClick(ignored: View) {
        SongSorter(songs, childFragmentManager) {
            // The sorter's result is cast back to MutableList, since later removals and loadSongs
            // mutate songs in place.
            songs = it as MutableList<Music>
            songAdapter?.setSongs(it)
        }.showSortDialog()
    }

    private fun onCreateMenuClick(ignored: View) {
        SortOptionsDialog(hostContext, childFragmentManager) {
            // Closing the options dialog only refreshes the existing adapter; the song order is
            // not rebuilt.
            songAdapter?.refresh()
        }
    }

    private fun onCreateClick(ignored: View) {
        // In song mode the button edits the playlist: the picker gets the current entries and all
        // repository songs (empty without a repository) and is shown on the activity's fragment
        // manager. Nothing opens if either is null.
        if (inPlaylist) {
            selectedPlaylist?.let { selected ->
                navigator?.activityView?.getFragmentManagerCompat()?.let {
                    SongPickerDialog(
                        selected,
                        selected.name,
                        hostContext,
                        it,
                        playlistEntries,
                        PlayerManager.localRepository?.allSongs ?: emptyList()
                    ) {
                        playlistChanged = false
                    }.show()
                }
            }
            return
        }

        // With names shown, the button opens a one-line input sheet whose positive action is
        // PlaylistNameValidator.
        SheetInput(
            title = AppResources.getString(R.string.create_playlist),
            positiveText = AppResources.getString(R.string.create),
            hint = AppResources.getString(R.string.enter_playlist_name),
            lines = 1,
            filterEnabled = true,
            onPositiveClick = PlaylistNameValidator,
            onNegativeClick = NoOpAction
        ).showSheet(childFragmentManager)
    }

    companion object {
        /**
         * Builds the fragment, wires navigator, controller and onReady, and records this and the
         * previous fragment's names before replacing the container. commitAllowingStateLoss lets
         * the commit run even after the host has saved its state.
         */
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            navigator: PlaybackController?,
            onClose: (() -> Unit)? = null
        ) {
            val fragment: SuggestibleFragment<PlaylistsBinding> = PlaylistsFragment()
            fragment.navigator = navigator
            fragment.onReady = onClose
            fragment.controller = musicHelper
            // Unqualified, this reads the companion's currentFrag, that is, this class's name.
            fragment.currentFrag = currentFrag
            fragment.previousFrag = navigator?.trackInfo?.currentFrag
            fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
        }

        /**
         * The fully qualified class name serves as this screen's identifier for currentFrag and
         * previousFrag.
         */
        val currentFrag: String get() = PlaylistsFragment::class.java.name
    }
}
