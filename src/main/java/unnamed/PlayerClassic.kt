/*
 * Shows a full-screen music player as a fragment and feeds its views to the generic player logic
 * in MusicPlayerBase through overrides. The companion's show method configures a new instance,
 * then swaps it into a container. Once the binding exists, setupAdapter wires buttons to the
 * shared controller and to local click handlers, and fills a vertical carousel from
 * carousel.items(). onPlayStarted re-tints the backgrounds and redraws the carousel, so its rows
 * pick up the current tint. The block at the end exposes the same views again under the base
 * class's other getter names.
 */
package unnamed


import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import siva.app.music7pro.R

/**
 * The type parameter ties the base class to PlayerClassicBinding, so binding here has that type
 * and every override below can reach its views directly.
 */
class PlayerClassic : MusicPlayerBase<PlayerClassicBinding>() {

    companion object {
        /**
         * The setters run inside apply before the transaction, so the fragment carries its
         * navigator, callback, controller and fragment tags by the time it is attached.
         * commitAllowingStateLoss lets the replace go ahead even after the host has saved its
         * state, at the cost that the change may not survive a restore.
         */
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            musicHelper: AudioController,
            mediaController: PlaybackController?,
            onOpened: (() -> Unit)? = null
        ) {
            val fragment = PlayerClassic().apply {
                setNavigator(mediaController)
                setOnReady(onOpened)
                setController(musicHelper)
                setCurrentFrag(getTagName())
                // With a null mediaController, or a null trackInfo, the previous fragment tag is
                // set to null.
                setPreviousFrag(mediaController?.trackInfo?.currentFrag)
            }
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }

        /**
         * Uses the fully qualified class name, the same string passed to setCurrentFrag in show.
         */
        fun getTagName() = PlayerClassic::class.java.name
    }

    /**
     * attachToParent is false, so the inflated view is not added to container here.
     */
    override fun createBinding(container: ViewGroup?) = PlayerClassicBinding.inflate(inflater, container, false)

    override fun getFlowLayout() = binding.playerBottomPanel.fastscroll
    override fun getPlayIconRes() = R.drawable.ic_music_7_play
    override fun getPauseIconRes() = R.drawable.ic_music_7_pause

    override fun getSecondaryViews() = listOf(
            binding.ivMore,
            binding.ivFavorite,
            binding.ivShuffle,
            binding.ivTheme,
            binding.ivEqualizer,
            binding.ivTheme,
            binding.ivVisualization,
            binding.ivOptions,
            binding.ivInfo,
            binding.ivRepeat,
            binding.ivShuffle,
            binding.ivVolumeDown,
            binding.ivFavorite,
            binding.ivVolumeUp,
            binding.ivGear,
            binding.ivVolumeDown,
            binding.ivVolumeUp
        )

    override fun getBackgroundViews() = listOf<View>(
            binding.playerBottomPanel.acibTypeQueue,
            binding.playerBottomPanel.acibTypeAlbum,
            binding.playerBottomPanel.acibTypeArtist,
            binding.playerBottomPanel.tvTypeQueue,
            binding.playerBottomPanel.tvTypeAlbum,
            binding.playerBottomPanel.tvTypeArtist,
            binding.ivSM,
            binding.tvTitle,
            binding.ivSearch,
            binding.ivMore,
            binding.tvCurrDuration,
            binding.tvTotalDuration,
            binding.ivPlayPause,
            binding.tvAlbumArtist,
            binding.ivNext,
            binding.ivPrev,
            binding.ivArrow
        )

    /**
     * Most buttons get their behaviour from controller by being handed their view. The rest get
     * local listeners that call the private handlers near the end of the class.
     */
    override fun setupAdapter() {
        controller.onSM(binding.ivSM)
        controller.onPlayAndPause(binding.ivPlayPause)
        controller.onShuffle(binding.ivShuffle)
        controller.onRepeat(binding.ivRepeat)
        controller.onTheme(binding.ivTheme)
        controller.onOptions(binding.ivOptions)
        controller.onVisualiser(binding.ivVisualization)
        controller.onStart(binding.ivEqualizer)
        controller.onInfo(binding.ivInfo)

        binding.ivFavorite.setOnClickListener {
            // Does nothing when favoriteManager is null; otherwise the callback passes the new
            // state to onFavoriteChanged.
            favoriteManager?.toggleFavorite { isFav -> onFavoriteChanged(isFav) }
        }
        binding.ivAlbumArt.setOnClickListener {
            // The dialog opens only when a track is loaded; with currentMusic null a tap does
            // nothing.
            currentMusic?.apply { PlayerDialog(hostContext, childFragmentManager, this) }
        }
        binding.ivSearch.setOnClickListener { onCloseClick(it) }
        binding.ivGear.setOnClickListener { onSwitchPlayerClick(it) }
        binding.ivArrow.setOnClickListener { onInfoClick(it) }
        binding.ivMore.setOnClickListener { onControlsToggleClick(it) }
        binding.rvCarousel.layoutManager = LinearLayoutManager(hostContext)
        binding.rvCarousel.adapter = RecyclerAdapter(object : RecyclerAdapter.Delegate<PlayerItemBinding> {
            // The count is read from carousel on every call, so a refresh such as the one in
            // onPlayStarted shows whatever items it holds at that moment.
            override fun itemCount() = carousel.items().size

            // Inflated without a parent, so the row root gets no layout params from the
            // RecyclerView.
            override fun create(parent: ViewGroup, position: Int) = PlayerItemBinding.inflate(inflater)

            override fun bind(binding: PlayerItemBinding, position: Int) {
                binding.tvName.text = carousel.items()[position].name
                ImageLoader.with(hostContext)
                    .load(carousel.items()[position].icon)
                    .crossFade(DrawableTransitionOptions.withCrossFade())
                    .into(binding.ivIcon)
                // Runs on every bind because rows are recycled, so each row shown picks up the
                // tint in effect when it is bound.
                tint().tintViews(binding.ivIcon, binding.tvName)
            }

            override fun attach(binding: PlayerItemBinding, holder: RecyclerView.ViewHolder, position: Int) {
                binding.root.setOnClickListener {
                    // absoluteAdapterPosition is negative (NO_POSITION) when the holder is no
                    // longer bound to an item; the guard stops that value from being used as an
                    // index.
                    if (holder.absoluteAdapterPosition < 0) return@setOnClickListener
                    // Reads the position at click time rather than the bind-time position, so a
                    // row that has moved opens the category of the item it now shows.
                    navigator?.openCategory(carousel.items()[holder.absoluteAdapterPosition].songsCategory)
                }
            }
        })
        // The gap size comes from a dimension resource, so it scales with screen density.
        binding.rvCarousel.addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen._3sdp)))
        controller.onNext(binding.ivNext)
        controller.onPrev(binding.ivPrev)
        binding.playerBottomPanel.acibTypeQueue.setOnClickListener { onQueueClick(it) }
        binding.playerBottomPanel.tvTypeQueue.setOnClickListener { onQueueTypeClick(it) }
        binding.playerBottomPanel.acibTypeAlbum.setOnClickListener { onAlbumsBottomClick(it) }
        binding.playerBottomPanel.tvTypeAlbum.setOnClickListener { onAlbumsTypeClick(it) }
        binding.playerBottomPanel.acibTypeArtist.setOnClickListener { onArtistsTypeClick(it) }
        binding.playerBottomPanel.tvTypeArtist.setOnClickListener { onArtistsBottomClick(it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onPlayStarted() {
        tint().tint(binding.clControls.background)
        tint().tint(binding.clMain.background)
        // Rebinds every carousel row, which re-runs the tint call in bind with the new colours.
        binding.rvCarousel.adapter?.notifyDataSetChanged()
    }

    override fun getPlayerSeekBar() = binding.sbProgress
    override fun getCarouselSeekBar() = binding.sbVolume

    override fun getRecyclerView() = binding.playerBottomPanel.rvSongs

    override fun getPlayerPanel() = binding.slidingUpPanelLayout

    override fun getPanelArrow() = binding.ivArrow
    override fun getDurationView() = binding.tvTotalDuration
    override fun getArtistView() = binding.tvAlbumArtist
    override fun getTimerView() = binding.tvCurrDuration
    override fun getTitleView() = binding.tvTitle
    override fun getControlButton() = binding.ivPlayPause
    override fun getAlbumArtView() = binding.ivAlbumArt

    override fun getBorderBackground() = binding.ivVisualization
    override fun getSelectionBackground() = binding.ivRepeat
    override fun getOutside() = binding.ivShuffle

    override fun getCoverImage() = binding.ivFavorite

    override fun getUsePlayback() = true
    override fun getBorderIcons() = listOf(
        binding.ivVisualization.background,
        binding.ivRepeat.background,
        binding.ivShuffle.background
    )

    private fun onCloseClick(view: View) = navigator?.hidePlayer()
    private fun onAlbumsTypeClick(view: View) = showCategory(ListType.ALBUMS)
    private fun onArtistsTypeClick(view: View) = showCategory(ListType.ARTISTS)
    private fun onArtistsBottomClick(view: View) = showCategory(ListType.ARTISTS)
    private fun onSwitchPlayerClick(view: View) = navigator?.switchPlayer(EffectsFragment.tagName())
    private fun onInfoClick(view: View) = expandPanel()

    private fun onControlsToggleClick(view: View) {
        // Each view flips on its own: VISIBLE becomes GONE, while INVISIBLE or GONE becomes
        // VISIBLE. For example, if clControls is GONE and ivSM is VISIBLE, one tap shows
        // clControls and hides ivSM.
        binding.clControls.visibility = if (!(binding.clControls.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
        binding.clPlayControls.visibility = if (!(binding.clPlayControls.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
        binding.ivSM.visibility = if (!(binding.ivSM.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
        binding.ivSearch.visibility = if (!(binding.ivSearch.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
    }
    private fun onQueueClick(view: View) = showCategory(ListType.QUEUE)
    private fun onQueueTypeClick(view: View) = showCategory(ListType.QUEUE)
    private fun onAlbumsBottomClick(view: View) = showCategory(ListType.ALBUMS)

    // The roles above under the base class's names
    override fun getFastScroller() = getFlowLayout()
    /**
     * The base class's volume bar is the progress bar sbProgress, not sbVolume, which
     * getCarouselSeekBar returns.
     */
    override fun getVolumeBar() = getPlayerSeekBar()
    override fun getSlidingPanel() = getPlayerPanel()
    override fun getProgressText() = getTimerView()
    override fun getPlayButton() = getControlButton()
    override fun getBorderImage() = getBorderBackground()
    override fun getFirstBorderView() = getSelectionBackground()
    override fun getSecondBorderView() = getOutside()
    /**
     * Always true, because getUsePlayback returns a constant.
     */
    override fun isPlaybackLocked() = getUsePlayback()
    /**
     * The three drawables are the backgrounds of ivVisualization, ivRepeat and ivShuffle. These
     * are the same views returned by getBorderImage, getFirstBorderView and getSecondBorderView.
     */
    override fun getTintDrawables() = getBorderIcons()
}
