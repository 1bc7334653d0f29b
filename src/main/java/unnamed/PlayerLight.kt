/*
 * Builds the "lines" player screen on MusicPlayerBase. It inflates PlayerLinesBinding, gives the
 * base class its views through the getter overrides, and wires the clicks in setupAdapter.
 * onPanelReady fills the title and album art from PlayerManager.currentMusic, and the ivMore
 * button flips the options group together with the play, previous and next buttons. The companion
 * show builds the fragment, sets navigator, onReady, controller and the current and previous tags
 * on it, and only then replaces the container with it.
 */
package unnamed


import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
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

class PlayerLight  : MusicPlayerBase<PlayerLinesBinding>() {
    /**
     * The views this layout gives the base class, with the bottom panel's three category icons and
     * their labels listed next to the main controls.
     */
    override fun getBackgroundViews(): List<View> = listOf(
        binding.tvTitle,
        binding.tvCurrentDuration,
        binding.tvTotalDuration,
        binding.ivPlayPause,
        binding.ivPrev,
        binding.ivNext,
        binding.ivVolumeDown,
        binding.ivSM,
        binding.ivFavorite,
        binding.ivShuffle,
        binding.ivSearch,
        binding.ivAlbumArtBG,
        binding.ivOptionsBG,
        binding.ivMore,
        binding.ivRepeat,
        binding.ivInfo,
        binding.ivOptions,
        binding.ivVisualization,
        binding.ivArrow,
        binding.playerBottomPanel.acibTypeQueue,
        binding.playerBottomPanel.acibTypeAlbum,
        binding.playerBottomPanel.acibTypeArtist,
        binding.playerBottomPanel.tvTypeQueue,
        binding.playerBottomPanel.tvTypeAlbum,
        binding.playerBottomPanel.tvTypeArtist
    )

    /**
     * Only the group is hidden. ivPlayPause, ivPrev and ivNext, which the ivMore handler flips
     * along with the group, keep whatever visibility they have.
     */
    fun resetOptionsGroup() {
        binding.groupOptions.visibility = View.GONE
    }

    /**
     * Passing the container with false lets the root take the container's layout params, while the
     * fragment manager, not the inflater, attaches it.
     */
    override fun createBinding(container: ViewGroup?) =
        PlayerLinesBinding.inflate(layoutInflater, container, false)

    override fun getProgressText(): Txt = binding.tvCurrentDuration

    override fun onPanelReady() {
        val title = PlayerManager.currentMusic?.title ?: ""

        // The range 0..60 is inclusive, so a 70-character title keeps its first 61 characters and
        // shows as 64 with the dots. With no current track the title is empty and this branch is
        // skipped.
        if (title.length > 60) {
            val first = title.substring(0..60)
            binding.tvTitle.text = "$first..."
        }
        // In night mode the request below loads this same icon, so the art view ends up showing
        // the placeholder.
        binding.ivAlbumArt.setImageResource(R.drawable.ic_music_7_line_padding)

        // The model is the placeholder resource in night mode. Otherwise it is the album-art URI
        // for the current track's albumId, or null when there is no track or no albumId.
        ImageLoader.with(hostContext)
            .load(
                if (AppResources.getInstance().isNightMode())
                    R.drawable.ic_music_7_line_padding
                else
                    PlayerManager.currentMusic?.albumId?.let { ImageDecoder.albumArtUri(it) }
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivAlbumArt)
    }

    override fun getTimeView(): Txt = binding.tvTitle

    override fun getDurationView(): Txt = binding.tvTotalDuration

    override fun getCoverImage(): Img = binding.ivFavorite

    override fun getVolumeBar(): AppCompatSeekBar = binding.sbProgress

    override fun getCarouselView(): CarouselView = binding.carouselLibrary

    /**
     * The helper binds the shared actions, while search, album art, ivMore, favourite, the arrow
     * and the category buttons get their handlers here.
     */
    override fun setupAdapter() {
        helper.bindSlideMenu(binding.ivSM)

        binding.ivSearch.setOnClickListener {
            navigator?.openSearch()
        }

        helper.bindPlayPauseClick(binding.ivPlayPause)

        // Opens PlayerDialog for the current track; with nothing playing the tap does nothing.
        binding.ivAlbumArt.setOnClickListener {
            PlayerManager.currentMusic?.let { selected ->
                PlayerDialog(
                    hostContext,
                    childFragmentManager,
                    selected
                )
            }
        }
        // Each of the four views flips on its own: any state but VISIBLE, INVISIBLE included,
        // becomes VISIBLE, and VISIBLE becomes GONE. If the group starts GONE and the three
        // buttons VISIBLE, one tap shows the group and hides the buttons, and a second tap
        // restores them.
        binding.ivMore.setOnClickListener {
            binding.groupOptions.visibility = if (binding.groupOptions.visibility != View.VISIBLE){
                View.VISIBLE
            }else{
                View.GONE
            }

            binding.ivPlayPause.visibility = if (binding.ivPlayPause.visibility != View.VISIBLE){
                View.VISIBLE
            }else{
                View.GONE
            }

            binding.ivPrev.visibility = if (binding.ivPrev.visibility != View.VISIBLE){
                View.VISIBLE
            }else{
                View.GONE
            }

            binding.ivNext.visibility = if (binding.ivNext.visibility != View.VISIBLE){
                View.VISIBLE
            }else{
                View.GONE
            }
        }

        helper.bindRepeatClick(binding.ivRepeat)

        helper.bindShuffleClick(binding.ivShuffle)

        helper.bindOptionsClick(binding.ivOptions)

        helper.bindVisualizationClick(binding.ivVisualization)

        helper.bindInfoClick(binding.ivInfo)

        binding.ivFavorite.setOnClickListener {
            // Does nothing when favoritesViewModel is null; otherwise the toggle's result is
            // passed to onFavoriteChanged.
            PlayerManager.favoritesViewModel?.toggleFavorite { isFavorite ->
                onFavoriteChanged(isFavorite)
            }
        }
        binding.ivArrow.setOnClickListener {
            expandPanel()
        }
        helper.bindNextTrackClick(binding.ivNext)

        helper.bindPrevTrackClick(binding.ivPrev)

        binding.playerBottomPanel.acibTypeQueue.setOnClickListener {
            showCategory(ListType.QUEUE)
        }
        // The label forwards to its icon with callOnClick, so each category keeps its one real
        // listener on the icon.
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

    override fun getPauseIconRes(): Int? = R.drawable.ic_lines_pause

    override fun getPlayIconRes(): Int? = R.drawable.ic_lines_play

    override fun getPlayButton(): Img = binding.ivPlayPause

    override fun getFastScroller(): FastScroller = binding.playerBottomPanel.fastscroll

    override fun getRecyclerView(): RecyclerView = binding.playerBottomPanel.rvSongs

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout

    override fun getCarouselSeekBar(): VerticalSeekbar = binding.sbVolume

    override fun getPanelArrow(): Img = binding.ivArrow

    override fun onPlayStarted() {

    }

    override fun getFirstBorderView(): Img = binding.ivRepeat

    override fun getSecondBorderView(): Img = binding.ivShuffle

    override fun getBorderImage(): Img = binding.ivVisualization

    /**
     * No drawables are tinted for this layout, and a new empty list is returned on each call.
     */
    override fun getTintDrawables(): MutableList<Drawable> = mutableListOf()

    companion object{
        // The class name serves as this screen's fragment tag, which show stores in currentFrag.
        fun getTag(): String = PlayerLight::class.java.name

        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            host: PlaybackController?,
            onReady: (() -> Unit)? = null
        ) {
            // The fields are set before the transaction, so they are in place when the fragment
            // manager creates the view. previousFrag reads the host's currentFrag before the
            // replace, so it names the screen being left. commitAllowingStateLoss still commits
            // after the activity has saved its state, and in that case the change may be lost on
            // restore.
            PlayerLight().apply {
                navigator = host
                this.onReady = onReady
                controller = musicHelper
                currentFrag = getTag()
                previousFrag = host?.trackInfo?.currentFrag
            }.also { result ->
                fragmentManager.beginTransaction()
                    .replace(containerId, result)
                    .commitAllowingStateLoss()
            }
        }
    }
}
