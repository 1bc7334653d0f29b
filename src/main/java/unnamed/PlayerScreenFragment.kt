/*
 * A player screen that gives its base class the concrete views of its layout and wires their taps.
 * The companion show method builds an instance, hands it the navigator, ready callback,
 * MusicHelper and the current and previous fragment tags, then swaps it into a container.
 * createBinding inflates the layout. The getter overrides then map each role the base class asks
 * for, such as title, progress, carousel or sliding panel, onto one view of that binding.
 * setupAdapter attaches click handling, most of it delegated to the helper and the rest to the
 * navigator, PlayerManager and showCategory.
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

import siva.app.music7pro.R
import siva.app.music7pro.ui.views.CircleImageView
import siva.app.music7pro.ui.views.CircularSeekBar
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt

class PlayerScreenFragment : MusicPlayerBase<PlayerScreenBinding>() {

    companion object {
        fun show(
                container: Int,
                manager: FragmentManager,
                musicHelper: MusicHelper,
                host: PlaybackController?,
                setup: (() -> Unit)? = null
        ) {
            // The instance is configured before it is added, so its setters run before any
            // lifecycle callback. commitAllowingStateLoss lets the replace proceed even after the
            // host's state was saved, though the change is then lost if that state is restored.
            manager.beginTransaction().replace(container, PlayerScreenFragment().apply {
                setNavigator(host)
                setOnReady(setup)
                setController(musicHelper)
                setCurrentFrag(getFragmentTag())
                // This is null when the host, its track info or that field is null.
                setPreviousFrag(host?.trackInfo?.currentFrag)
            }).commitAllowingStateLoss()
        }

        /**
         * The fully qualified class name, so it matches the currentFrag that show assigns.
         */
        fun getFragmentTag(): String = PlayerScreenFragment::class.java.name
    }

    override fun createBinding(container: ViewGroup?): PlayerScreenBinding {
        // attachToParent stays false because the fragment manager adds the returned root to the
        // container itself.
        return PlayerScreenBinding.inflate(layoutInflater, container, false)
    }

    override fun getBackgroundViews(): List<View> {
        return listOf(
                binding.header.ivSM, binding.header.tvTitle, binding.header.ivSearch, binding.tvCurrentDuration,
                binding.tvTotalDuration, binding.ivPlayPause, binding.tvAlbum, binding.tvArtist, binding.ivEqualizer,
                binding.ivTheme, binding.ivVisualization, binding.ivOptions, binding.ivInfo, binding.ivRepeat,
                binding.ivMore, binding.ivShuffle, binding.ivFavorite, binding.acivVolDown, binding.acivVolUp,
                binding.ivNext, binding.ivPrev, binding.playerBottomPanel.ivToggle, binding.playerBottomPanel.acibTypeQueue,
                binding.playerBottomPanel.acibTypeAlbum, binding.playerBottomPanel.acibTypeArtist,
                binding.playerBottomPanel.tvTypeQueue, binding.playerBottomPanel.tvTypeAlbum,
                binding.playerBottomPanel.tvTypeArtist
        )
    }

    override fun getTitleView(): Txt = binding.tvAlbum

    override fun getArtistView(): Txt = binding.tvArtist

    override fun getProgressText(): Txt = binding.tvCurrentDuration

    override fun getTimeView(): Txt = binding.header.tvTitle

    override fun getDurationView(): Txt = binding.tvTotalDuration

    override fun getCoverImage(): Img = binding.ivFavorite

    override fun getCircleArtView(): CircleImageView = binding.ivAlbumArt

    override fun getProgressBar(): CircularSeekBar = binding.circularSeekBar

    override fun getCarouselView(): CarouselView = binding.playerBottomPanel.carouselLibrary

    override fun setupAdapter() {
        helper.bindSlideMenu(binding.header.ivSM)
        binding.header.ivSearch.setOnClickListener { getNavigator()?.openSearch(false) }
        helper.bindPlayClick(binding.ivPlayPause, null)
        helper.bindOptionsToggle(binding.ivMore, binding.clActions, null)
        helper.bindRepeatClick(binding.ivRepeat, null)
        helper.bindShuffle(binding.ivShuffle)
        helper.bindEqualizer(binding.ivEqualizer)
        helper.bindTheme(binding.ivTheme)
        helper.bindOptions(binding.ivOptions)
        helper.bindVisualization(binding.ivVisualization)
        helper.bindInfo(binding.ivInfo)
        // With no favorites view model the safe call does nothing. Otherwise the toggle's result
        // is handed to onFavoriteChanged.
        binding.ivFavorite.setOnClickListener { PlayerManager.favoritesViewModel?.toggleFavorite { onFavoriteChanged(it) } }
        binding.ivAlbumArt.setOnClickListener {
            // A tap does nothing while no track is current. Otherwise a PlayerDialog is built for
            // that track using this fragment's child manager.
            PlayerManager.currentMusic?.let { PlayerDialog(getHostContext(), childFragmentManager, it) }
        }
        helper.bindNextClick(binding.ivNext, null)
        helper.bindPrevClick(binding.ivPrev, null)
        // Each category has an icon and a label with the same handler, so a tap on either one
        // opens that category.
        binding.playerBottomPanel.acibTypeQueue.setOnClickListener { showCategory(MediaCategory.QUEUE) }
        binding.playerBottomPanel.tvTypeQueue.setOnClickListener { showCategory(MediaCategory.QUEUE) }
        binding.playerBottomPanel.acibTypeAlbum.setOnClickListener { showCategory(MediaCategory.ALBUMS) }
        binding.playerBottomPanel.tvTypeAlbum.setOnClickListener { showCategory(MediaCategory.ALBUMS) }
        binding.playerBottomPanel.acibTypeArtist.setOnClickListener { showCategory(MediaCategory.ARTISTS) }
        binding.playerBottomPanel.tvTypeArtist.setOnClickListener { showCategory(MediaCategory.ARTISTS) }
    }

    override fun getTintDrawables(): List<Drawable>? {
        // These are the backgrounds of the repeat, shuffle and visualization views, the same three
        // views the border getters below return.
        return listOf(binding.ivVisualization.background, binding.ivRepeat.background, binding.ivShuffle.background)
    }

    override fun getPanelArrow(): Img = binding.playerBottomPanel.ivToggle

    override fun getPlayButton(): Img = binding.ivPlayPause

    /**
     * The nullable return lets an implementation give no icon, but this one always returns a
     * drawable id.
     */
    override fun getPauseIconRes(): Int? = R.drawable.ic_music_7_pause

    override fun getPlayIconRes(): Int? = R.drawable.ic_music_7_play

    override fun getFastScroller(): FastScroller = binding.playerBottomPanel.fastscroll

    override fun getRecyclerView(): RecyclerView = binding.playerBottomPanel.rvSongs

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout

    override fun getFirstBorderView(): Img = binding.ivRepeat

    override fun getSecondBorderView(): Img = binding.ivShuffle

    override fun getBorderImage(): Img = binding.ivVisualization

    /**
     * The volume slider fills the carousel seek bar role here.
     */
    override fun getCarouselSeekBar(): AppCompatSeekBar = binding.sbVolume
}
