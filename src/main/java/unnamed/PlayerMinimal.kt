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
    override fun createBinding(parent: ViewGroup?): PlayerSimpleBinding {
        return PlayerSimpleBinding.inflate(newLayoutInflater, parent, false)
    }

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

    override fun setupAdapter() {
        helper.setupSideMenu(binding.header.ivSM)
        binding.header.ivSearch.setOnClickListener { view -> navigator?.openSearch() }
        helper.setupPlayPause(binding.ivPlayPause)
        helper.setupMore(binding.ivMore, binding.clActions)
        helper.setupRepeat(binding.ivRepeat)
        helper.setupShuffle(binding.ivShuffle)
        helper.setupEqualizer(binding.ivEqualizer)
        helper.setupOptions(binding.ivOptions)
        helper.setupVisualization(binding.ivVisualization)
        helper.setupInfo(binding.ivInfo)

        binding.ivFavorite.setOnClickListener { PlayerManager.favorites()?.let { favorites -> favorites.toggle { this@PlayerMinimal.onFavoriteChanged(it) } } }

        binding.ivAlbumArt.setOnClickListener { PlayerManager.currentMusic()?.let { music -> PlayerDialog(hostContext, childFragmentManager, music) } }

        helper.setupNext(binding.ivNext)
        helper.setupPrev(binding.ivPrev)

        binding.playerBottomPanel.acibTypeQueue.setOnClickListener { view -> showCategory(ListType.QUEUE) }
        binding.playerBottomPanel.tvTypeQueue.setOnClickListener { view -> showCategory(ListType.QUEUE) }
        binding.playerBottomPanel.acibTypeAlbum.setOnClickListener { view -> showCategory(ListType.ALBUMS) }
        binding.playerBottomPanel.tvTypeAlbum.setOnClickListener { view -> showCategory(ListType.ALBUMS) }
        binding.playerBottomPanel.acibTypeArtist.setOnClickListener { view -> showCategory(ListType.ARTISTS) }
        binding.playerBottomPanel.tvTypeArtist.setOnClickListener { view -> showCategory(ListType.ARTISTS) }
    }

    override val pauseIconRes: Int?
        get() = R.drawable.ic_music_7_pause

    override val playIconRes: Int?
        get() = R.drawable.ic_music_7_play

    override val playButton: Img
        get() = binding.ivPlayPause

    override val fastScroller: FastScroller
        get() = binding.playerBottomPanel.fastscroll

    override val recyclerView: RecyclerView
        get() = binding.playerBottomPanel.rvSongs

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

    public override val carouselSeekBar: AppCompatSeekBar
        get() = binding.sbVolume

    public override val tintDrawables: List<Drawable>
        get() = listOf(binding.ivVisualization.background, binding.ivRepeat.background, binding.ivShuffle.background)

    companion object {
        fun tag(): String {
            return PlayerMinimal::class.java.name
        }

        fun show(@IdRes containerId: Int,
                 fragmentManager: FragmentManager,
                 musicHelper: MusicHelper, navigator: PlaybackController?, onReady: (() -> Unit)? = null) {
            val player = PlayerMinimal()
            player.navigator = navigator
            player.onReady = onReady
            player.controller = musicHelper
            player.currentFrag = tag()
            player.previousFrag = navigator?.currentScreen()?.fragmentName()
            fragmentManager.beginTransaction().replace(containerId, player).commitAllowingStateLoss()
        }
    }
}
