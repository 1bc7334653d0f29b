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
        val fragmentTag: String
            get() = FragLibrary::class.java.name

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
                category = prefs().lastCategory()
                currentFrag = fragmentTag
                previousFrag = navigator?.currentTrack()?.name()
            }

            fragmentManager
                .beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }
    }

    internal var songs: List<Music> = mutableListOf()
    internal var artists: List<Artist> = mutableListOf()
    internal var genres: List<Genre> = mutableListOf()
    internal var folders: List<Folder> = mutableListOf()

    internal var category = ListType.ALL_SONGS
    internal var currentFilter = ""
    internal var songAdapter: SongsListHelper? = null
    internal var artistAdapter: ArtistListBinder? = null
    internal var genreAdapter: GenreListAdapter? = null
    internal var folderAdapter: FolderListAdapter? = null

    private var footerController: ButtonBinder? = null

    internal var showingSongs = false

    // Wires the header buttons and the footer category shortcuts
    private fun bindFooterListeners() {
        with(binding) {
            playAll.setOnClickListener { onPlayAllClick(it) }
            shuffle.setOnClickListener { onShuffleClick(it) }
            filter.setOnClickListener { onFilterClick(it) }
            sort.setOnClickListener { onSortClick(it) }

            footerController?.bindPlayer(footer.ivPlayer)
            footerController?.bindCategoryButton(footer.ivAllSongs, ListType.ALL_SONGS)
            footerController?.bindCategoryButton(footer.ivAlbums, ListType.ALBUMS)
            footerController?.bindCategoryButton(footer.ivArtists, ListType.ARTISTS)
            footerController?.bindCategoryButton(footer.ivFavourites, ListType.FAVORITES)
            footerController?.bindCategoryButton(footer.ivPlaylists, ListType.PLAYLISTS)
            footerController?.bindCategoryButton(footer.ivNewSongs, ListType.NEW_SONGS)
            footerController?.bindCategoryButton(footer.ivGenres, ListType.GENRES)
            footerController?.bindCategoryButton(footer.ivRecent, ListType.RECENT)
            footerController?.bindCategoryButton(footer.ivFolders, ListType.FOLDERS)

            footerController?.bindPlayer(footer.tvPlayer)
            footerController?.bindCategoryButton(footer.tvAllSongs, ListType.ALL_SONGS)
            footerController?.bindCategoryButton(footer.tvAlbums, ListType.ALBUMS)
            footerController?.bindCategoryButton(footer.tvArtists, ListType.ARTISTS)
            footerController?.bindCategoryButton(footer.tvFavorites, ListType.FAVORITES)
            footerController?.bindCategoryButton(footer.tvPlaylists, ListType.PLAYLISTS)
            footerController?.bindCategoryButton(footer.tvNewSongs, ListType.NEW_SONGS)
            footerController?.bindCategoryButton(footer.tvGenres, ListType.GENRES)
            footerController?.bindCategoryButton(footer.tvRecent, ListType.RECENT)
            footerController?.bindCategoryButton(footer.tvFolders, ListType.FOLDERS)
        }
    }

    private fun onPlayAllClick(view: View) {
        if (category == ListType.ALL_SONGS || category == ListType.NEW_SONGS) {
            navigator?.play()
        }
        if (songAdapter != null) {
            onBackPressed().runIfTrue {
                navigator?.playQueue()
            }
        } else {
            navigator?.play()
        }
    }

    private fun onShuffleClick(view: View) {
        navigator?.setShuffle(true)
    }

    private fun onFilterClick(view: View) {
        if (showingSongs) {
            SongSorter(songs, childFragmentManager) {
                songs = it
                songAdapter?.setSongs(it)
            }
            .showSortDialog()
        } else {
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
                else -> Logger.warn()
            }
        }
    }

    private fun onSortClick(view: View) {
        SortOptionsDialog(hostContext, childFragmentManager) {
            songAdapter?.applySort()
        }
    }

    override fun createBinding(container: ViewGroup?): LibraryFragmentBinding {
        return LibraryFragmentBinding.inflate(newLayoutInflater, container, false)
    }

    override fun applyFooterTheme() {
        Logger.log(isVisible)
        if (!isVisible) return

        with(binding) {
            themeHelper().applyTheme(playAll, songsCount, filter, sort)
            footer.clLibrary.children.forEach { themeHelper().applyTheme(it) }
        }
    }

    override fun onShow() {
        Logger.log(isBoundAndVisible())
        isBoundAndVisible()
    }

    override fun onHide() {
        Logger.log(isBoundAndVisible())
        isBoundAndVisible()
    }

    private fun showArtists() {
        binding.footer.ivArtists.parent.requestChildFocus(binding.footer.ivArtists, binding.footer.ivFavourites)
        SongsProvider.songsViewModel()?.loadArtists { displayArtists(it) }
    }

    private fun showGenres() {
        binding.footer.ivGenres.parent.requestChildFocus(binding.footer.ivGenres, binding.footer.ivFolders)
        SongsProvider.songsViewModel()?.loadGenres { displayGenres(it) }
    }

    internal fun displayArtists(artists: List<Artist>) {
        Logger.log(artists.size)

        this.artists = artists.sortedWith(ArtistComparator())

        artistAdapter = ArtistListBinder(
            context = hostContext,
            recyclerView = binding.rvSongs,
            fastScroller = binding.fastscroll,
            artists = this.artists,
            onArtistClick = { position ->
                LibraryState.lastSection = position
                showingSongs = false
                Logger.log(this.artists[position].artist)

                currentFilter = this.artists[position].artist
                displaySongs(SongsProvider.songsViewModel()?.getSongsByArtist(this.artists[position]).orEmpty())
            }
        )

        updateCountText(artists.size)
    }

    internal fun displayFolders(folders: List<Folder>) {
        Logger.log(folders.size)

        this.folders = folders.sortedWith(FolderComparator())

        folderAdapter = FolderListAdapter(
            context = hostContext,
            recyclerView = binding.rvSongs,
            fastScroller = binding.fastscroll,
            folders = this.folders,
            onFolderClick = { position ->
                LibraryState.lastSection = position
                showingSongs = false
                Logger.log(this.folders[position].name)

                currentFilter = this.folders[position].path
                displaySongs(SongsProvider.songsViewModel()?.getSongsByFolder(this.folders[position]).orEmpty())
            }
        )

        updateCountText(folders.size)
    }

    private fun showFolders() {
        binding.footer.ivFolders.parent.requestChildFocus(binding.footer.ivFolders, binding.footer.ivFolders)
        SongsProvider.songsViewModel()?.loadFolders { displayFolders(it) }
    }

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

    internal fun displayGenres(genres: List<Genre>) {
        Logger.log(genres.size)

        this.genres = genres.sortedWith(GenreComparator())

        genreAdapter = GenreListAdapter(
            context = hostContext,
            recyclerView = binding.rvSongs,
            fastScroller = binding.fastscroll,
            genres = this.genres,
            onGenreClick = { position ->
                LibraryState.lastSection = position
                showingSongs = false
                Logger.log(this.genres[position].name)

                currentFilter = this.genres[position].id.toString()
                displaySongs(SongsProvider.songsViewModel()?.getSongsByGenre(this.genres[position]).orEmpty())
            }
        )

        updateCountText(genres.size)
    }

    internal fun displaySongs(songs: List<Music>) {
        Logger.log(songs.size)
        this.songs = songs
        showingSongs = true

        songAdapter = SongsListHelper(
            context = hostContext,
            recyclerView = binding.rvSongs,
            fastScroller = binding.fastscroll,
            songs = songs,
            onSongClick = { position ->
                startPlayback(this.songs[position])
            },
            onPlayNextClick = { index ->
                startPlayback(this.songs[index])
            },
            onLongClick = { index ->
                TrackOptionsDialog(
                    activity = hostActivity,
                    fragmentManager = childFragmentManager,
                    musicHelper = controller,
                    music = this.songs[index],
                    navigator = navigator,
                    removeSongTask = RemoveSongTask(songs, this, index)
                )
            }
        )

        binding.songsCount.text = pluralString(R.plurals.songs_count, songs.size)
    }

    internal fun startPlayback(music: Music) {
        Logger.log(music.title)
        prefs().saveCategory(category)
        prefs().saveFilter(currentFilter)
        controller?.playMusic(music, songs)
    }

    private fun updateCountText(size: Int) {
        binding.songsCount.text = when (category) {
            ListType.ALL_SONGS -> pluralString(R.plurals.songs_count, size)
            ListType.NEW_SONGS -> pluralString(R.plurals.new_songs_count, size)
            ListType.ARTISTS -> pluralString(R.plurals.artists_count, size)
            ListType.GENRES -> pluralString(R.plurals.genres_count, size)
            ListType.FOLDERS -> pluralString(R.plurals.folders_count, size)
            ListType.ALBUMS -> pluralString(R.plurals.albums_count, size)
            ListType.FAVORITES -> pluralString(R.plurals.favorites_count, size)
            ListType.PLAYLISTS -> pluralString(R.plurals.playlists_count, size)
            ListType.RECENT -> pluralString(R.plurals.recent_count, size)
            else -> ""
        }
    }

    override fun setupViews() {
        Logger.trace()
        footerController = ButtonBinder(hostContext, controller, navigator)

        when (category) {
            ListType.ALL_SONGS, ListType.NEW_SONGS -> {
                SongsProvider.songsViewModel()?.loadSongsByCategory(category = category) {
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
            else -> Logger.warn()
        }

        bindFooterListeners()
        applyFooterTheme()
    }

}
