/*
 * Builds the "simple" player screen on MusicPlayerBase over PlayerSimpleBinding, in the same
 * pattern as PlayerLight. Getter overrides give the base class its views, setupAdapter wires the
 * clicks, and the companion show sets up a new fragment before replacing the container with it.
 * Unlike PlayerLight, it themes its transport buttons and control background when playback starts.
 * It also gives the base class the backgrounds of its visualization, repeat and shuffle buttons as
 * tint drawables.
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
import siva.app.music7pro.R
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt

class PlayerMinimal : MusicPlayerBase<PlayerSimpleBinding>() {
    /**
     * Passing false leaves attaching to the fragment manager; the parent only supplies layout
     * params.
     */
    override fun createBinding(parent: ViewGroup?): PlayerSimpleBinding {
        return PlayerSimpleBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * Theming runs at each play start, not at inflation. themeBackground is given the current
     * background drawable of clControls, not the view itself.
     */
    override fun onPlayStarted() {
        AppResources.instance().themeButtons(binding.ivPlayPause, binding.ivPrev, binding.ivNext)
        AppResources.instance().themeBackground(binding.clControls.background)
    }

    override fun getTitleView(): Txt {
        return binding.tvAlbum
    }

    override fun getAlbumArtView(): Img {
        return binding.ivAlbumArt
    }

    override fun getArtistView(): Txt {
        return binding.tvArtist
    }

    override fun getProgressText(): Txt {
        return binding.tvCurrentDuration
    }

    override fun getTimeView(): Txt {
        return binding.header.tvTitle
    }

    override fun getDurationView(): Txt {
        return binding.tvTotalDuration
    }

    override fun getCoverImage(): Img {
        return binding.ivFavorite
    }

    override fun getVolumeBar(): AppCompatSeekBar {
        return binding.circularSeekBar
    }

    override fun getCarouselView(): CarouselView {
        return binding.playerBottomPanel.carouselLibrary
    }

    /**
     * The views given to the base class: the header's menu, title and search views, plus the
     * bottom panel toggle and category buttons, with the main controls.
     */
    override fun getBackgroundViews(): List<View> {
        return listOf(binding.header.ivSM,
                binding.header.tvTitle,
                binding.header.ivSearch,
                binding.tvCurrentDuration,
                binding.tvTotalDuration,
                binding.tvAlbum,
                binding.tvArtist,
                binding.ivEqualizer,
                binding.ivVisualization,
                binding.ivOptions,
                binding.ivInfo,
                binding.ivRepeat,
                binding.ivMore,
                binding.ivShuffle,
                binding.ivFavorite,
                binding.playerBottomPanel.ivToggle,
                binding.ivVolume,
                binding.playerBottomPanel.acibTypeQueue,
                binding.playerBottomPanel.acibTypeAlbum,
                binding.playerBottomPanel.acibTypeArtist,
                binding.playerBottomPanel.tvTypeQueue,
                binding.playerBottomPanel.tvTypeAlbum,
                binding.playerBottomPanel.tvTypeArtist)
    }

    /**
     * Unlike in PlayerLight, ivMore's toggle is handed clActions to show or hide, and the
     * equalizer button gets its own binding.
     */
    override fun setupAdapter() {
        helper.bindSlideMenu(binding.header.ivSM)
        binding.header.ivSearch.setOnClickListener { view -> navigator?.openSearch() }
        helper.bindPlayClick(binding.ivPlayPause, null)
        helper.bindOptionsToggle(binding.ivMore, binding.clActions, null)
        helper.bindRepeatClick(binding.ivRepeat, null)
        helper.bindShuffle(binding.ivShuffle)
        helper.bindEqualizer(binding.ivEqualizer)
        helper.bindOptions(binding.ivOptions)
        helper.bindVisualization(binding.ivVisualization)
        helper.bindInfo(binding.ivInfo)

        // Does nothing when favoritesViewModel is null. Otherwise the result reaches this
        // fragment's onFavoriteChanged, named through this@PlayerMinimal because the call sits
        // inside a nested lambda.
        binding.ivFavorite.setOnClickListener { PlayerManager.favoritesViewModel?.let { favorites -> favorites.toggleFavorite { this@PlayerMinimal.onFavoriteChanged(it) } } }

        // Opens PlayerDialog for the current track; with none the tap does nothing.
        binding.ivAlbumArt.setOnClickListener { PlayerManager.getCurrentMusic()?.let { music -> PlayerDialog(hostContext, childFragmentManager, music) } }

        helper.bindNextClick(binding.ivNext, null)
        helper.bindPrevClick(binding.ivPrev, null)

        // The icon and the label of each category get the same showCategory call, so tapping
        // either one shows that list.
        binding.playerBottomPanel.acibTypeQueue.setOnClickListener { view -> showCategory(ListType.QUEUE) }
        binding.playerBottomPanel.tvTypeQueue.setOnClickListener { view -> showCategory(ListType.QUEUE) }
        binding.playerBottomPanel.acibTypeAlbum.setOnClickListener { view -> showCategory(ListType.ALBUMS) }
        binding.playerBottomPanel.tvTypeAlbum.setOnClickListener { view -> showCategory(ListType.ALBUMS) }
        binding.playerBottomPanel.acibTypeArtist.setOnClickListener { view -> showCategory(ListType.ARTISTS) }
        binding.playerBottomPanel.tvTypeArtist.setOnClickListener { view -> showCategory(ListType.ARTISTS) }
    }

    override fun getPauseIconRes(): Int? = R.drawable.ic_music_7_pause

    override fun getPlayIconRes(): Int? = R.drawable.ic_music_7_play

    override fun getPlayButton(): Img = binding.ivPlayPause

    override fun getFastScroller(): FastScroller = binding.playerBottomPanel.fastscroll

    override fun getRecyclerView(): RecyclerView = binding.playerBottomPanel.rvSongs

    override fun getSlidingPanel(): SlidingUpPanelLayout {
        return binding.slidingUpPanelLayout
    }

    override fun getPanelArrow(): Img {
        return binding.playerBottomPanel.ivToggle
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

    /**
     * Here the carousel seek bar is typed as an AppCompatSeekBar, where PlayerLight returns a
     * VerticalSeekbar.
     */
    public override fun getCarouselSeekBar(): AppCompatSeekBar = binding.sbVolume

    /**
     * These are the backgrounds of the same three views returned by getFirstBorderView,
     * getSecondBorderView and getBorderImage, and a new list is built on each call.
     */
    public override fun getTintDrawables(): List<Drawable> = listOf(binding.ivVisualization.background, binding.ivRepeat.background, binding.ivShuffle.background)

    companion object {
        // The class name is the fragment tag that show stores in currentFrag.
        fun tag(): String {
            return PlayerMinimal::class.java.name
        }

        fun show(@IdRes containerId: Int,
                 fragmentManager: FragmentManager,
                 musicHelper: MusicHelper, navigator: PlaybackController?, onReady: (() -> Unit)? = null) {
            // The fields are set before the commit, so they exist when the fragment creates its
            // view. previousFrag is read from the navigator before the replace, so it names the
            // screen being left.
            val player = PlayerMinimal()
            player.navigator = navigator
            player.onReady = onReady
            player.controller = musicHelper
            player.currentFrag = tag()
            player.previousFrag = navigator?.trackInfo?.currentFrag
            // commitAllowingStateLoss still commits after the activity has saved its state, and in
            // that case the change may be lost on restore.
            fragmentManager.beginTransaction().replace(containerId, player).commitAllowingStateLoss()
        }
    }
}
