package unnamed


import com.bumptech.glide.Glide
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.SuggestibleFragment
import siva.app.music7pro.data.model.Album
import siva.app.music7pro.data.model.Music

class AlbumsFragment : SuggestibleFragment<FragmentAlbumsBinding>() {

    companion object {

        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            navigator: PlaybackController?,
            onReady: (() -> Unit)? = null
        ) {

            val frag = AlbumsFragment().apply {

                this.navigator = navigator
                this.onReady = onReady
                this.controller = musicHelper

                currentFrag = fragmentName()
                previousFrag = navigator?.visibleFragment()?.screenName()
            }

            fragmentManager.beginTransaction()
                .replace(containerId, frag)
                .commitAllowingStateLoss()
        }

        fun fragmentName(): String = AlbumsFragment::class.java.name
    }

    private var buttonBinder: ButtonBinder? = null

    private var albumAdapter: AlbumAdapter? = null

    private var songsListHelper: SongsListHelper? = null

    private var isExpanded: Boolean = false

    private var albums: List<Album> = mutableListOf()

    private var albumSongs: List<Music> = mutableListOf()

    override fun createBinding(container: ViewGroup?): FragmentAlbumsBinding {
        return FragmentAlbumsBinding.inflate(
            newLayoutInflater, container, false
        )
    }

    override fun applyTheme() {

        if (!isVisible) return

        AppResources.theme().applyTo(
            binding.btnBack,
            binding.tvAlbumCount,
            binding.btnSortAlbums,
            binding.btnSort,
        )

        val libraryGroupedViews = binding.footer.clLibrary.children

        for (view in libraryGroupedViews) {
            AppResources.theme().applyTo(view)
        }
    }

    override fun refreshView() {

        Logger.log(isBoundAndVisible())

        if (!isBoundAndVisible()) return

    }

    override fun refreshState() {

        Logger.log(isBoundAndVisible())

        if (!isBoundAndVisible()) return

    }

    override fun canGoBack(): Boolean {

        Logger.log()

        if (!isBoundAndVisible()) {
            return false
        }

        if (isExpanded) {


            binding.motionLayout.transitionToStart()

            return false
        }

        return true
    }

    override fun setupViews() {

        Logger.log()

        buttonBinder = ButtonBinder(hostContext, controller, navigator)

        PlayerManager.library()?.loadAlbums { albums ->

            showAlbums(albums)
        }

        setupListeners()

        applyTheme()
    }

    private fun showAlbums(albums: List<Album>) {

        Logger.log(albums.size)

        val sortedAlbums = albums.sortedBy { it.title }

        this.albums = sortedAlbums

        albumAdapter = AlbumAdapter(
            context = hostContext,
            recyclerView = binding.rvSongs,
            fastScroller = binding.fastScroller,
            albums = this.albums,
            bindView = { albumPosition: Int ->

                Logger.log(albumPosition)

                val album = this.albums[albumPosition]

                binding.ivAlbumArt.visibility = View.VISIBLE

                binding.tvAlbumTitle.text = album.title

                Glide.with(hostContext)
                    .load(ArtworkUri.forAlbum(album.id))
                    .placeholder(R.drawable.music_7_default_cover)
                    .crossFade(CrossFade.DEFAULT)
                    .into(binding.ivAlbumArt)

                SystemBarsHelper.loadBlurred(hostActivity, ArtworkUri.forAlbum(album.id), 15f) { blurAlbumArtDrawable, _ -> binding.rvAlbumSongs.background = blurAlbumArtDrawable }

                binding.motionLayout.transitionToEnd()

                this.albumSongs = PlayerManager.library()?.getSongsByAlbum(album) ?: emptyList()

                this.songsListHelper = SongsListHelper(
                    context = hostContext,
                    recyclerView = binding.rvAlbumSongs,
                    layoutManager = null,
                    songs = albumSongs,
                    onSongClick = { songId: Int -> playAlbumSong(songs = albumSongs, songId = songId, album = album) },
                    onShuffleClick = { songId: Int -> playAlbumSong(songs = albumSongs, songId = songId, album = album) },
                    onMenuClick = { songId ->

                        AddToPlaylistDialog(
                            activity = hostActivity,
                            fragmentManager = childFragmentManager,
                            controller = controller,
                            music = albumSongs[songId],
                            navigator = navigator,
                            onDelete = {

                                // removes the song from the list albumSongs itself holds
                                val updatedSongs = (albumSongs as MutableList<Music>).apply {

                                    removeIf { it.id == albumSongs[songId].id }
                                }

                                songsListHelper?.setSongs(updatedSongs)

                                val currentSong = albumSongs.getOrNull(songId)

                                if (currentSong != null && currentSong.id == PlayerManager.playingSong()?.id) {

                                    controller?.onSongRemoved(true)
                                }
                            }
                        )
                    }
                )
            }
        )

        binding.tvAlbumCount.text = AppResources.quantityString(R.plurals.albums_count, albums.size)
    }

    private fun playAlbumSong(songs: List<Music>, songId: Int, album: Album) {
        
        binding.btnCollapse.callOnClick()

        val song = songs[songId]

        Logger.log(song.title)

        AppResources.prefs().setLastListType(ListType.ALBUMS)

        AppResources.prefs().setLastListId(album.id.toString())

        controller?.play(song, songs)
    }

    private fun onBackClick() {

        navigator?.goBack()

    }

    private fun onPlayerClick() {

        navigator?.showPlayer(true)

    }

    private fun onSortAlbumsClick() {

        AlbumSortDialog(
            albums = albums,
            fragmentManager = childFragmentManager,
            onConfirm = { sortedAlbums ->

                albums = sortedAlbums

                albumAdapter?.updateAlbums(sortedAlbums)
            }
        ).show()

    }

    private fun onSortClick() {

        SortOptionsDialog(
            hostContext,
            childFragmentManager,
            onConfirm = { songsListHelper?.refresh() }
        )

    }

    private fun onCollapseClick() {

        binding.motionLayout.transitionToStart()

    }

    private fun setupListeners() {

        binding.btnBack.setOnClickListener { onBackClick() }

        binding.btnPlayer.setOnClickListener { onPlayerClick() }

        buttonBinder?.bindPlayerLink(binding.footer.ivPlayer)

        buttonBinder?.bindPlayerLink(binding.footer.tvPlayer)

        binding.btnSortAlbums.setOnClickListener { onSortAlbumsClick() }

        binding.btnSort.setOnClickListener { onSortClick() }

        binding.btnCollapse.setOnClickListener { onCollapseClick() }

        binding.motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {

            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) { }

            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {

                if (motionLayout.targetPosition == 0f && isExpanded) {

                    isExpanded = false

                    binding.ivAlbumArt.visibility = View.GONE

                } else if (motionLayout.targetPosition == 1f && !isExpanded) {

                    isExpanded = true

                    binding.ivAlbumArt.visibility = View.VISIBLE
                }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) { }

            override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) { }

        })

        buttonBinder?.bindLibraryLink(binding.footer.ivAllSongs, ListType.ALL_SONGS)

        buttonBinder?.bindLibraryLink(binding.footer.ivAlbums, ListType.ALBUMS)

        buttonBinder?.bindLibraryLink(binding.footer.ivArtists, ListType.ARTISTS)

        buttonBinder?.bindLibraryLink(binding.footer.ivFavourites, ListType.FAVORITES)

        buttonBinder?.bindLibraryLink(binding.footer.ivPlaylists, ListType.PLAYLISTS)

        buttonBinder?.bindLibraryLink(binding.footer.ivNewSongs, ListType.NEW_SONGS)

        buttonBinder?.bindLibraryLink(binding.footer.ivGenres, ListType.GENRES)

        buttonBinder?.bindLibraryLink(binding.footer.ivRecent, ListType.RECENT)

        buttonBinder?.bindLibraryLink(binding.footer.ivFolders, ListType.FOLDERS)

        buttonBinder?.bindLibraryLink(binding.footer.tvAllSongs, ListType.ALL_SONGS)

        buttonBinder?.bindLibraryLink(binding.footer.tvAlbums, ListType.ALBUMS)

        buttonBinder?.bindLibraryLink(binding.footer.tvArtists, ListType.ARTISTS)

        buttonBinder?.bindLibraryLink(binding.footer.tvFavorites, ListType.FAVORITES)

        buttonBinder?.bindLibraryLink(binding.footer.tvPlaylists, ListType.PLAYLISTS)

        buttonBinder?.bindLibraryLink(binding.footer.tvNewSongs, ListType.NEW_SONGS)

        buttonBinder?.bindLibraryLink(binding.footer.tvGenres, ListType.GENRES)

        buttonBinder?.bindLibraryLink(binding.footer.tvRecent, ListType.RECENT)

        buttonBinder?.bindLibraryLink(binding.footer.tvFolders, ListType.FOLDERS)
    }
}
