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
import siva.app.music7pro.ui.views.CircularSeekBar
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt

class PlayerCompact : MusicPlayerBase<PlayerBinding>() {

    override fun getBackgroundViews(): List<View> {
        return listOf(
            binding.header.ivSM,
            binding.header.tvTitle,
            binding.header.ivSearch,
            binding.tvCurrentDuration,
            binding.tvTotalDuration,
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
            binding.ivNext,
            binding.ivPrev,
            binding.playerBottomPanel.ivToggle,
            binding.playerBottomPanel.acibTypeQueue,
            binding.playerBottomPanel.acibTypeAlbum,
            binding.playerBottomPanel.acibTypeArtist,
            binding.playerBottomPanel.tvTypeQueue,
            binding.playerBottomPanel.tvTypeAlbum,
            binding.playerBottomPanel.tvTypeArtist
        )
    }

    override fun createBinding(container: ViewGroup?): PlayerBinding = PlayerBinding.inflate(
        inflater,
        container,
        false
    )

    override fun getAlbumArtView(): Img = binding.ivAlbumArt

    override fun getProgressText(): Txt = binding.tvCurrentDuration

    override fun getTimeView(): Txt = binding.header.tvTitle

    override fun getDurationView(): Txt = binding.tvTotalDuration

    override fun getCoverImage(): Img = binding.ivFavorite

    override fun getProgressBar(): CircularSeekBar = binding.circularSeekBar

    override fun getCarouselView(): CarouselView = binding.playerBottomPanel.carouselLibrary

    override fun setupAdapter() {
        with(helper) {
            bindSlideMenu(binding.header.ivSM)
            binding.header.ivSearch.setOnClickListener { onSmClick(it) }
            bindPlayClick(binding.ivPlayPause, null)
            bindVolumeToggle(binding.ivVolume, binding.rlVolume, null)
            bindOptionsToggle(binding.ivMore, binding.clActions, null)
            bindRepeatClick(binding.ivRepeat, null)
            bindShuffle(binding.ivShuffle)
            bindEqualizer(binding.ivEqualizer)
            bindTheme(binding.ivTheme)
            bindOptions(binding.ivOptions)
            bindVisualization(binding.ivVisualization)
            bindInfo(binding.ivInfo)
            binding.ivFavorite.setOnClickListener { onFavoriteClick(it) }
            bindNextClick(binding.ivNext, null)
            bindPrevClick(binding.ivPrev, null)
            binding.playerBottomPanel.acibTypeQueue.setOnClickListener { onQueueToggleClick(it) }
            binding.playerBottomPanel.tvTypeQueue.setOnClickListener { onQueueLabelClick(it) }
            binding.playerBottomPanel.acibTypeAlbum.setOnClickListener { onAlbumsToggleClick(it) }
            binding.playerBottomPanel.tvTypeAlbum.setOnClickListener { onAlbumsLabelClick(it) }
            binding.playerBottomPanel.acibTypeArtist.setOnClickListener { onArtistsToggleClick(it) }
            binding.playerBottomPanel.tvTypeArtist.setOnClickListener { onArtistsLabelClick(it) }
        }
    }

    override fun getPlayButton(): Img = binding.ivPlayPause

    override fun getMainCarousel(): CarouselView = binding.carousel

    override fun getFastScroller(): FastScroller = binding.playerBottomPanel.fastscroll

    override fun getRecyclerView(): RecyclerView = binding.playerBottomPanel.rvSongs

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout

    override fun getPanelArrow(): Img = binding.playerBottomPanel.ivToggle

    override fun getFirstBorderView(): Img = binding.ivRepeat

    override fun getSecondBorderView(): Img = binding.ivShuffle

    override fun getBorderImage(): Img = binding.ivVisualization

    override fun getCarouselSeekBar(): AppCompatSeekBar = binding.sbVolume

    override fun getTintDrawables(): List<Drawable> = listOf(
        binding.ivVisualization.background,
        binding.ivRepeat.background,
        binding.ivShuffle.background
    )

    private fun onSmClick(view: View) {
        navigator?.openSearch(false)
    }

    private fun onFavoriteClick(view: View) = PlayerManager.favoritesViewModel?.toggleFavorite { onFavoriteChanged(it) }

    private fun onQueueToggleClick(view: View) = showCategory(ListType.QUEUE)

    private fun onQueueLabelClick(view: View) = showCategory(ListType.QUEUE)

    private fun onAlbumsToggleClick(view: View) = showCategory(ListType.ALBUMS)

    private fun onAlbumsLabelClick(view: View) = showCategory(ListType.ALBUMS)

    private fun onArtistsToggleClick(view: View) = showCategory(ListType.ARTISTS)

    private fun onArtistsLabelClick(view: View) = showCategory(ListType.ARTISTS)

    companion object {

        fun show(containerId: Int, fragmentManager: FragmentManager, musicHelper: MusicHelper, selectFrag: PlaybackController?, onReady: (() -> Unit)? = null) {
            val suggestibleFragment = PlayerCompact()
            suggestibleFragment.navigator = selectFrag
            suggestibleFragment.onReady = onReady
            suggestibleFragment.setController(musicHelper)
            suggestibleFragment.setCurrentFrag(className)
            suggestibleFragment.setPreviousFrag(selectFrag?.trackInfo?.currentFrag)
            fragmentManager.beginTransaction().replace(containerId, suggestibleFragment).commitAllowingStateLoss()
        }

        val className: String
            get() = PlayerCompact::class.java.name
    }
}
