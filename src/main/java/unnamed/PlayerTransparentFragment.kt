/*
 * Player screen built on MusicPlayerBase over the PlayerBinding7 layout. Each overridden getter
 * tells the base class which view of this layout fills a given role, and setupAdapter wires the
 * buttons to helper bindings or to this class's click handlers. The companion's show creates the
 * fragment, hands it the navigator, playback helper and ready callback, and swaps it into a
 * container. Most taps end in navigator calls, the favourites view model, or base-class methods
 * such as showCategory and expandPanel, while onMoreClick flips a set of views between shown and
 * hidden.
 */
package unnamed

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
import siva.app.music7pro.ui.views.VerticalSeekbar
import siva.app.music7pro.ui.views.VerticalText

class PlayerTransparentFragment : MusicPlayerBase<PlayerBinding7>() {

    /**
     * Passing false keeps the inflated view out of container here; the binding is returned for the
     * base class to use.
     */
    override fun createBinding(container: ViewGroup?): PlayerBinding7 = PlayerBinding7.inflate(layoutInflater, container, false)

    /**
     * Backgrounds of the same three views that getBorderImage and the two border getters return,
     * in the order ivVisualization, ivRepeat, ivShuffle.
     */
    override fun getTintDrawables(): List<Drawable> = listOf(binding.ivVisualization.background, binding.ivRepeat.background, binding.ivShuffle.background)
    override fun getTimeView(): VerticalText = binding.tvTitle
    /**
     * Views the base class treats as background views; the last six are the type icons and labels
     * of the bottom panel.
     */
    override fun getBackgroundViews(): List<View> = listOf(
            binding.ivSM,
            binding.tvTitle,
            binding.ivSearch,
            binding.tvCurrentDuration,
            binding.tvTotalDuration,
            binding.ivPlayPause,
            binding.tvAlbumArtist,
            binding.ivEqualizer,
            binding.ivTheme,
            binding.ivVisualization,
            binding.ivOptions,
            binding.ivInfo,
            binding.ivRepeat,
            binding.ivMore,
            binding.ivShuffle,
            binding.ivFavorite,
            binding.ivVolumeUp,
            binding.ivNext,
            binding.ivPrev,
            binding.ivArrow,
            binding.playerBottomPanel.acibTypeQueue,
            binding.playerBottomPanel.acibTypeAlbum,
            binding.playerBottomPanel.acibTypeArtist,
            binding.playerBottomPanel.tvTypeQueue,
            binding.playerBottomPanel.tvTypeAlbum,
            binding.playerBottomPanel.tvTypeArtist
    )
    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout

    override fun getAlbumArtView(): Img = binding.ivAlbumArt
    override fun getArtistView(): Txt = binding.tvAlbumArtist
    override fun getProgressText(): Txt = binding.tvCurrentDuration
    override fun getCarouselView(): CarouselView = binding.carouselLibrary
    /**
     * Roles follow the getter, whatever the view id: sbVolume is the carousel seek bar, sbProgress
     * the volume bar and ivFavorite the cover image.
     */
    override fun getCarouselSeekBar(): VerticalSeekbar = binding.sbVolume
    override fun getCoverImage(): Img = binding.ivFavorite
    override fun getVolumeBar(): AppCompatSeekBar = binding.sbProgress
    override fun getDurationView(): Txt = binding.tvTotalDuration
    override fun getFirstBorderView(): Img = binding.ivRepeat
    override fun getSecondBorderView(): Img = binding.ivShuffle
    override fun getBorderImage(): Img = binding.ivVisualization
    override fun getPanelArrow(): Img = binding.ivArrow
    override fun getRecyclerView(): RecyclerView = binding.playerBottomPanel.rvSongs
    override fun getFastScroller(): FastScroller = binding.playerBottomPanel.fastscroll
    override fun getPlayButton(): Img = binding.ivPlayPause
    override fun getPlayIconRes(): Int? = R.drawable.ic_music_7_play
    override fun getPauseIconRes(): Int? = R.drawable.ic_music_7_pause

    override fun setupAdapter() {
        helper.bindSmButton(binding.ivSM)
        binding.ivSearch.setOnClickListener(::onSearchClick)
        helper.bindPlayPause(binding.ivPlayPause)
        helper.bindMore(binding.ivMore, binding.clActions)
        helper.bindRepeat(binding.ivRepeat)
        helper.bindShuffle(binding.ivShuffle)
        helper.bindEqualizer(binding.ivEqualizer)
        helper.bindTheme(binding.ivTheme)
        helper.bindOptions(binding.ivOptions)
        helper.bindVisualization(binding.ivVisualization)
        helper.bindInfo(binding.ivInfo)
        binding.ivFavorite.setOnClickListener(::onFavoriteClick)
        binding.ivAlbumArt.setOnClickListener(::onAlbumArtClick)
        binding.ivMore.setOnClickListener(::onMoreClick)
        binding.ivArrow.setOnClickListener(::onArrowClick)
        helper.bindNext(binding.ivNext)
        helper.bindPrev(binding.ivPrev)
        binding.playerBottomPanel.acibTypeQueue.setOnClickListener(::onQueueTypeClick)
        binding.playerBottomPanel.tvTypeQueue.setOnClickListener(::onQueueLabelClick)
        binding.playerBottomPanel.acibTypeAlbum.setOnClickListener(::onAlbumTypeClick)
        binding.playerBottomPanel.tvTypeAlbum.setOnClickListener(::onAlbumLabelClick)
        binding.playerBottomPanel.acibTypeArtist.setOnClickListener(::onArtistTypeClick)
        binding.playerBottomPanel.tvTypeArtist.setOnClickListener(::onArtistLabelClick)
    }

    companion object {
        /**
         * Fully qualified class name; show stores it as currentFrag, the identifier of this screen
         * in navigation.
         */
        val playerTag: String get() = PlayerTransparentFragment::class.java.name

        /**
         * Every field is set on the new fragment before the transaction is committed, then the
         * fragment replaces whatever containerId holds.
         */
        fun show(containerId: Int,
                 fragmentManager: FragmentManager,
                 musicHelper: MusicHelper,
                 navigator: PlaybackController?,
                 onReady: (() -> Unit)? = null) {

            // commitAllowingStateLoss does not throw once the host's state is saved, but the
            // replace can then be lost when the activity is restored.
            PlayerTransparentFragment().also { fragment ->
                fragment.navigator = navigator
                fragment.onReady = onReady
                fragment.controller = musicHelper
                fragment.currentFrag = playerTag
                // The screen shown before this one; null when navigator or its trackInfo is null.
                fragment.previousFrag = navigator?.trackInfo?.currentFrag
            }.apply { fragmentManager.beginTransaction().replace(containerId, this).commitAllowingStateLoss() }
        }
    }

    fun onSearchClick(view: View) {
        // Nothing happens while navigator is null.
        navigator?.openSearch()
    }

    fun onFavoriteClick(view: View) {
        // Does nothing without a favourites view model; the toggle's result goes to
        // onFavoriteChanged so the screen shows the new state.
        PlayerManager.favoritesViewModel?.let {
            it.toggleFavorite { isFavorite -> onFavoriteChanged(isFavorite) }
        }
    }

    /**
     * Queue, album and artist each have an icon handler and a label handler, and both handlers of
     * a pair call showCategory with the same ListType.
     */
    fun onArtistTypeClick(view: View) {
        showCategory(ListType.ARTISTS)
    }

    fun onArtistLabelClick(view: View) {
        showCategory(ListType.ARTISTS)
    }

    fun onAlbumArtClick(view: View) {
        // No dialog without a current song; otherwise a PlayerDialog is built for that song with
        // the child fragment manager.
        PlayerManager.getCurrentMusic()?.also { PlayerDialog(hostContext, childFragmentManager, it) }
    }

    /**
     * Each of the eight views flips on its own between VISIBLE and GONE, and an INVISIBLE view
     * becomes VISIBLE. If clActions starts GONE while the other seven are VISIBLE, one tap shows
     * the actions and hides the rest, and a second tap brings back the first layout.
     */
    fun onMoreClick(view: View) {
        binding.clActions.apply {
            visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.sbProgress.apply {
            visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.tvCurrentDuration.apply {
            visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.tvTotalDuration.apply {
            visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.carouselLibrary.apply {
            visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.ivSM.apply {
            visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.ivSearch.apply {
            visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.ivArrow.apply {
            visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    fun onArrowClick(view: View) {
        expandPanel()
    }

    fun onQueueTypeClick(view: View) {
        showCategory(ListType.QUEUE)
    }

    fun onQueueLabelClick(view: View) {
        showCategory(ListType.QUEUE)
    }

    fun onAlbumTypeClick(view: View) {
        showCategory(ListType.ALBUMS)
    }

    fun onAlbumLabelClick(view: View) {
        showCategory(ListType.ALBUMS)
    }
}
