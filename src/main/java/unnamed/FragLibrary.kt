/*
 * Shows the music library in one RecyclerView (`rvSongs`), switching between songs, artists,
 * genres and folders according to `category`. `show` builds the fragment with the last stored
 * category and swaps it into a container. `setupViews` then loads data for that category through
 * repository callbacks into the `display*` methods, which build a fresh adapter and update the
 * count text. Picking an artist, genre or folder row records `currentFilter` and replaces the list
 * with that entry's songs. Back press returns to the parent list, and the header buttons act on
 * the current `songs` and lists.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.SuggestibleFragment
import siva.app.music7pro.data.model.Artist
import siva.app.music7pro.data.model.Folder
import siva.app.music7pro.data.model.Genre
import siva.app.music7pro.data.model.Music

class FragLibrary : SuggestibleFragment<LibraryFragmentBinding>() {

    companion object {
        /**
         * Returns the fully qualified class name, so every instance reports the same value.
         */
        val currentFrag: String
            get() = FragLibrary::class.java.name

        /**
         * Creates a fresh fragment, copies the collaborators into it, and replaces whatever is in
         * `containerId`. `onReady` and `navigator` may be null.
         */
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            controller: MusicHelper,
            navigator: PlaybackController?,
            onReady: (() -> Unit)? = null
        ) {
            val fragment = FragLibrary().apply {
                this.navigator = navigator
                this.onReady = onReady
                this.controller = controller
                // Restores the category that was last stored in preferences, so `setupViews` knows
                // which list to load.
                category = AppResources.prefs().getLastCategory()
                // Inside `apply`, a bare `currentFrag` would be the fragment's own property, so
                // `Companion` is needed to read the class-name value.
                currentFrag = Companion.currentFrag
                // Null when there is no navigator or it has no track info.
                previousFrag = navigator?.trackInfo?.currentFrag
            }

            // `commitAllowingStateLoss` does not throw if the activity state is already saved, but
            // the replacement can be lost if that state is later restored.
            fragmentManager
                .beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * The songs on screen in song mode, and also the queue passed to `controller.play`. The filter
     * dialog can reorder it, so click indices and playback always read this field.
     */
    internal var songs: List<Music> = mutableListOf()
    internal var artists: List<Artist> = mutableListOf()
    internal var genres: List<Genre> = mutableListOf()
    internal var folders: List<Folder> = mutableListOf()

    /**
     * Chooses the load path in `setupViews`, the count label, the back behaviour and what is
     * stored as the "played from" source.
     */
    internal var category = ListType.ALL_SONGS
    /**
     * Empty for the plain song categories. Otherwise it holds the artist name, folder path or
     * genre id of the entry that was opened.
     */
    internal var currentFilter = ""
    /**
     * A non-null value in the artist, genre or folder category means a drill-down song list is
     * open; `onBackPressed` clears it to go back up.
     */
    internal var songAdapter: SongsListHelper? = null
    internal var artistAdapter: ArtistListBinder? = null
    internal var genreAdapter: GenreListAdapter? = null
    internal var folderAdapter: FolderListAdapter? = null

    private var footerController: ButtonBinder? = null

    /**
     * Makes the filter button sort songs instead of filtering the parent list.
     */
    internal var showingSongs = false

    // Wires the header buttons and the footer category shortcuts
    private fun bindFooterListeners() {
        // Each footer category has an icon and a text label, and both are bound to the same
        // category. All category bindings go through `footerController`, so they do nothing if it
        // is still null.
        with(binding) {
            playAll.setOnClickListener { onPlayAllClick(it) }
            shuffle.setOnClickListener { onShuffleClick(it) }
            filter.setOnClickListener { onFilterClick(it) }
            sort.setOnClickListener { onSortClick(it) }

            footer.ivPlayer.setOnClickListener { navigator?.showPlayer(true) }
            footerController?.bindCategoryClick(footer.ivAllSongs, ListType.ALL_SONGS, null)
            footerController?.bindCategoryClick(footer.ivAlbums, ListType.ALBUMS, null)
            footerController?.bindCategoryClick(footer.ivArtists, ListType.ARTISTS, null)
            footerController?.bindCategoryClick(footer.ivFavourites, ListType.FAVORITES, null)
            footerController?.bindCategoryClick(footer.ivPlaylists, ListType.PLAYLISTS, null)
            footerController?.bindCategoryClick(footer.ivNewSongs, ListType.NEW_SONGS, null)
            footerController?.bindCategoryClick(footer.ivGenres, ListType.GENRES, null)
            footerController?.bindCategoryClick(footer.ivRecent, ListType.RECENT, null)
            footerController?.bindCategoryClick(footer.ivFolders, ListType.FOLDERS, null)

            footer.tvPlayer.setOnClickListener { navigator?.showPlayer(true) }
            footerController?.bindCategoryClick(footer.tvAllSongs, ListType.ALL_SONGS, null)
            footerController?.bindCategoryClick(footer.tvAlbums, ListType.ALBUMS, null)
            footerController?.bindCategoryClick(footer.tvArtists, ListType.ARTISTS, null)
            footerController?.bindCategoryClick(footer.tvFavorites, ListType.FAVORITES, null)
            footerController?.bindCategoryClick(footer.tvPlaylists, ListType.PLAYLISTS, null)
            footerController?.bindCategoryClick(footer.tvNewSongs, ListType.NEW_SONGS, null)
            footerController?.bindCategoryClick(footer.tvGenres, ListType.GENRES, null)
            footerController?.bindCategoryClick(footer.tvRecent, ListType.RECENT, null)
            footerController?.bindCategoryClick(footer.tvFolders, ListType.FOLDERS, null)
        }
    }

    private fun onPlayAllClick(view: View) {
        // Starts from the first song in the current order; an empty list does nothing.
        songs.firstOrNull()?.let { startPlayback(it) }
    }

    private fun onShuffleClick(view: View) {
        // Shuffle mode is stored before the random start song is chosen, so the controller sees it
        // when playback begins.
        AppResources.settings().setShuffleMode(1)
        songs.randomOrNull()?.let { startPlayback(it) }
    }

    private fun onFilterClick(view: View) {
        // In song mode the sorter result replaces `songs` and the adapter together, which keeps
        // playback indices aligned with the rows.
        if (showingSongs) {
            SongSorter(songs, childFragmentManager) {
                songs = it.toMutableList()
                songAdapter?.setSongs(it)
            }
            .showSortDialog()
        } else {
            // For the parent lists, the selector result replaces both the field and the adapter
            // data, because row clicks index into the field. Other categories are only logged.
            when (category) {
                ListType.ARTISTS -> {
                    ArtistsSelectorDialog(artists, childFragmentManager) {
                        artists = it
                        artistAdapter?.setArtists(it)
                    }.show()
                }
                ListType.GENRES -> {
                    GenresSelectorDialog(genres, childFragmentManager) {
                        genres = it
                        genreAdapter?.setGenres(it)
                    }.show()
                }
                ListType.FOLDERS -> {
                    FoldersSelectorDialog(folders, childFragmentManager) {
                        folders = it
                        folderAdapter?.setFolders(it)
                    }.show()
                }
                else -> Logger.log(category)
            }
        }
    }

    private fun onSortClick(view: View) {
        // The callback only refreshes the song adapter and leaves the lists untouched.
        SortOptionsDialog(hostContext, childFragmentManager) {
            songAdapter?.refresh()
        }
    }

    override fun createBinding(container: ViewGroup?): LibraryFragmentBinding {
        return LibraryFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Skipped while the fragment is not visible. Otherwise it themes the header controls and every
     * direct child of the footer layout.
     */
    override fun updateColors() {
        Logger.log(isVisible)
        if (!isVisible) return

        with(binding) {
            AppResources.theme().applyTheme(playAll, songsCount, filter, sort)
            footer.clLibrary.children.forEach { AppResources.theme().applyTheme(it) }
        }
    }

    fun onShow() {
        Logger.log(isBoundAndVisible())
        isBoundAndVisible()
    }

    fun onHide() {
        Logger.log(isBoundAndVisible())
        isBoundAndVisible()
    }

    private fun showArtists() {
        // Reports the artists icon to its parent as the child holding focus, then loads artists
        // asynchronously into `displayArtists`. If there is no repository, nothing loads.
        binding.footer.ivArtists.parent.requestChildFocus(binding.footer.ivArtists, binding.footer.ivFavourites)
        PlayerManager.localRepository?.loadArtists { displayArtists(it) }
    }

    private fun showGenres() {
        binding.footer.ivGenres.parent.requestChildFocus(binding.footer.ivGenres, binding.footer.ivFolders)
        PlayerManager.localRepository?.loadGenres { displayGenres(it) }
    }

    /**
     * Each call sorts the list and replaces the adapter. The click lambda reads `this.artists` at
     * click time, so a position refers to the sorted (or later filtered) list.
     */
    internal fun displayArtists(artists: List<Artist>) {
        Logger.log(artists.size)

        this.artists = artists.sortedWith(ArtistComparator())

        artistAdapter = ArtistListBinder(
            context = hostContext,
            recyclerView = binding.rvSongs,
            fastScroller = binding.fastscroll,
            artists = this.artists,
            onItemClick = { position ->
                MusicUtils.instance.lastSection = position
                showingSongs = false
                Logger.log(this.artists[position].artist)

                currentFilter = this.artists[position].artist
                displaySongs(PlayerManager.localRepository?.getSongsByArtist(this.artists[position]).orEmpty())
            }
        )

        updateCountText(artists.size)
    }

    internal fun displayFolders(folders: List<Folder>) {
        Logger.log(folders.size)

        // Sorted before it is stored, so that row positions match `this.folders`.
        this.folders = folders.sortedWith(FolderComparator())

        folderAdapter = FolderListAdapter(
            context = hostContext,
            recyclerView = binding.rvSongs,
            rvFastScroller = binding.fastscroll,
            list = this.folders,
            rowClick = { position ->
                MusicUtils.instance.lastSection = position
                showingSongs = false
                Logger.log(this.folders[position].name)

                currentFilter = this.folders[position].path
                displaySongs(PlayerManager.localRepository?.getSongsByFolder(this.folders[position]).orEmpty())
            }
        )

        updateCountText(folders.size)
    }

    private fun showFolders() {
        binding.footer.ivFolders.parent.requestChildFocus(binding.footer.ivFolders, binding.footer.ivFolders)
        PlayerManager.localRepository?.loadFolders { displayFolders(it) }
    }

    /**
     * With an artist, genre or folder drill-down open, it drops the song adapter, reloads the
     * parent list and returns false. In all other cases it returns true, except when the view is
     * not bound and visible, which returns false. `showingSongs` is reset first in every case.
     */
    override fun onBackPressed(): Boolean {
        Logger.trace()
        showingSongs = false

        if (!isBoundAndVisible()) return false

        return when (category) {
            ListType.ARTISTS -> {
                if (songAdapter != null) {
                    songAdapter = null
                    showArtists()
                    false
                } else {
                    true
                }
            }
            ListType.GENRES -> {
                if (songAdapter != null) {
                    songAdapter = null
                    showGenres()
                    false
                } else {
                    true
                }
            }
            ListType.FOLDERS -> {
                if (songAdapter != null) {
                    songAdapter = null
                    showFolders()
                    false
                } else {
                    true
                }
            }
            else -> true
        }
    }

    /**
     * Same flow as `displayArtists`. Here the filter is the genre id turned into a string, for
     * example id 7 gives "7".
     */
    internal fun displayGenres(genres: List<Genre>) {
        Logger.log(genres.size)

        this.genres = genres.sortedWith(GenreComparator())

        genreAdapter = GenreListAdapter(
            context = hostContext,
            recyclerView = binding.rvSongs,
            fastScroller = binding.fastscroll,
            genres = this.genres,
            onGenreClick = { position ->
                MusicUtils.instance.lastSection = position
                showingSongs = false
                Logger.log(this.genres[position].name)

                currentFilter = this.genres[position].id.toString()
                displaySongs(PlayerManager.localRepository?.getSongsByGenre(this.genres[position]).orEmpty())
            }
        )

        updateCountText(genres.size)
    }

    /**
     * Used for the plain song categories and for drill-downs alike. It always switches to song
     * mode and replaces the adapter.
     */
    internal fun displaySongs(songs: List<Music>) {
        Logger.log(songs.size)
        this.songs = songs
        showingSongs = true

        songAdapter = SongsListHelper(
            context = hostContext,
            recyclerView = binding.rvSongs,
            scroller = binding.fastscroll,
            songs = songs,
            ivCoverClickListener = { position ->
                startPlayback(this.songs[position])
            },
            tvTitleClickListener = { index ->
                startPlayback(this.songs[index])
            },
            ivOptionsClickListener = { index ->
                TrackOptionsDialog(
                    activity = hostActivity,
                    fragmentManager = childFragmentManager,
                    musicHelper = controller,
                    music = this.songs[index],
                    navigator = navigator,
                    updateFun = RemoveSongTask(this.songs, this, index)
                )
            }
        )

        // Always uses the plain songs plural, so `NEW_SONGS` gets the same label here, not the one
        // from `updateCountText`.
        binding.songsCount.text = AppResources.quantityString(R.plurals.songs_count, songs.size)
    }

    /**
     * The source is saved before playing. For example, a song opened from artist "A" stores
     * `ARTISTS` and "A", and the whole `songs` list becomes the queue. With a null controller only
     * the preferences are written.
     */
    internal fun startPlayback(music: Music) {
        Logger.log(music.title)
        AppResources.prefs().setPlayedFrom(category)
        AppResources.prefs().setPlayedFromContainer(currentFilter)
        controller?.play(music, songs)
    }

    private fun updateCountText(size: Int) {
        // Any category without a branch here gets an empty label.
        binding.songsCount.text = when (category) {
            ListType.ALL_SONGS -> AppResources.quantityString(R.plurals.songs_count, size)
            ListType.NEW_SONGS -> AppResources.quantityString(R.plurals.new_songs_count, size)
            ListType.ARTISTS -> AppResources.quantityString(R.plurals.artists_count, size)
            ListType.GENRES -> AppResources.quantityString(R.plurals.genres_count, size)
            ListType.FOLDERS -> AppResources.quantityString(R.plurals.folders_count, size)
            ListType.ALBUMS -> AppResources.quantityString(R.plurals.albums_count, size)
            ListType.FAVORITES -> AppResources.quantityString(R.plurals.favorites_count, size)
            ListType.PLAYLISTS -> AppResources.quantityString(R.plurals.playlists_count, size)
            ListType.RECENT -> AppResources.quantityString(R.plurals.recent_count, size)
            else -> ""
        }
    }

    override fun setupViews() {
        Logger.trace()
        // Must exist before `bindFooterListeners`, because the category bindings are null-safe
        // calls and would otherwise be skipped.
        footerController = ButtonBinder(hostContext, controller, navigator)

        when (category) {
            ListType.ALL_SONGS, ListType.NEW_SONGS -> {
                // Both categories load through one call. Only `NEW_SONGS` also moves the footer
                // focus to its icon before displaying.
                PlayerManager.localRepository?.loadSongsByCategory(category = category) {
                    if (category == ListType.NEW_SONGS) {
                        with(binding.footer.ivNewSongs) {
                            parent.requestChildFocus(this, binding.footer.ivRecent)
                        }
                    }

                    displaySongs(it)
                }
            }
            ListType.ARTISTS -> showArtists()
            ListType.GENRES -> showGenres()
            ListType.FOLDERS -> showFolders()
            else -> Logger.log(category)
        }

        // Listeners are bound after the load has started. Data arrives through the callbacks, so
        // it may come in before or after this point.
        bindFooterListeners()
        updateColors()
    }

}
