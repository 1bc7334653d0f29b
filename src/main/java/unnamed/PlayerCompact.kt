/*
 * Player screen that connects a PlayerBinding layout to MusicPlayerBase. It inflates the binding,
 * answers each of the base's view getters with one view from it, and wires click handlers in
 * setupAdapter. Most controls are handed to helper's bind methods, while the search, favorite and
 * category clicks go to private handlers here. Each category button and its text label call
 * showCategory with the same MediaCategory value. The companion's show method creates and
 * configures an instance before replacing a container's content with it.
 */
package unnamed

import unnamed.ListType as MediaCategory
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.gtomato.android.ui.widget.CarouselView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.app.music7pro.ui.views.CircularSeekBar
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt

class PlayerCompact : MusicPlayerBase<PlayerBinding>() {

    /**
     * Returns a fixed list of header, transport, volume and bottom-panel views for the base class
     * to handle as a group. A new view that should be handled the same way must be added to this
     * list.
     */
    override fun getBackgroundViews(): List<View> {
        return listOf(
            getBinding().header.ivSM,
            getBinding().header.tvTitle,
            getBinding().header.ivSearch,
            getBinding().tvCurrentDuration,
            getBinding().tvTotalDuration,
            getBinding().ivPlayPause,
            getBinding().ivEqualizer,
            getBinding().ivTheme,
            getBinding().ivVisualization,
            getBinding().ivOptions,
            getBinding().ivInfo,
            getBinding().ivRepeat,
            getBinding().ivMore,
            getBinding().ivShuffle,
            getBinding().ivVolume,
            getBinding().ivFavorite,
            getBinding().acivVolDown,
            getBinding().acivVolUp,
            getBinding().ivNext,
            getBinding().ivPrev,
            getBinding().playerBottomPanel.ivToggle,
            getBinding().playerBottomPanel.acibTypeQueue,
            getBinding().playerBottomPanel.acibTypeAlbum,
            getBinding().playerBottomPanel.acibTypeArtist,
            getBinding().playerBottomPanel.tvTypeQueue,
            getBinding().playerBottomPanel.tvTypeAlbum,
            getBinding().playerBottomPanel.tvTypeArtist
        )
    }

    /**
     * The root is inflated unattached; container may be null and is used only for layout params.
     */
    override fun createBinding(container: ViewGroup?): PlayerBinding = PlayerBinding.inflate(
        inflater,
        container,
        false
    )

    override fun getAlbumArtView(): Img = getBinding().ivAlbumArt

    override fun getProgressText(): Txt = getBinding().tvCurrentDuration

    override fun getTimeView(): Txt = getBinding().header.tvTitle

    override fun getDurationView(): Txt = getBinding().tvTotalDuration

    override fun getCoverImage(): Img = getBinding().ivFavorite

    override fun getProgressBar(): CircularSeekBar = getBinding().circularSeekBar

    override fun getCarouselView(): CarouselView = getBinding().playerBottomPanel.carouselLibrary

    /**
     * Inside with(helper), unqualified calls are looked up on helper before the fragment, so the
     * bind calls are made on helper. Each setOnClickListener lambda passes the clicked view to one
     * of the private handlers below.
     */
    override fun setupAdapter() {
        with(helper) {
            bindSlideMenu(getBinding().header.ivSM)
            getBinding().header.ivSearch.setOnClickListener { onSmClick(it) }
            bindPlayPause(getBinding().ivPlayPause)
            bindVolumeSlide(getBinding().ivVolume, getBinding().rlVolume)
            bindMoreToggle(getBinding().ivMore, getBinding().clActions)
            bindRepeatState(getBinding().ivRepeat)
            bindShuffleState(getBinding().ivShuffle)
            bindEqualizer(getBinding().ivEqualizer)
            bindTheme(getBinding().ivTheme)
            bindOptions(getBinding().ivOptions)
            bindVisualization(getBinding().ivVisualization)
            bindInfo(getBinding().ivInfo)
            getBinding().ivFavorite.setOnClickListener { onFavoriteClick(it) }
            bindNext(getBinding().ivNext)
            bindPrev(getBinding().ivPrev)
            // Each category's button and label get separate handlers that make the same
            // showCategory call, so a tap on either one shows the same list.
            getBinding().playerBottomPanel.acibTypeQueue.setOnClickListener { onQueueToggleClick(it) }
            getBinding().playerBottomPanel.tvTypeQueue.setOnClickListener { onQueueLabelClick(it) }
            getBinding().playerBottomPanel.acibTypeAlbum.setOnClickListener { onAlbumsToggleClick(it) }
            getBinding().playerBottomPanel.tvTypeAlbum.setOnClickListener { onAlbumsLabelClick(it) }
            getBinding().playerBottomPanel.acibTypeArtist.setOnClickListener { onArtistsToggleClick(it) }
            getBinding().playerBottomPanel.tvTypeArtist.setOnClickListener { onArtistsLabelClick(it) }
        }
    }

    override fun getPlayButton(): Img = getBinding().ivPlayPause

    override fun getMainCarousel(): CarouselView = getBinding().carousel

    override fun getFastScroller(): FastScroller = getBinding().playerBottomPanel.fastscroll

    override fun getRecyclerView(): RecyclerView = getBinding().playerBottomPanel.rvSongs

    override fun getSlidingPanel(): SlidingUpPanelLayout = getBinding().slidingUpPanelLayout

    override fun getPanelArrow(): Img = getBinding().playerBottomPanel.ivToggle

    override fun getFirstBorderView(): Img = getBinding().ivRepeat

    override fun getSecondBorderView(): Img = getBinding().ivShuffle

    override fun getBorderImage(): Img = getBinding().ivVisualization

    override fun getCarouselSeekBar(): AppCompatSeekBar = getBinding().sbVolume

    /**
     * The base receives the backgrounds of ivVisualization, ivRepeat and ivShuffle;
     * View.getBackground may return null when a view has no background.
     */
    override fun getTintDrawables(): List<Drawable> = listOf(
        getBinding().ivVisualization.background,
        getBinding().ivRepeat.background,
        getBinding().ivShuffle.background
    )

    private fun onSmClick(view: View) {
        // navigator is nullable, so the click does nothing when show was given a null
        // PlaybackController.
        navigator?.openSearch(false)
    }

    /**
     * With no favorites view model the tap does nothing; otherwise the value the toggle hands to
     * its callback is forwarded to onFavoriteChanged.
     */
    private fun onFavoriteClick(view: View) = PlayerManager.favoritesViewModel?.toggleFavorite { onFavoriteChanged(it) }

    private fun onQueueToggleClick(view: View) = showCategory(MediaCategory.QUEUE)

    private fun onQueueLabelClick(view: View) = showCategory(MediaCategory.QUEUE)

    private fun onAlbumsToggleClick(view: View) = showCategory(MediaCategory.ALBUMS)

    private fun onAlbumsLabelClick(view: View) = showCategory(MediaCategory.ALBUMS)

    private fun onArtistsToggleClick(view: View) = showCategory(MediaCategory.ARTISTS)

    private fun onArtistsLabelClick(view: View) = showCategory(MediaCategory.ARTISTS)

    companion object {

        // All fields are set on the new instance before the transaction is committed, so they are
        // already in place when the fragment is created. previousFrag stays null when selectFrag
        // or its trackInfo is null. commitAllowingStateLoss allows the replace even after the
        // host's state was saved, at the cost that the change can be lost when that state is
        // restored.
        fun show(containerId: Int, fragmentManager: FragmentManager, musicHelper: MusicHelper, selectFrag: PlaybackController?, onReady: (() -> Unit)? = null) {
            val suggestibleFragment = PlayerCompact()
            suggestibleFragment.navigator = selectFrag
            suggestibleFragment.onReady = onReady
            suggestibleFragment.setController(musicHelper)
            suggestibleFragment.setCurrentFrag(className)
            suggestibleFragment.setPreviousFrag(selectFrag?.trackInfo?.currentFrag)
            fragmentManager.beginTransaction().replace(containerId, suggestibleFragment).commitAllowingStateLoss()
        }

        // Used in show as the current frag value; the getter recomputes the class name on each
        // read.
        val className: String
            get() = PlayerCompact::class.java.name
    }
}
