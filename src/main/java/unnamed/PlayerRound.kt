/*
 * Drives one player screen on top of MusicPlayerBase, using the PlayerCardsBinding layout. The
 * base class gets its views through the overridden getters, while setupAdapter wires each button
 * either through helper or to a private handler here. Three option areas share one slot:
 * clFirstOptions, clSecondOptions and rlVolume, and each switch leaves exactly one of them
 * visible. The bottom panel's queue, album and artist entries call showCategory and then
 * expandPanel. onPlayStarted tints the three cards by the theme's background style, and show in
 * the companion installs a freshly configured instance in a container.
 */
package unnamed

import unnamed.ListType as MediaCategory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.gtomato.android.ui.widget.CarouselView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.app.music7pro.R
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt

class PlayerRound : MusicPlayerBase<PlayerCardsBinding>() {

    /**
     * The parent only supplies layout params; the binding root is not attached to it here.
     */
    override fun createBinding(parent: ViewGroup?): PlayerCardsBinding =
        PlayerCardsBinding.inflate(
            layoutInflater,
            parent,
            false
        )

    /**
     * The base class reads its views through these getters, so swapping a view here changes what
     * it updates. The cover image role is served by ivFavorite, the time view by tvTitle and the
     * volume bar by sbProgress.
     */
    override fun getAlbumArtView(): Img = binding.ivAlbumArt

    override fun getArtistView(): Txt = binding.tvAlbumArtist

    override fun getCoverImage(): Img = binding.ivFavorite

    override fun getProgressText(): Txt = binding.tvCurrentDuration

    override fun getTimeView(): Txt = binding.tvTitle

    override fun getDurationView(): Txt = binding.tvTotalDuration

    override fun getVolumeBar(): AppCompatSeekBar = binding.sbProgress

    override fun getCarouselView(): CarouselView = binding.carouselLibrary

    /**
     * Controls passed to helper take their behaviour from it. The others are routed to the private
     * handlers below through method references, which keep the View parameter even where it is
     * unused.
     */
    override fun setupAdapter() {
        helper.bindSlideMenu(binding.ivSM)
        // The search icon opens search through onCloseClick.
        binding.ivSearch.setOnClickListener(::onCloseClick)
        helper.bindEqualizer(binding.ivEqualizer)
        helper.bindTheme(binding.ivTheme)
        helper.bindOptions(binding.ivOptions)
        helper.bindVisualization(binding.ivVisualization)
        helper.bindInfo(binding.ivInfo)
        // ivBack and ivMore switch between the two option rows, and ivVolume shows the volume row.
        binding.ivBack.setOnClickListener(::showFirstOptions)
        binding.ivMore.setOnClickListener(::showSecondOptions)
        binding.ivVolume.setOnClickListener(::showVolumePanel)
        binding.ivVolBack.setOnClickListener(::onVolumeBackClick)
        binding.ivAlbumArt.setOnClickListener(::onAlbumArtClick)
        helper.bindPlayClick(binding.ivPlayPause, null)
        helper.bindRepeatClick(binding.ivRepeat, null)
        helper.bindShuffle(binding.ivShuffle)
        binding.ivFavorite.setOnClickListener(::onFavoriteClick)
        helper.bindNextClick(binding.ivNext, null)
        helper.bindPrevClick(binding.ivPrev, null)
        binding.playerBottomPanel.acibTypeQueue.setOnClickListener(::onQueueClick)
        binding.playerBottomPanel.tvTypeQueue.setOnClickListener(::onQueueTypeClick)
        binding.playerBottomPanel.acibTypeAlbum.setOnClickListener(::onAlbumsClick)
        binding.playerBottomPanel.tvTypeAlbum.setOnClickListener(::onAlbumsTypeClick)
        binding.playerBottomPanel.acibTypeArtist.setOnClickListener(::onArtistsClick)
        binding.playerBottomPanel.tvTypeArtist.setOnClickListener(::onArtistsTypeClick)
    }

    /**
     * When navigator is null this click does nothing.
     */
    private fun onCloseClick(view: View?) {
        navigator?.openSearch()
    }

    /**
     * One of the three areas is made VISIBLE and the other two GONE, so they take no space.
     * showSecondOptions and showVolumePanel follow the same pattern with a different visible area.
     */
    private fun showFirstOptions(view: View?) {
        binding.clFirstOptions.visibility = View.VISIBLE
        binding.clSecondOptions.visibility = View.GONE
        binding.rlVolume.visibility = View.GONE
    }

    /**
     * The icon and the label of each category call identical handlers, so both open the same list.
     * The category is set before the panel is expanded.
     */
    private fun onAlbumsClick(view: View?) {
        showCategory(MediaCategory.ALBUMS)
        expandPanel()
    }

    private fun onAlbumsTypeClick(view: View?) {
        showCategory(MediaCategory.ALBUMS)
        expandPanel()
    }

    private fun onArtistsClick(view: View?) {
        showCategory(MediaCategory.ARTISTS)
        expandPanel()
    }

    private fun onArtistsTypeClick(view: View?) {
        showCategory(MediaCategory.ARTISTS)
        expandPanel()
    }

    private fun showSecondOptions(view: View?) {
        binding.clFirstOptions.visibility = View.GONE
        binding.clSecondOptions.visibility = View.VISIBLE
        binding.rlVolume.visibility = View.GONE
    }

    private fun showVolumePanel(view: View?) {
        binding.clFirstOptions.visibility = View.GONE
        binding.clSecondOptions.visibility = View.GONE
        binding.rlVolume.visibility = View.VISIBLE
    }

    private fun onVolumeBackClick(view: View?) {
        // Reuses ivBack's listener, so leaving the volume row returns to the first option row and
        // follows any change made to that listener.
        binding.ivBack.callOnClick()
    }

    private fun onAlbumArtClick(view: View?) {
        // Builds a PlayerDialog for the current track with the child fragment manager; when no
        // track is current, nothing happens.
        PlayerManager.getCurrentMusic()?.let { PlayerDialog(hostContext, childFragmentManager, it) }
    }

    private fun onFavoriteClick(view: View?) {
        // Without a favorites view model the click is ignored; otherwise the toggle result is
        // passed to onFavoriteChanged.
        PlayerManager.getFavoritesViewModel()?.toggleFavorite { onFavoriteChanged(it) }
    }

    private fun onQueueClick(view: View?) {
        showCategory(MediaCategory.QUEUE)
        expandPanel()
    }

    private fun onQueueTypeClick(view: View?) {
        showCategory(MediaCategory.QUEUE)
        expandPanel()
    }

    override fun getPauseIconRes(): Int? = R.drawable.ic_music_7_pause

    override fun getPlayIconRes(): Int? = R.drawable.ic_music_7_play

    override fun getPlayButton(): Img? = binding.ivPlayPause

    /**
     * The main carousel is carouselQueue, which is a different view from the carouselLibrary
     * returned by getCarouselView.
     */
    override fun getMainCarousel(): CarouselView? = binding.carouselQueue

    /**
     * The fast scroller and the list come from the included bottom panel, not from the top-level
     * layout.
     */
    override fun getFastScroller(): FastScroller? = binding.playerBottomPanel.fastscroll

    override fun getRecyclerView(): RecyclerView? = binding.playerBottomPanel.rvSongs

    override fun getSlidingPanel(): SlidingUpPanelLayout? = binding.slidingUpPanelLayout

    /**
     * Repeat and shuffle serve as the border views, and their backgrounds are also the tint
     * drawables returned below.
     */
    override fun getFirstBorderView(): Img? = binding.ivRepeat

    override fun getSecondBorderView(): Img? = binding.ivShuffle

    /**
     * The carousel seek bar role is served by sbVolume, while sbProgress fills the volume bar role
     * above.
     */
    override fun getCarouselSeekBar(): AppCompatSeekBar? = binding.sbVolume

    /**
     * Labels and icon buttons of the player and its bottom panel, handed to the base class as one
     * list. A control added to the layout is included only if it is also added here.
     */
    override fun getBackgroundViews(): List<View> =
        listOf(
            binding.tvTitle,
            binding.tvAlbumArtist,
            binding.ivPlayPause,
            binding.ivSM,
            binding.ivMore,
            binding.ivSearch,
            binding.ivBack,
            binding.ivEqualizer,
            binding.ivTheme,
            binding.ivVisualization,
            binding.ivOptions,
            binding.ivInfo,
            binding.ivVolumeDown,
            binding.ivVolumeUp,
            binding.ivVolume,
            binding.ivVolBack,
            binding.tvCurrentDuration,
            binding.tvTotalDuration,
            binding.ivRepeat,
            binding.ivShuffle,
            binding.ivFavorite,
            binding.ivNext,
            binding.ivPrev,
            binding.playerBottomPanel.acibTypeQueue,
            binding.playerBottomPanel.acibTypeAlbum,
            binding.playerBottomPanel.acibTypeArtist,
            binding.playerBottomPanel.tvTypeQueue,
            binding.playerBottomPanel.tvTypeAlbum,
            binding.playerBottomPanel.tvTypeArtist
        )

    override fun getTintDrawables(): List<Drawable> =
        listOf(
            binding.ivRepeat.background,
            binding.ivShuffle.background
        )

    override fun onPlayStarted() {
        // Maps the background style code to a card tint: 701 and 704 apply the theme tint, 702
        // tints white and 703 tints black. With style 703, the rootCard, infoCard and carouselCard
        // backgrounds all become Color.BLACK; any other code leaves the cards as they are.
        when(AppSettings.getThemeHelper().getBackgroundStyle()) {
            701 -> {
                AppSettings.getThemeHelper().applyThemeTint(binding.rootCard.background)
                AppSettings.getThemeHelper().applyThemeTint(binding.infoCard.background)
                AppSettings.getThemeHelper().applyThemeTint(binding.carouselCard.background)
            }
            702 -> {
                AppSettings.getThemeHelper().tintDrawable(binding.rootCard.background, Color.WHITE)
                AppSettings.getThemeHelper().tintDrawable(binding.infoCard.background, Color.WHITE)
                AppSettings.getThemeHelper().tintDrawable(binding.carouselCard.background, Color.WHITE)
            }
            703 -> {
                AppSettings.getThemeHelper().tintDrawable(binding.rootCard.background, Color.BLACK)
                AppSettings.getThemeHelper().tintDrawable(binding.infoCard.background, Color.BLACK)
                AppSettings.getThemeHelper().tintDrawable(binding.carouselCard.background, Color.BLACK)
            }
            704 -> {
                AppSettings.getThemeHelper().applyThemeTint(binding.rootCard.background)
                AppSettings.getThemeHelper().applyThemeTint(binding.infoCard.background)
                AppSettings.getThemeHelper().applyThemeTint(binding.carouselCard.background)
            }
        }
    }

    /**
     * Pausing changes nothing on this screen.
     */
    fun onPaused() { /* Noting to do */ }

    companion object {
        /**
         * Each call creates a new instance and replaces whatever fragment is in container. Its
         * fields are set in apply before the commit, so they are in place when the fragment's
         * lifecycle starts. previousFrag is null when openedFrom or its trackInfo is null.
         */
        fun show(
            container: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            openedFrom: PlaybackController?,
            ready: (() -> Unit)? = null
        ) {
            // commitAllowingStateLoss commits even after the host state is saved, at the cost that
            // the change can be lost if the activity is recreated.
            fragmentManager.beginTransaction().replace(
                container,
                PlayerRound().apply {
                    navigator = openedFrom
                    onReady = ready
                    this.controller = musicHelper
                    currentFrag = getClassName()
                    previousFrag = openedFrom?.trackInfo?.currentFrag
                }
            ).commitAllowingStateLoss()
        }

        /**
         * The fully qualified class name, stored as currentFrag to identify this screen.
         */
        fun getClassName(): String =
            PlayerRound::class.java.name
    }
}
