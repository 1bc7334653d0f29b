/*
 * Player screen that connects the player_circles layout, through PlayerCirclesBinding, to
 * MusicPlayerBase. It answers the base's view getters and play/pause icon getters from that
 * binding and wires every control in setupAdapter. Most buttons are passed to helper's bind
 * methods. Local listeners open a PlayerDialog for the current track, show or hide a row of extra
 * controls, and show or hide the volume area. onPlayStarted tints the icons, and the theme id
 * decides which views get applyTint and which get applyContrastTint. The companion's show method
 * creates and configures an instance and installs it in a container.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.gtomato.android.ui.widget.CarouselView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.app.music7pro.R
import siva.app.music7pro.ui.views.CircleImageView
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt

class PlayerDark : MusicPlayerBase<PlayerCirclesBinding>() {

    override fun createBinding(container: ViewGroup?): PlayerCirclesBinding {
        // Inflated unattached; container, which may be null, only supplies layout params for the
        // root.
        return PlayerCirclesBinding.inflate(inflater, container, false)
    }

    override fun setupAdapter() {
        helper.bindSlideMenu(binding.ivSM)
        helper.bindCloseClick(binding.ivClose, null)

        helper.bindPlayClick(binding.ivPlayPause)
        // When PlayerManager has no current track the tap does nothing; otherwise a PlayerDialog
        // is constructed for that track with the child fragment manager.
        binding.ivAlbumArt.setOnClickListener {
            PlayerManager.getCurrentMusic()?.let { music ->
                PlayerDialog(
                    hostContext,
                    childFragmentManager,
                    music
                )
            }
        }

        // Each of the six views flips from its own current visibility, so the row shows or hides
        // as one only while all six start in the same state. Hidden views use GONE, so they also
        // give up their layout space.
        binding.ivToggleControls.setOnClickListener {
            binding.ivTheme.visibility = if (binding.ivTheme.isVisible) GONE else VISIBLE
            binding.ivVisualization.visibility =
                if (binding.ivVisualization.isVisible) GONE else VISIBLE
            binding.ivRepeat.visibility = if (binding.ivRepeat.isVisible) GONE else VISIBLE
            binding.ivOptions.visibility = if (binding.ivOptions.isVisible) GONE else VISIBLE
            binding.ivInfo.visibility = if (binding.ivInfo.isVisible) GONE else VISIBLE
            binding.ivEqualizer.visibility = if (binding.ivEqualizer.isVisible) GONE else VISIBLE
        }

        binding.ivVolume.setOnClickListener {
            // isVisible is true only for VISIBLE, so a GONE or INVISIBLE volume area becomes
            // VISIBLE on a tap and a visible one becomes GONE.
            binding.rlVolume.visibility = if (binding.rlVolume.isVisible) GONE else VISIBLE
        }

        helper.bindRepeatClick(binding.ivRepeat)
        helper.bindShuffleClick(binding.ivShuffle)
        helper.bindEqualizerClick(binding.ivEqualizer)
        helper.bindThemeClick(binding.ivTheme)
        helper.bindOptionsClick(binding.ivOptions)
        helper.bindVisualizationClick(binding.ivVisualization)
        helper.bindInfoClick(binding.ivInfo)

        // With no favorites view model the tap does nothing; otherwise the toggle's result goes to
        // onFavoriteChanged.
        binding.ivFavorite.setOnClickListener {
            PlayerManager.favoritesViewModel?.toggleFavorite { onFavoriteChanged(it) }
        }
        helper.bindNextClick(binding.ivNext)
        helper.bindPreviousClick(binding.ivPrev)

        // Categories
        binding.playerBottomPanel.acibTypeQueue.setOnClickListener { showCategory(ListType.QUEUE) }
        // The label forwards to its button with callOnClick, so both run the one listener set on
        // the button, and changing that listener changes what the label does too.
        binding.playerBottomPanel.tvTypeQueue.setOnClickListener { binding.playerBottomPanel.acibTypeQueue.callOnClick() }

        binding.playerBottomPanel.acibTypeAlbum.setOnClickListener { showCategory(ListType.ALBUMS) }
        binding.playerBottomPanel.tvTypeAlbum.setOnClickListener { binding.playerBottomPanel.acibTypeAlbum.callOnClick() }

        binding.playerBottomPanel.acibTypeArtist.setOnClickListener { showCategory(ListType.ARTISTS) }
        binding.playerBottomPanel.tvTypeArtist.setOnClickListener { binding.playerBottomPanel.acibTypeArtist.callOnClick() }

    }

    override fun getDurationView(): Txt {
        return binding.tvTotalDuration
    }

    override fun getTimeView(): Txt {
        return binding.tvTitle
    }

    override fun getProgressText(): Txt {
        return binding.tvCurrentDuration
    }

    /**
     * Only text, category and panel-toggle views are listed here; the icons are tinted separately
     * in onPlayStarted.
     */
    override fun getBackgroundViews(): List<View> {
        return listOf(
            binding.tvTitle,
            binding.tvCurrentDuration,
            binding.tvTotalDuration,
            binding.playerBottomPanel.acibTypeQueue,
            binding.playerBottomPanel.acibTypeAlbum,
            binding.playerBottomPanel.acibTypeArtist,
            binding.playerBottomPanel.tvTypeQueue,
            binding.playerBottomPanel.tvTypeAlbum,
            binding.playerBottomPanel.tvTypeArtist,
            binding.playerBottomPanel.ivToggle
        )
    }

    override fun onPlayStarted() {
        // Themes 702 and 703 swap which views get which tint
        when (AppResources.getInstance().getThemeId()) {
            // For theme id 702 or 703, ivPanelToggle alone gets applyTint and the icons and both
            // background images get applyContrastTint. Every other id swaps these two roles. An
            // icon added to the layout has to be listed in both branches to be tinted under every
            // theme.
            702, 703 -> {
                AppResources.getInstance().applyTint(binding.ivPanelToggle)
                AppResources.getInstance().applyContrastTint(
                    binding.ivPlayPause, binding.ivPrev, binding.ivNext,
                    binding.ivSM, binding.ivFavorite, binding.ivShuffle,
                    binding.ivVolume, binding.ivToggleControls, binding.ivClose,
                    binding.ivTheme, binding.ivRepeat, binding.ivInfo,
                    binding.ivOptions, binding.ivEqualizer, binding.ivVisualization,
                    binding.ivBackgroundBlur, binding.ivBackgroundTint
                )
            }

            else -> {
                AppResources.getInstance().applyTint(
                    binding.ivPlayPause, binding.ivPrev, binding.ivNext,
                    binding.ivSM, binding.ivFavorite, binding.ivShuffle,
                    binding.ivVolume, binding.ivToggleControls, binding.ivClose,
                    binding.ivTheme, binding.ivRepeat, binding.ivInfo,
                    binding.ivOptions, binding.ivEqualizer, binding.ivVisualization,
                    binding.ivBackgroundBlur, binding.ivBackgroundTint
                )
                AppResources.getInstance().applyContrastTint(binding.ivPanelToggle)
            }
        }
    }

    override fun getCoverImage(): Img {
        return binding.ivFavorite
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.playerBottomPanel.rvSongs
    }

    override fun getMainCarousel(): CarouselView {
        return binding.carousel
    }

    override fun getCircleArtView(): CircleImageView {
        return binding.ivAlbumArt
    }

    override fun getCarouselView(): CarouselView {
        return binding.playerBottomPanel.carouselLibrary
    }

    /**
     * Here the base's carousel seek bar is the track progress bar, while the volume bar is
     * supplied separately by getVolumeBar.
     */
    override fun getCarouselSeekBar(): AppCompatSeekBar {
        return binding.sbProgress
    }

    override fun getFastScroller(): FastScroller {
        return binding.playerBottomPanel.fastscroll
    }

    override fun getPlayButton(): Img {
        return binding.ivPlayPause
    }

    /**
     * The nullable return type comes from the base signature; this screen always supplies its own
     * play and pause drawables.
     */
    override fun getPlayIconRes(): Int? {
        return R.drawable.ic_music_7_play
    }

    override fun getPauseIconRes(): Int? {
        return R.drawable.ic_music_7_pause
    }

    override fun getVolumeBar(): AppCompatSeekBar {
        return binding.sbVolume
    }

    override fun getSlidingPanel(): SlidingUpPanelLayout {
        return binding.slidingUpPanelLayout
    }

    /**
     * The element type allows null because View.getBackground returns null for a view without a
     * background.
     */
    override fun getTintDrawables(): List<Drawable?> {
        return listOf(
            binding.ivVisualization.background,
            binding.ivRepeat.background,
            binding.ivShuffle.background
        )
    }

    override fun getFirstBorderView(): Img {
        return binding.ivRepeat
    }

    override fun getSecondBorderView(): Img {
        return binding.ivShuffle
    }

    override fun getBorderImage(): Img {
        return binding.ivVisualization
    }

    override fun getPanelArrow(): Img {
        return binding.playerBottomPanel.ivToggle
    }

    companion object {
        /**
         * All fields are set on the new instance before the transaction is committed, so they
         * exist when the fragment is created. previousFrag is null if navigator or its trackInfo
         * is null. commitAllowingStateLoss lets the replace run even after the host's state was
         * saved, though the change can then be lost on restore.
         */
        fun show(
            container: Int, fragmentManager: FragmentManager,
            musicHelper: MusicHelper, navigator: PlaybackController?,
            onReady: (() -> Unit)? = null
        ) {
            val fragment = PlayerDark()
            fragment.navigator = navigator
            fragment.setOnReady(onReady)
            fragment.controller = musicHelper
            fragment.currentFrag = className
            fragment.previousFrag = navigator?.trackInfo?.currentFrag
            fragmentManager
                .beginTransaction()
                .replace(container, fragment)
                .commitAllowingStateLoss()
        }

        /**
         * Assigned as currentFrag in show; the getter recomputes the class name on each access.
         */
        val className: String
            get() = PlayerDark::class.java.name
    }
}
