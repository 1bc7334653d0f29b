/*
 * Supplies the views of one player layout to the shared player base class and wires up its
 * controls. Most overrides map a base-class hook to a view in the inflated PlayerBinding5, so this
 * file decides which view fills which role, and the view's name sometimes differs from the hook's.
 * setupAdapter sends most buttons through the helper. It handles the extra-controls toggle,
 * favorite, album art and the three list-category tabs itself. The companion's show builds the
 * fragment, gives it the navigator, helper and callback, records the current and previous fragment
 * tags, and swaps it into the given container.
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
import siva.app.music7pro.ui.views.CircleImageView
import siva.app.music7pro.ui.views.CircularSeekBar
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt

class MusicPlayerFragment : MusicPlayerBase<PlayerBinding5>() {

    /**
     * Once playback starts, binds play, previous and next to the helper again, passing null as the
     * second argument each time.
     */
    override fun onPlayStarted() {
        helper.bindPlayClick(binding.ivPlayPause, null)
        helper.bindPrevClick(binding.ivPrev, null)
        helper.bindNextClick(binding.ivNext, null)
    }

    /**
     * Passing false stops the inflated layout from attaching itself to the container, which then
     * supplies only layout parameters.
     */
    override fun createBinding(container: ViewGroup?): PlayerBinding5 = PlayerBinding5.inflate(inflater, container, false)

    override fun getTitleView(): Txt = binding.tvAlbum

    /**
     * Starts the four extra controls hidden. The ivMore handler in setupAdapter flips these same
     * four views.
     */
    override fun onPanelReady() {
        binding.ivSM.visibility = View.GONE
        binding.ivTheme.visibility = View.GONE
        binding.ivSearch.visibility = View.GONE
        binding.clActions.visibility = View.GONE
    }

    /**
     * Hands the base class these views, including the bottom panel's tab icons and labels and the
     * four water-drop views.
     */
    override fun getBackgroundViews(): List<View> = listOf(
        binding.ivSM,
        binding.tvTitle,
        binding.ivSearch,
        binding.tvAlbum,
        binding.tvCurrentDuration,
        binding.tvTotalDuration,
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
        binding.ivArrow,
        binding.playerBottomPanel.acibTypeQueue,
        binding.playerBottomPanel.acibTypeAlbum,
        binding.playerBottomPanel.acibTypeArtist,
        binding.playerBottomPanel.tvTypeQueue,
        binding.playerBottomPanel.tvTypeAlbum,
        binding.playerBottomPanel.tvTypeArtist,
        binding.ivWaterDropTop,
        binding.ivWaterDropBottom,
        binding.ivWaterDropLeft,
        binding.ivWaterDropRight
    )

    override fun getProgressText(): Txt = binding.tvCurrentDuration

    /**
     * The time hook gets tvTitle. tvCurrentDuration and tvTotalDuration serve the progress-text
     * and duration hooks instead.
     */
    override fun getTimeView(): Txt = binding.tvTitle

    override fun getDurationView(): Txt = binding.tvTotalDuration

    /**
     * The cover-image hook returns the favorite button view, which setupAdapter also uses for the
     * favorite toggle.
     */
    override fun getCoverImage(): Img = binding.ivFavorite

    override fun getCircleArtView(): CircleImageView? = binding.ivAlbumArt

    override fun getProgressBar(): CircularSeekBar = binding.circularSeekBar

    override fun getCarouselView(): CarouselView = binding.playerBottomPanel.carouselLibrary

    override fun getPlayIconRes(): Int? = R.drawable.ic_music_7_play

    override fun getPauseIconRes(): Int? = R.drawable.ic_music_7_pause

    override fun getPlayButton(): Img? = binding.ivPlayPause

    override fun getFastScroller(): FastScroller? = binding.playerBottomPanel.fastscroll

    override fun getRecyclerView(): RecyclerView? = binding.playerBottomPanel.rvSongs

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout

    override fun getFirstBorderView(): Img = binding.ivRepeat

    override fun getSecondBorderView(): Img = binding.ivShuffle

    override fun getBorderImage(): Img = binding.ivVisualization

    override fun getCarouselSeekBar(): AppCompatSeekBar = binding.sbVolume

    /**
     * Returns the backgrounds of the three views that serve the border hooks, in the order
     * visualization, repeat, shuffle.
     */
    override fun getTintDrawables(): List<Drawable> = listOf(
        binding.ivVisualization.background,
        binding.ivRepeat.background,
        binding.ivShuffle.background
    )

    override fun setupAdapter() {
        val controller = helper
        controller.bindSm(binding.ivSM)

        binding.ivSearch.setOnClickListener { navigator?.openSearch() }

        controller.bindPlayPause(binding.ivPlayPause)

        // Each view flips on its own current visibility. The four stay in step only while they
        // start out alike, as onPanelReady leaves them.
        binding.ivMore.setOnClickListener {
            binding.ivSM.visibility = if (binding.ivSM.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.ivTheme.visibility = if (binding.ivTheme.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.ivSearch.visibility = if (binding.ivSearch.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.clActions.visibility = if (binding.clActions.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        controller.bindRepeat(binding.ivRepeat)
        controller.bindShuffle(binding.ivShuffle)
        controller.bindEqualizer(binding.ivEqualizer)
        controller.bindTheme(binding.ivTheme)
        controller.bindOptions(binding.ivOptions)
        controller.bindVisualization(binding.ivVisualization)
        controller.bindInfo(binding.ivInfo)

        // The toggle result goes back to onFavoriteChanged. If favoritesViewModel is null, the tap
        // does nothing.
        binding.ivFavorite.setOnClickListener {
            PlayerManager.favoritesViewModel?.toggleFavorite { onFavoriteChanged(it) }
        }

        binding.ivArrow.setOnClickListener { expandPanel() }

        // Does nothing when no track is current. Otherwise it builds a PlayerDialog for that track
        // with the child fragment manager.
        binding.ivAlbumArt.setOnClickListener {
            PlayerManager.currentMusic?.let {
                PlayerDialog(hostContext, childFragmentManager, it)
            }
        }

        controller.bindNext(binding.ivNext)
        controller.bindPrev(binding.ivPrev)

        binding.playerBottomPanel.acibTypeQueue.setOnClickListener {
            showCategory(ListType.QUEUE)
        }

        // Each label forwards to its icon's click, so a tab has a single handler, and changing the
        // icon's listener changes both.
        binding.playerBottomPanel.tvTypeQueue.setOnClickListener {
            binding.playerBottomPanel.acibTypeQueue.callOnClick()
        }

        binding.playerBottomPanel.acibTypeAlbum.setOnClickListener {
            showCategory(ListType.ALBUMS)
        }

        binding.playerBottomPanel.tvTypeAlbum.setOnClickListener {
            binding.playerBottomPanel.acibTypeAlbum.callOnClick()
        }

        binding.playerBottomPanel.acibTypeArtist.setOnClickListener {
            showCategory(ListType.ARTISTS)
        }

        binding.playerBottomPanel.tvTypeArtist.setOnClickListener {
            binding.playerBottomPanel.acibTypeArtist.callOnClick()
        }
    }

    companion object {
        /**
         * The class's full name also serves as the tag stored in currentFrag.
         */
        fun getFragmentTag(): String = MusicPlayerFragment::class.java.name

        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            navigator: PlaybackController?,
            onReady: (() -> Unit)? = null
        ) {
            // The fields are set before the transaction, so they are in place when the fragment's
            // lifecycle runs. previousFrag is null when navigator or its trackInfo is null.
            val fragment = MusicPlayerFragment().apply {
                this.navigator = navigator
                this.onReady = onReady
                this.controller = musicHelper
                this.currentFrag =
                    getFragmentTag()
                this.previousFrag = navigator?.trackInfo?.currentFrag
            }

            // replace removes whatever fragment is in the container. commitAllowingStateLoss lets
            // this run even after state has been saved, and a commit made then is not part of that
            // saved state.
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }

    }
}
