package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.gtomato.android.ui.widget.CarouselView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.app.music7pro.ui.views.CircularSeekBar
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt

class PlayerDefault : MusicPlayerBase<PlayerBinding3>() {

    companion object {
        val className: String
            get() = PlayerDefault::class.java.name

        fun show(
            @IdRes containerRes: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            controller: PlaybackController?,
            onReady: (() -> Unit)? = null
        ) {
            val fragment = PlayerDefault()
            with(fragment) {
                navigator = controller
                this.onReady = onReady
                this.controller = musicHelper
                this.currentFrag = className
                this.previousFrag = controller?.trackInfo?.currentFrag
            }
            fragmentManager.beginTransaction()
                .replace(containerRes, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun createBinding(container: ViewGroup?): PlayerBinding3 {
        return PlayerBinding3.inflate(layoutInflater, container, false)
    }

    override fun setupAdapter() {
        helper.bindSlideMenu(binding.header.ivSM)
        binding.header.ivSearch.setOnClickListener(::onSearchClick)
        helper.bindPlayClick(binding.ivPlayPause, null)
        helper.bindVolumeToggle(binding.ivVolume, binding.rlVolume, null)
        helper.bindOptionsToggle(binding.ivMore, binding.clActions, null)
        helper.bindRepeatClick(binding.ivRepeat, null)
        helper.bindShuffle(binding.ivShuffle)
        helper.bindEqualizer(binding.ivEqualizer)
        helper.bindTheme(binding.ivTheme)
        helper.bindOptions(binding.ivOptions)
        helper.bindVisualization(binding.ivVisualization)
        helper.bindInfo(binding.ivInfo)

        binding.ivFavorite.setOnClickListener(::onFavoriteClick)

        helper.bindNextClick(binding.playerBottomPanel.acibNext, null)
        helper.bindPrevClick(binding.playerBottomPanel.acibPrevious, null)
        binding.playerBottomPanel.acibTypeQueue.setOnClickListener(::onTypeQueueClick)
        binding.playerBottomPanel.tvTypeQueue.setOnClickListener(::onTypeQueueTextClick)
        binding.playerBottomPanel.acibTypeAlbum.setOnClickListener(::onTypeAlbumClick)
        binding.playerBottomPanel.tvTypeAlbum.setOnClickListener(::onTypeAlbumTextClick)
        binding.playerBottomPanel.acibTypeArtist.setOnClickListener(::onTypeArtistClick)
        binding.playerBottomPanel.tvTypeArtist.setOnClickListener(::onTypeArtistTextClick)

        val allSongs = ListType.ALL_SONGS
        val albums = ListType.ALBUMS
        val artist = ListType.ARTISTS
        val favorites = ListType.FAVORITES
        val playlists = ListType.PLAYLISTS
        val newSongs = ListType.NEW_SONGS
        val generes = ListType.GENRES
        val recentlyAdded = ListType.RECENT
        val folder = ListType.FOLDERS

        helper.bindCategoryClick(binding.ivAllSongs, allSongs, null)
        helper.bindCategoryClick(binding.ivAlbums, albums, null)
        helper.bindCategoryClick(binding.ivArtists, artist, null)
        helper.bindCategoryClick(binding.ivFavourites, favorites, null)
        helper.bindCategoryClick(binding.ivPlaylists, playlists, null)
        helper.bindCategoryClick(binding.ivNewSongs, newSongs, null)
        helper.bindCategoryClick(binding.ivGenres, generes, null)
        helper.bindCategoryClick(binding.ivRecent, recentlyAdded, null)
        helper.bindCategoryClick(binding.ivFolders, folder, null)

        helper.bindCategoryClick(binding.tvAllSongs, allSongs, null)
        helper.bindCategoryClick(binding.tvAlbums, albums, null)
        helper.bindCategoryClick(binding.tvArtists, artist, null)
        helper.bindCategoryClick(binding.tvFavorites, favorites, null)
        helper.bindCategoryClick(binding.tvPlaylists, playlists, null)
        helper.bindCategoryClick(binding.tvNewSongs, newSongs, null)
        helper.bindCategoryClick(binding.tvGenres, generes, null)
        helper.bindCategoryClick(binding.tvRecent, recentlyAdded, null)
        helper.bindCategoryClick(binding.tvFolders, folder, null)
    }

    private fun onFavoriteClick(view: View) {
        val favManager = PlayerManager.favoritesViewModel
        favManager?.toggleFavorite {
            onFavoriteChanged(it)
        }
    }

    private fun onTypeQueueClick(view: View) {
        showCategory(ListType.QUEUE)
    }

    private fun onTypeQueueTextClick(view: View) {
        showCategory(ListType.QUEUE)
    }

    private fun onTypeAlbumClick(view: View) {
        showCategory(ListType.ALBUMS)
    }

    private fun onTypeAlbumTextClick(view: View) {
        showCategory(ListType.ALBUMS)
    }

    private fun onTypeArtistClick(view: View) {
        showCategory(ListType.ARTISTS)
    }

    private fun onTypeArtistTextClick(view: View) {
        showCategory(ListType.ARTISTS)
    }

    private fun onSearchClick(view: View) {
        navigator?.openSearch(false)
    }

    override fun getBackgroundViews(): List<View> = listOf(
            binding.header.ivSM,
            binding.header.tvTitle,
            binding.header.ivSearch,
            binding.tvCurrentDuration,
            binding.tvTotalDuration,
            // Image Views
            binding.ivPlayPause,
            binding.ivEqualizer,
            binding.ivTheme,
            binding.ivVisualization,
            binding.ivOptions,
            binding.ivInfo,
            binding.ivRepeat,
            binding.ivMore,
            binding.ivShuffle,
            binding.ivVolume,
            binding.ivFavorite,
            binding.acivVolDown,
            binding.acivVolUp,
            binding.ivAllSongs,
            binding.ivAlbums,
            binding.ivArtists,
            binding.ivFavourites,
            binding.ivPlaylists,
            binding.ivNewSongs,
            binding.ivRecent,
            binding.ivGenres,
            binding.ivFolders,
            // Labels
            binding.tvAllSongs,
            binding.tvAlbums,
            binding.tvArtists,
            binding.tvFavorites,
            binding.tvPlaylists,
            binding.tvNewSongs,
            binding.tvRecent,
            binding.tvGenres,
            binding.tvFolders,
            binding.playerBottomPanel.tvArtist,
            binding.playerBottomPanel.acibNext,
            binding.playerBottomPanel.acibPrevious,
            binding.playerBottomPanel.ivToggle,

            binding.playerBottomPanel.acibTypeQueue,
            binding.playerBottomPanel.acibTypeAlbum,
            binding.playerBottomPanel.acibTypeArtist,


            binding.playerBottomPanel.tvTypeQueue,
            binding.playerBottomPanel.tvTypeAlbum,
            binding.playerBottomPanel.tvTypeArtist
        )

    override fun getMainCarousel(): CarouselView = binding.carousel

    override fun getAlbumArtView(): Img = binding.ivAlbumArt

    override fun getDurationView(): Txt = binding.tvTotalDuration

    override fun getProgressText(): Txt = binding.tvCurrentDuration

    override fun getArtistView(): Txt = binding.playerBottomPanel.tvArtist

    override fun getTimeView(): Txt = binding.header.tvTitle

    override fun getCoverImage(): Img = binding.ivFavorite

    override fun getProgressBar(): CircularSeekBar = binding.circularSeekBar

    override fun getPlayButton(): Img = binding.ivPlayPause

    override fun getRecyclerView(): RecyclerView = binding.playerBottomPanel.rvSongs

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout

    override fun getFastScroller(): FastScroller = binding.playerBottomPanel.fastscroll

    override fun getPanelArrow(): Img = binding.playerBottomPanel.ivToggle

    override fun getFirstBorderView(): Img = binding.ivRepeat

    override fun getSecondBorderView(): Img = binding.ivShuffle

    override fun getBorderImage(): Img = binding.ivVisualization

    override fun getCarouselSeekBar(): AppCompatSeekBar = binding.sbVolume

    // Backgrounds of the visualization, repeat and shuffle buttons
    override fun getTintDrawables(): List<Drawable> = listOf(
        binding.ivVisualization.background,
        binding.ivRepeat.background,
        binding.ivShuffle.background
    )

}
