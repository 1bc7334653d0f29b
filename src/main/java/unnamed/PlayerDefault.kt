/*
 * Shows the default music player screen as a fragment built on the PlayerBinding3 layout. The
 * companion's show creates the fragment, fills in its navigator, helper, callback and
 * fragment-name fields, then swaps it into the given container. createBinding inflates the layout,
 * and setupAdapter wires each control either to a helper binder or to a local click handler that
 * opens a category, toggles a favorite or opens search. The remaining overrides hand specific
 * views and drawables of the layout to MusicPlayerBase, and several views fill more than one of
 * those roles.
 */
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

/**
 * The type argument ties the base class's binding to PlayerBinding3, the layout this class
 * inflates.
 */
open class PlayerDefault : MusicPlayerBase<PlayerBinding3>() {

    companion object {
        /**
         * Resolves to PlayerDefault's fully qualified name even when read through a subclass; show
         * stores it as currentFrag.
         */
        val className: String
            get() = PlayerDefault::class.java.name

        /**
         * The controller parameter becomes the navigator field, while musicHelper becomes the
         * fragment's controller field. All fields are set before the transaction is committed, so
         * they are in place when the fragment starts its lifecycle.
         */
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
                // Null when controller or its trackInfo is null, so a first screen has no previous
                // fragment recorded.
                this.previousFrag = controller?.trackInfo?.currentFrag
            }
            // replace removes whatever fragment the container holds; commitAllowingStateLoss lets
            // the commit go through after the activity has saved its state, at the cost of losing
            // it if that state is restored.
            fragmentManager.beginTransaction()
                .replace(containerRes, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun createBinding(container: ViewGroup?): PlayerBinding3 {
        // attachToParent is false because the container only supplies layout params and the
        // fragment manager adds the view itself.
        return PlayerBinding3.inflate(layoutInflater, container, false)
    }

    /**
     * Every control is hooked up here, so this must run after the binding exists.
     */
    override fun setupAdapter() {
        helper.bindHeaderIcon(binding.header.ivSM)
        binding.header.ivSearch.setOnClickListener(::onSearchClick)
        helper.bindPlayPause(binding.ivPlayPause)
        helper.bindVolume(binding.ivVolume, binding.rlVolume)
        helper.bindMore(binding.ivMore, binding.clActions)
        helper.bindRepeat(binding.ivRepeat)
        helper.bindShuffle(binding.ivShuffle)
        helper.bindEqualizer(binding.ivEqualizer)
        helper.bindTheme(binding.ivTheme)
        helper.bindOptions(binding.ivOptions)
        helper.bindVisualization(binding.ivVisualization)
        helper.bindInfo(binding.ivInfo)

        // Favorites go through PlayerManager's view model instead of the helper.
        binding.ivFavorite.setOnClickListener(::onFavoriteClick)

        helper.bindNext(binding.playerBottomPanel.acibNext)
        helper.bindPrevious(binding.playerBottomPanel.acibPrevious)
        // Each category in the bottom panel has an icon and a label, and both open the same
        // ListType, so a tap on either behaves alike.
        binding.playerBottomPanel.acibTypeQueue.setOnClickListener(::onTypeQueueClick)
        binding.playerBottomPanel.tvTypeQueue.setOnClickListener(::onTypeQueueTextClick)
        binding.playerBottomPanel.acibTypeAlbum.setOnClickListener(::onTypeAlbumClick)
        binding.playerBottomPanel.tvTypeAlbum.setOnClickListener(::onTypeAlbumTextClick)
        binding.playerBottomPanel.acibTypeArtist.setOnClickListener(::onTypeArtistClick)
        binding.playerBottomPanel.tvTypeArtist.setOnClickListener(::onTypeArtistTextClick)

        // Each value is bound twice below, once to an icon and once to its label, keeping both in
        // step.
        val allSongs = ListType.ALL_SONGS
        val albums = ListType.ALBUMS
        val artist = ListType.ARTISTS
        val favorites = ListType.FAVORITES
        val playlists = ListType.PLAYLISTS
        val newSongs = ListType.NEW_SONGS
        val generes = ListType.GENRES
        val recentlyAdded = ListType.RECENT
        val folder = ListType.FOLDERS

        helper.bindListType(binding.ivAllSongs, allSongs)
        helper.bindListType(binding.ivAlbums, albums)
        helper.bindListType(binding.ivArtists, artist)
        helper.bindListType(binding.ivFavourites, favorites)
        helper.bindListType(binding.ivPlaylists, playlists)
        helper.bindListType(binding.ivNewSongs, newSongs)
        helper.bindListType(binding.ivGenres, generes)
        helper.bindListType(binding.ivRecent, recentlyAdded)
        helper.bindListType(binding.ivFolders, folder)

        helper.bindListType(binding.tvAllSongs, allSongs)
        helper.bindListType(binding.tvAlbums, albums)
        helper.bindListType(binding.tvArtists, artist)
        helper.bindListType(binding.tvFavorites, favorites)
        helper.bindListType(binding.tvPlaylists, playlists)
        helper.bindListType(binding.tvNewSongs, newSongs)
        helper.bindListType(binding.tvGenres, generes)
        helper.bindListType(binding.tvRecent, recentlyAdded)
        helper.bindListType(binding.tvFolders, folder)
    }

    private fun onFavoriteClick(view: View) {
        val favManager = PlayerManager.favoritesViewModel
        // Nothing happens when favoritesViewModel is null; otherwise the toggle result goes to
        // onFavoriteChanged.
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
        // No-op when navigator is null.
        navigator?.openSearch(false)
    }

    /**
     * Covers the header, duration labels, control buttons, category icons and labels, and bottom
     * panel controls; the carousel, album art, seek bars, song list and fast scroller are left out
     * and reach the base class only through their own getters.
     */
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

    /**
     * The total duration label is the duration view, while the current duration label below is the
     * progress text.
     */
    override fun getDurationView(): Txt = binding.tvTotalDuration

    override fun getProgressText(): Txt = binding.tvCurrentDuration

    override fun getArtistView(): Txt = binding.playerBottomPanel.tvArtist

    /**
     * The header title serves as the time view.
     */
    override fun getTimeView(): Txt = binding.header.tvTitle

    /**
     * The favorite button doubles as the cover image view and also sits in the background views.
     */
    override fun getCoverImage(): Img = binding.ivFavorite

    override fun getProgressBar(): CircularSeekBar = binding.circularSeekBar

    override fun getPlayButton(): Img = binding.ivPlayPause

    override fun getRecyclerView(): RecyclerView = binding.playerBottomPanel.rvSongs

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout

    override fun getFastScroller(): FastScroller = binding.playerBottomPanel.fastscroll

    override fun getPanelArrow(): Img = binding.playerBottomPanel.ivToggle

    /**
     * Repeat, shuffle and visualization buttons act as the border views, and their backgrounds are
     * also the tint drawables below.
     */
    override fun getFirstBorderView(): Img = binding.ivRepeat

    override fun getSecondBorderView(): Img = binding.ivShuffle

    override fun getBorderImage(): Img = binding.ivVisualization

    /**
     * The volume seek bar is what the base class receives as the carousel seek bar.
     */
    override fun getCarouselSeekBar(): AppCompatSeekBar = binding.sbVolume

    // Backgrounds of the visualization, repeat and shuffle buttons
    override fun getTintDrawables(): List<Drawable> = listOf(
        binding.ivVisualization.background,
        binding.ivRepeat.background,
        binding.ivShuffle.background
    )

}
