package unnamed


import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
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
                previousFrag = navigator?.trackInfo?.currentFrag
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
            inflater, container, false
        )
    }

    override fun updateColors() {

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

    fun refreshView() {

        Logger.log(isBoundAndVisible())

        if (!isBoundAndVisible()) return

    }

    fun refreshState() {

        Logger.log(isBoundAndVisible())

        if (!isBoundAndVisible()) return

    }

    override fun onBackPressed(): Boolean {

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

        PlayerManager.localRepository?.loadAlbums { albums ->

            showAlbums(albums)
        }

        setupListeners()

        updateColors()
    }

    private fun showAlbums(albums: List<Album>) {

        Logger.log(albums.size)

        val sortedAlbums = albums.sortedBy { it.album }

        this.albums = sortedAlbums

        albumAdapter = AlbumAdapter(
            hostContext,
            binding.rvSongs,
            binding.fastScroller,
            this.albums,
            { albumPosition: Int ->

                Logger.log(albumPosition)

                val album = this.albums[albumPosition]

                binding.ivAlbumArt.visibility = View.VISIBLE

                binding.tvAlbumTitle.text = album.album

                Glide.with(hostContext)
                    .load(ImageDecoder.albumArtUri(album.albumId))
                    .placeholder(R.drawable.music_7_default_cover)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.ivAlbumArt)

                SystemBarsHelper.loadBlurred(hostActivity, ImageDecoder.albumArtUri(album.albumId), 15f) { blurAlbumArtDrawable, _ -> binding.rvAlbumSongs.background = blurAlbumArtDrawable }

                binding.motionLayout.transitionToEnd()

                this.albumSongs = PlayerManager.localRepository?.getSongsByAlbum(album) ?: emptyList()

                this.songsListHelper = SongsListHelper(
                    context = hostContext,
                    recyclerView = binding.rvAlbumSongs,
                    scroller = null,
                    songs = albumSongs,
                    ivCoverClickListener = { songId: Int -> playAlbumSong(songs = albumSongs, songId = songId, album = album) },
                    tvTitleClickListener = { songId: Int -> playAlbumSong(songs = albumSongs, songId = songId, album = album) },
                    ivOptionsClickListener = { songId ->

                        TrackOptionsDialog(
                            activity = hostActivity,
                            fragmentManager = childFragmentManager,
                            musicHelper = controller,
                            music = albumSongs[songId],
                            navigator = navigator,
                            onDelete = {

                                // removes the song from the list albumSongs itself holds
                                val updatedSongs = (albumSongs as MutableList<Music>).apply {

                                    removeIf { it.id == albumSongs[songId].id }
                                }

                                songsListHelper?.setSongs(updatedSongs)

                                val currentSong = albumSongs.getOrNull(songId)

                                if (currentSong != null && currentSong.id == PlayerManager.currentMusic?.id) {

                                    controller?.engine?.playWhenReady = true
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

        AppResources.prefs().setLastListId(album.albumId.toString())

        controller?.play(song, songs)
    }

    private fun onBackClick() {

        navigator?.onBackPressed(true)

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

        binding.footer.ivPlayer.setOnClickListener { onPlayerClick() }

        binding.footer.tvPlayer.setOnClickListener { onPlayerClick() }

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
}
