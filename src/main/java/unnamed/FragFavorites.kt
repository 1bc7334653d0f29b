package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.SuggestibleFragment
import siva.app.music7pro.data.model.Music

class FragFavorites : SuggestibleFragment<FragFavoritesBinding>() {

    private var footerHelper: ButtonBinder? = null
    private var adapter: SongsListHelper? = null
    private var songs = mutableListOf<Music>()
    private val items = arrayListOf<FavoriteSelection>()

    companion object Launcher {
        fun show(res: Int, fragmentManager: FragmentManager, musicHelper: MusicHelper, navigator: PlaybackController?, onStart: (() -> Unit)? = null) {
            val frag = FragFavorites()
            frag.navigator = navigator
            frag.onReady = onStart
            frag.controller = musicHelper
            frag.currentFrag = FragFavorites.tag
            frag.previousFrag = navigator?.trackInfo?.currentFrag
            fragmentManager.beginTransaction().replace(res, frag).commitAllowingStateLoss()
        }

        val tag: String
            get() = FragFavorites::class.java.name
    }

    override fun createBinding(container: ViewGroup): FragFavoritesBinding {
        return FragFavoritesBinding.inflate(inflater, container, false)
    }

    private fun onFavouritesClick(view: View?) {
        val title = AppResources.getString(R.string.favourites)
        FavoritePlaylistDialog(title, hostContext, childFragmentManager, items, PlayerManager.localRepository?.allSongs ?: emptyList())
    }

    private fun onPrevClick(view: View?) {
        navigator?.onBackPressed(true)
    }

    private fun onPlayClick(view: View?) {
        navigator?.showPlayer(true)
    }

    private fun onSortClick(view: View?) {
        SongSorter(songs, childFragmentManager) {
            songs = it.toMutableList()
            adapter?.setSongs(it)
        }.showSortDialog()
    }

    private fun onAddToPlaylistClick(view: View?) {
        SortOptionsDialog(hostContext, childFragmentManager) {
            adapter?.refresh()
        }
    }

    private fun setupAdapter() {
        Logger.log()
        loadFavorites()

        adapter = SongsListHelper(hostContext, binding.songsList, binding.emptyView, songs,
            { position -> onSongClicked(position) },
            { position -> onSongDoubleClicked(position) },
            {
                position -> onMenuIconClicked(position)
            }
        )
        updateSongCount()
    }

    private fun onSongClicked(pos: Int) {
        Logger.log(songs[pos].title)
        controller?.play(songs[pos], songs)
    }

    private fun onSongDoubleClicked(pos: Int) {
        Logger.log(songs[pos].title)
        controller?.play(songs[pos], songs)
    }

    private fun onMenuIconClicked(pos: Int) {
        TrackOptionsDialog(hostActivity, childFragmentManager, controller, songs[pos], navigator) {
            songs.removeIf { it.id == songs[pos].id }
            adapter?.setSongs(songs)
            val music = songs.getOrNull(pos)
            if (music != null && music.id == PlayerManager.currentMusic?.id)
                    controller?.engine?.playWhenReady = true
        }
    }

    private fun updateSongCount() {
        binding.tvSongsCount.text = AppResources.getQuantityString(R.plurals.songs_count, songs.count())
    }

    private fun loadFavorites() {
        val map = PlayerManager.localRepository?.musicMap
        items.clear()
        try {
            songs.clear()
        }
        catch (_: Exception) {
            songs= mutableListOf()
        }
        for (favorite in PlayerManager.favorites) {
            val music = map?.get(favorite.songId)
            if (music != null) {
                songs.add(music)
                items.add(FavoriteSelection(favorite, true, music))
            }
        }
        // order the songs by their saved favorite position
        val positions = mutableMapOf<Long, Int>()
        items.forEach {
            positions[it.favorite.songId] = it.favorite.position
        }
        songs.forEach {
            it.trackNumber = positions[it.id] ?: -1
        }
        if (songs.size > 1)  {
            songs.sortWith(MusicComparator.ByTrackNumber())
        }
    }

    private fun bindFooter() {
        binding.footer.ivPlayer.setOnClickListener { navigator?.showPlayer(true) }
        binding.footer.tvPlayer.setOnClickListener { navigator?.showPlayer(true) }
        binding.btnPrev.setOnClickListener(::onPrevClick)
        binding.btnPlay.setOnClickListener(::onPlayClick)
        binding.btnAddToPlaylist.setOnClickListener(::onAddToPlaylistClick)
        binding.btnSort.setOnClickListener(::onSortClick)
        binding.btnFavourites.setOnClickListener(::onFavouritesClick)
        footerHelper?.bindCategoryClick(binding.footer.ivAllSongs, ListType.ALL_SONGS, null)
        footerHelper?.bindCategoryClick(binding.footer.ivAlbums, ListType.ALBUMS, null)
        footerHelper?.bindCategoryClick(binding.footer.ivArtists, ListType.ARTISTS, null)
        footerHelper?.bindCategoryClick(binding.footer.ivFavourites, ListType.FAVORITES, null)
        footerHelper?.bindCategoryClick(binding.footer.ivPlaylists, ListType.PLAYLISTS, null)
        footerHelper?.bindCategoryClick(binding.footer.ivNewSongs, ListType.NEW_SONGS, null)
        footerHelper?.bindCategoryClick(binding.footer.ivGenres, ListType.GENRES, null)
        footerHelper?.bindCategoryClick(binding.footer.ivRecent, ListType.RECENT, null)
        footerHelper?.bindCategoryClick(binding.footer.ivFolders, ListType.FOLDERS, null)

        footerHelper?.bindCategoryClick(binding.footer.tvAllSongs, ListType.ALL_SONGS, null)
        footerHelper?.bindCategoryClick(binding.footer.tvAlbums, ListType.ALBUMS, null)
        footerHelper?.bindCategoryClick(binding.footer.tvArtists, ListType.ARTISTS, null)
        footerHelper?.bindCategoryClick(binding.footer.tvFavorites, ListType.FAVORITES, null)
        footerHelper?.bindCategoryClick(binding.footer.tvPlaylists, ListType.PLAYLISTS, null)
        footerHelper?.bindCategoryClick(binding.footer.tvNewSongs, ListType.NEW_SONGS, null)
        footerHelper?.bindCategoryClick(binding.footer.tvGenres, ListType.GENRES, null)
        footerHelper?.bindCategoryClick(binding.footer.tvRecent, ListType.RECENT, null)
        footerHelper?.bindCategoryClick(binding.footer.tvFolders, ListType.FOLDERS, null)
    }

    override fun updateColors() {
        if (!isVisible)
            return
        AppResources.theme().applyTo(binding.btnPrev, binding.tvSongsCount,
            binding.btnSort, binding.btnAddToPlaylist)
        binding.footer.clLibrary.children.forEach {
            AppResources.theme().applyTo(it)
        }
    }

    fun onShown() {
        Logger.log(isBoundAndVisible)
        if(isBoundAndVisible){

        }
    }

    fun onHidden() {
        Logger.log(isBoundAndVisible)
        if(isBoundAndVisible){

        }
    }

    override fun onBackPressed(): Boolean {
        Logger.log()
        return true
    }

    override fun setupViews() {
        Logger.log()

        footerHelper = ButtonBinder(hostContext, controller, navigator)
        binding.footer.ivFavourites.parent.requestChildFocus(binding.footer.ivFavourites, binding.footer.ivNewSongs)

        binding.btnFavourites.text = AppResources.getString(R.string.edit)
        PlayerManager.setFavoritesListener {
            setupAdapter()
        }
        setupAdapter()
        bindFooter()
        updateColors()
    }

}
