/*
 * Builds a wide music player screen as a fragment on top of MusicPlayerBase, which receives this
 * layout's views through the overridden getters and drives playback display with them. The
 * companion's show creates and configures an instance, then swaps it into a container.
 * setupAdapter wires button clicks either to helper bindings or to local handlers that go through
 * the navigator, favorites or a dialog. Theming is applied by handing views and drawables to
 * AppSettings, both when play starts and when a border view is hidden.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.gtomato.android.ui.widget.CarouselView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.app.music7pro.R
import siva.app.music7pro.ui.views.CircularSeekBar
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt
import siva.app.music7pro.ui.views.VerticalSeekbar

class PlayerWide : MusicPlayerBase<LayStarWarsBinding>() {
    companion object {
        /**
         * Sets the navigator, ready callback and helper on a new fragment before the transaction,
         * so they are in place by the time the fragment is created. The transaction replaces
         * whatever currently occupies containerId.
         */
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            playbackController: PlaybackController?,
            onReady: (() -> Unit)? = null,
        ) {

            val fragment = PlayerWide()
            fragment.setNavigator(playbackController)
            fragment.setOnReady(onReady)
            fragment.setController(musicHelper)
            fragment.setCurrentFrag(className)
            // Stays null when playbackController or its trackInfo is null.
            fragment.setPreviousFrag(playbackController?.trackInfo?.currentFrag)

            // commitAllowingStateLoss still commits after the host has saved its state, so this
            // change can be dropped if that state is later restored.
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }

        /**
         * Read on each access from the JVM class name, and passed to setCurrentFrag in show.
         */
        val className: String
            get() = PlayerWide::class.java.name
    }

    override fun createBinding(group: ViewGroup?): LayStarWarsBinding {
        // attachToRoot is false, so group only supplies layout parameters and the base class
        // decides where the root view is added.
        return LayStarWarsBinding.inflate(inflater, group, false)
    }

    override fun setupAdapter() {
        helper.bindSlideMenu(binding.ivSM)

        // The search button triggers a back press with true on the navigator rather than a search.
        binding.search.setOnClickListener{ onRepeatClick(it) }
        binding.effects.setOnClickListener{ onOptionsClick(it) }
        binding.settings.setOnClickListener{ settings_click(it) }
        binding.ivArrow.setOnClickListener{ onBackClick(it) }
        helper.bindPlayPause(binding.ivPlayPause)
        helper.bindVolume(binding.ivVolume, binding.rlVolume)
        helper.bindRepeat(binding.ivRepeat)
        helper.bindShuffle(binding.ivShuffle)
        helper.bindEqualizer(binding.ivEqualizer)
        helper.bindTheme(binding.ivTheme)
        helper.bindOptions(binding.ivOptions)
        helper.bindVisualization(binding.ivVisualization)
        helper.bindInfo(binding.ivInfo)
        // ivFavorite is also returned by getCoverImage, so the same view shows the cover and
        // toggles the favorite.
        binding.ivFavorite.setOnClickListener { onEqualizerClick(it) }
        binding.ivAlbumArt.setOnClickListener { onInfoClick(it) }
        helper.bindNext(binding.ivNext)
        helper.bindPrev(binding.ivPrev)
    }

    override fun getAlbumArtView(): Img = binding.ivAlbumArt

    override fun getTimeView(): Txt = binding.tvTitle

    override fun getProgressText(): Txt = binding.tvCurrentDuration

    override fun getDurationView(): Txt = binding.tvTotalDuration

    override fun getCoverImage(): Img = binding.ivFavorite

    override fun getCarouselSeekBar(): VerticalSeekbar = binding.sbVolume

    override fun getProgressBar(): CircularSeekBar = binding.circularSeekBar

    override fun getCarouselView(): CarouselView = binding.carousel

    override fun getPlayButton(): Img = binding.ivPlayPause

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout

    override fun getPauseIconRes(): Int? = R.drawable.ic_music_7_pause

    override fun getPlayIconRes(): Int? = R.drawable.ic_music_7_play

    override fun getPanelArrow(): Img = binding.ivArrow

    override fun getFirstBorderView(): Img = binding.ivRepeat

    override fun getSecondBorderView(): Img = binding.ivShuffle

    override fun getEmptyIconRes(): Int? = AppSettings.get().emptyIcon

    override fun getFastScroller(): FastScroller = binding.playerBottomPanel.fastscroll

    override fun getRecyclerView(): RecyclerView = binding.playerBottomPanel.rvSongs

    /**
     * ivRepeat is the first border view, so hiding it re-themes its background drawable.
     */
    override fun onFirstBorderHidden() {
        AppSettings.get().applyDrawableTheme(binding.ivRepeat.background)
    }

    /**
     * Does the same for ivShuffle, the second border view.
     */
    override fun onSecondBorderHidden() {
        AppSettings.get().applyDrawableTheme(binding.ivShuffle.background)
    }

    override fun getBorderImage(): Img = binding.ivVisualization

    /**
     * These are the backgrounds of the border image and both border views, in that order.
     */
    override fun getTintDrawables(): List<Drawable> = listOf(
        binding.ivVisualization.background,
        binding.ivRepeat.background,
        binding.ivShuffle.background
    )

    /**
     * The listed views get the theme, while the carousel and arrow get the settings background
     * color as a flat fill.
     */
    override fun onPlayStarted() {
        AppSettings.get().applyTheme(
            binding.ivSM, binding.search, binding.tvCurrentDuration,
            binding.tvTotalDuration, binding.ivEqualizer, binding.ivTheme, binding.ivVisualization,
            binding.ivOptions, binding.ivInfo,
            binding.ivRepeat, binding.ivShuffle, binding.ivVolume, binding.ivFavorite, binding.volumeDown,
            binding.volumeUp, binding.effects, binding.settings, binding.ivNext, binding.ivPrev, binding.ivPlayPause,
            binding.panelPlayPause, binding.ivArrow
        )
        binding.carousel.setBackgroundColor(AppSettings.get().backgroundColor)
        binding.ivArrow.setBackgroundColor(AppSettings.get().backgroundColor)
    }

    override fun getBackgroundViews(): List<View> {
        return listOf(
            binding.tvTitle, binding.ivPanelLeft, binding.ivPanelRight, binding.playerBottomPanel.acibTypeQueue,
            binding.playerBottomPanel.acibTypeAlbum, binding.playerBottomPanel.acibTypeArtist,
            binding.playerBottomPanel.tvTypeQueue, binding.playerBottomPanel.tvTypeAlbum, binding.playerBottomPanel.tvTypeArtist
        )
    }

    private fun onRepeatClick(v: View) {
        // Safe calls make each handler do nothing when no navigator was given to show.
        navigator?.onBackPressed(true)
    }

    private fun onOptionsClick(v: View) {
        navigator?.navigateTo(EffectsFragment.className)
    }

    private fun settings_click(v: View) {
        navigator?.showFragment(SettingsFragment.currentFrag)
    }

    private fun onBackClick(v: View) {
        expandPanel()
    }

    private fun onEqualizerClick(v: View) {
        // Does nothing when favoritesViewModel is null; otherwise the new favorite state is passed
        // to onFavoriteChanged.
        PlayerManager.favoritesViewModel?.toggleFavorite { favorite -> onFavoriteChanged(favorite) }
    }

    private fun onInfoClick(v: View) {
        // Returns early when no music is current, so the dialog is only built with a non-null
        // playlist.
        val playlist = PlayerManager.getCurrentMusic() ?: return
        PlayerDialog(hostContext, childFragmentManager, playlist)
    }
}
