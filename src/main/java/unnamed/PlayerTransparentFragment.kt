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

    override fun createBinding(container: ViewGroup?): PlayerBinding7 = PlayerBinding7.inflate(newLayoutInflater, container, false)

    override val tintDrawables: List<Drawable> get() = listOf(binding.ivVisualization.background, binding.ivRepeat.background, binding.ivShuffle.background)
    override val timeView: VerticalText get() = binding.tvTitle
    override val backgroundViews: List<View> get() = listOf(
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
    override val slidingPanel: SlidingUpPanelLayout get() = binding.slidingUpPanelLayout

    override val albumArtView: Img get() = binding.ivAlbumArt
    override val artistView: Txt get() = binding.tvAlbumArtist
    override val progressText: Txt get() = binding.tvCurrentDuration
    override val carouselView: CarouselView get() = binding.carouselLibrary
    override val carouselSeekBar: VerticalSeekbar get() = binding.sbVolume
    override val coverImage: Img get() = binding.ivFavorite
    override val volumeBar: AppCompatSeekBar get() = binding.sbProgress
    override val durationView: Txt get() = binding.tvTotalDuration
    override val firstBorderView: Img get() = binding.ivRepeat
    override val secondBorderView: Img get() = binding.ivShuffle
    override val borderImage: Img get() = binding.ivVisualization
    override val panelArrow: Img get() = binding.ivArrow
    override val recyclerView: RecyclerView get() = binding.playerBottomPanel.rvSongs
    override val fastScroller: FastScroller get() = binding.playerBottomPanel.fastscroll
    override val playButton: Img get() = binding.ivPlayPause
    override val playIconRes: Int? get() = R.drawable.ic_music_7_play
    override val pauseIconRes: Int? get() = R.drawable.ic_music_7_pause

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
        val playerTag: String get() = PlayerTransparentFragment::class.java.name

        fun show(containerId: Int,
                 fragmentManager: FragmentManager,
                 musicHelper: MusicHelper,
                 navigator: Navigator?,
                 onReady: (() -> Unit)? = null) {

            PlayerTransparentFragment().also { fragment ->
                fragment.navigator = navigator
                fragment.onReady = onReady
                fragment.controller = musicHelper
                fragment.currentFrag = playerTag
                fragment.previousFrag = navigator?.currentScreen()?.tag()
            }.apply { fragmentManager.beginTransaction().replace(containerId, this).commitAllowingStateLoss() }
        }
    }

    fun onSearchClick(view: View) {
        navigator?.openSearch()
    }

    fun onFavoriteClick(view: View) {
        PlayerManager.player.favoriteManager?.let {
            it.toggle { isFavorite -> onFavoriteChanged(isFavorite) }
        }
    }

    fun onArtistTypeClick(view: View) {
        showCategory(ListType.ARTISTS)
    }

    fun onArtistLabelClick(view: View) {
        showCategory(ListType.ARTISTS)
    }

    fun onAlbumArtClick(view: View) {
        PlayerManager.player.currentMusic?.also { PlayerDialog(hostContext, childFragmentManager, it) }
    }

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
