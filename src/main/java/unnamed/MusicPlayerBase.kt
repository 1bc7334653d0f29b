package unnamed


import com.bumptech.glide.Glide
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.gtomato.android.ui.widget.CarouselView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.app.music7pro.R
import siva.app.music7pro.app.activities.NoMediaFound
import siva.app.music7pro.controls.base.SuggestibleFragment
import siva.app.music7pro.data.model.Album
import siva.app.music7pro.data.model.Artist
import siva.app.music7pro.data.model.Music
import siva.app.music7pro.ui.views.CircleImageView
import siva.app.music7pro.ui.views.CircularSeekBar
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.VerticalSeekbar

@Suppress("DEPRECATION")
abstract class MusicPlayerBase<VB : ViewBinding> : SuggestibleFragment<VB>(),
    PlayerView {
    private var carousel: CarouselController? = null
    private var trackListAdapter: QueueHelper? = null

    val helper by lazy { ButtonBinder(hostContext, controller, navigator) }

    open fun onPlayStarted() {}

    fun recycleView(view: View?) {
        AppResources.effects().resetView(view)
    }

    open val secondaryViews: List<View>
        get() = ListDefaults.empty()

    abstract val backgroundViews: List<View>

    open fun onFavoriteChanged(isFavorite: Boolean) {
        Logger.log("Is favorite: " + isFavorite + ", is visible: " + this.isBoundAndVisible)
        if (!this.isBoundAndVisible) {
            return
        }
        val cover = coverImage
        if (cover != null) {
            Glide.with(hostContext).loadRes(if (isFavorite) R.drawable.fav_solid_selected else R.drawable.fav_solid)
                .into(cover)
        }
    }

    open val coverImage: Img?
        get() = null

    open val titleView: TextView?
        get() = null

    open val albumArtView: ImageView?
        get() = null

    open val circleArtView: CircleImageView?
        get() = null

    open val artistView: TextView?
        get() = null

    open val progressText: TextView?
        get() = null

    open val progressBar: CircularSeekBar?
        get() = null

    open val volumeBar: AppCompatSeekBar?
        get() = null

    open val timeView: TextView?
        get() = null

    open val durationView: TextView?
        get() = null

    fun showCarousel(emptyResId: Int?) {
        val view = carouselView
        if (view != null) {
            CarouselSetup(hostContext, view, this.navigator, emptyResId)
        }
    }

    open val carouselView: CarouselView?
        get() = null

    fun updateFirstBorder() {
        Logger.log()
        val border = firstBorderView
        if (border != null) {
            val res = if (AppResources.settings()
                    .firstBorderStyle() == 1
            ) R.drawable.border_selected_white else 0
            border.setBackgroundResource(res)
            if (playbackLock) {
                AppResources.effects().applyDark(border.background)
            } else {
                AppResources.effects()
                    .applyLight(border.background)
            }
        }
        onFirstBorderHidden()
    }

    open fun onFirstBorderHidden() {}


    open val firstBorderView: Img?
        get() = null

    fun updateSecondBorder() {
        Logger.log()
        val border = secondBorderView
        if (border != null) {
            val res = if (AppResources.settings()
                    .secondBorderStyle() == 1
            ) R.drawable.border_selected_white else 0
            border.setBackgroundResource(res)
            if (playbackLock) {
                AppResources.effects().applyDark(border.background)
            } else {
                AppResources.effects()
                    .applyLight(border.background)
            }
        }
        onSecondBorderHidden()
    }

    open fun onSecondBorderHidden() {}

    open val secondBorderView: Img?
        get() = null

    fun refreshMetadata() {
        Logger.log(this.isVisible)
        if (!this.isVisible) {
            return
        }
        val time = this.timeView
        if (time != null) {
            helper.bindTime(time)
        }
        val title = this.titleView
        if (title != null) {
            helper.bindTitle(title)
        }
        val artist = this.artistView
        if (artist != null) {
            helper.bindArtist(artist)
        }
        helper.bindProgress(this.progressText, this.durationView)
        if (!AppResources.settings()
                .useDefaultArt()
        ) {
            val albumArt = this.albumArtView
            if (albumArt != null) {
                val art = PlayerManager.currentMusic()
                Glide.with(hostContext).loadUri(if (art == null) null else ArtworkUri.forAlbum(art.albumId))
                    .placeholder(R.drawable.ic_music_7_line_padding)
                    .apply(ArtRequestOptions().defaults()).centerCrop().transition(CrossFade.standard)
                    .into(albumArt)
            }
            val circleArt = this.circleArtView
            if (circleArt != null) {
                val art = PlayerManager.currentMusic()
                Glide.with(hostContext).loadUri(if (art == null) null else ArtworkUri.forAlbum(art.albumId))
                    .placeholder(R.drawable.ic_music_7_line_padding)
                    .apply(ArtRequestOptions().defaults()).centerCrop().transition(CrossFade.standard)
                    .into(circleArt)
            }
        }
        val favManager = PlayerManager.favoriteManager()
        favManager?.observe { favorite -> this.onFavoriteChanged(favorite) }
        val progress = this.progressBar
        if (progress != null) {
            SeekBarBinder(SeekBarListener(progress), { progressText }, controller)
        }
        val volume = this.volumeBar
        if (volume != null) {
            VolumeSeekBarBinder(VolumeListener(volume), { progressText }, controller)
        }
        val carousel = this.mainCarousel
        if (carousel != null && carousel.adapter != null) {
            carousel.adapter!!.notifyDataSetChanged()
        }
        val adapter = this.recyclerView?.adapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
        onPanelReady()
    }

    open fun onPanelReady() {}

    open fun onQueueChanged() {}

    open val mainCarousel: CarouselView?
        get() = null

    open val fastScroller: FastScroller?
        get() = null

    open val recyclerView: RecyclerView?
        get() = null

    open val slidingPanel: SlidingUpPanelLayout?
        get() = null

    open val panelArrow: Img?
        get() = null

    fun updateBorder() {
        val border = borderImage
        if (border != null) {
            borderImage?.setBackgroundResource(if (AppResources.settings().imageBorderEnabled()) R.drawable.border_selected_white else 0)
            if (playbackLock) {
                AppResources.effects().applyDark(border.background)
            } else {
                AppResources.effects().resetView(border)
            }
        }
    }

    open val borderImage: Img?
        get() = null

    open val systemVolumeBar: AppCompatSeekBar?
        get() = null

    open val emptyIconRes: Int?
        get() = null

    override fun onError(errorMessage: String) {
        Logger.log(errorMessage)
    }

    fun expandPanel() {
        if (!this.isBoundAndVisible) {
            return
        }
        val panel = this.slidingPanel
        if (panel != null) {
            panel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
            val arrow = panelArrow
            if (arrow != null) {
                Glide.with(hostContext).loadRes(R.drawable.ic_arrow_down)
                    .into(arrow)
            }
        }
    }

    override fun onTrackChanged(music: Music) {
        Logger.log(music)
        refreshMetadata()
    }

    fun setupPlayer() {
        Logger.log(this.isBoundAndVisible)
        trackListAdapter = QueueHelper(
            this.hostContext, this.recyclerView,
            this.fastScroller,
            { position -> playPosition(position) },
            { position -> playPosition(position) },
            { position ->
                val songs = PlayerManager.playlist()
                val song: Music = songs[position]
                TrackOptionsDialog(
                    this@MusicPlayerBase.hostActivity, childFragmentManager, controller, song,
                    navigator, TrackOptions(song, songs, this@MusicPlayerBase)
                )
            }
        )
        PlayerManager.onTrackSelected { nextTrack ->
            val current = PlayerManager.currentMusic()
            if (current != null) {
                val isPlaying = controller?.engine?.isPlaying() == true
                if (isPlaying) {
                    controller?.playMusic(current, null)
                } else {
                    controller?.engine?.queueNext(current)
                    controller?.engine?.setPlaying(false)
                }
            }
        }
        PlayerManager.onQueueEmpty {
            Logger.log(isBoundAndVisible)
            if (PlayerManager.playlist().isEmpty()) {
                navigator?.let {
                    NoMediaFound.show(it.host.appContext)
                    it.host.finishHost()
                }
            } else {
                if (slidingPanel?.panelState != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    recyclerView?.smoothScrollToPosition(PlayerManager.currentIndex())
                }
                trackListAdapter?.refresh()
                carousel?.reset()
                onQueueChanged()
            }
        }
        this.onQueueChanged()
    }

    private fun playPosition(position: Int) {
        controller?.playMusic(PlayerManager.playlist()[position], null)
        slidingPanel?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
    }

    open val pauseIconRes: Int?
        get() = null


    open val playIconRes: Int?
        get() = null

    open val playButton: Img?
        get() = null

    override fun onPlayStateChanged() {
        Logger.log()
        if (!this.isBoundAndVisible) {
            return
        }
        val button = this.playButton
        if (button != null) {
            val engine = controller?.engine
            if (engine != null) {
                if (engine.state() == 3) {
                    val pause = pauseIconRes
                    Glide.with(hostContext).loadRes(pause ?: R.drawable.main_play_bg_pause_3)
                        .into(button)
                } else {
                    try {
                        val play = playIconRes
                        Glide.with(hostContext).loadRes(play ?: R.drawable.main_play_bg_play_3)
                            .into(button)
                    } catch (e: Exception) {
                        Logger.log(e.message)
                    }
                }
            }
        }
    }

    override fun onAttached() {
        Logger.log(this.isBoundAndVisible)
        if (!this.isBoundAndVisible) {
            return
        }
        AppResources.effects().resetViews(*backgroundViews.toTypedArray())
        for (drawable in this.tintDrawables) {
            AppResources.effects().applyLight(drawable)
        }
        AppResources.effects().hideViews(*secondaryViews.toTypedArray())
        onPlayStarted()
        showCarousel(emptyIconRes)
    }

    override fun onRepeatChanged(mode: Int) {
        Logger.log(mode)
        updateFirstBorder()
    }

    override fun onLoading() {
        Logger.log()
    }

    override fun onMusicUpdated() {
        Logger.log(this.isBoundAndVisible)
        if (!this.isBoundAndVisible) {
            return
        }
        val cover = this.coverImage
        if (cover != null) {
            val favManager = PlayerManager.favoriteManager()
            favManager?.observe { favorite -> this.onFavoriteChanged(favorite) }
            recycleView(cover)
        }
        refreshMetadata()
        if (carousel != null) {
            carousel!!.update()
        }
        if (trackListAdapter != null) {
            trackListAdapter!!.scrollToCurrentPosition()
        }
        updateSecondBorder()
        updateFirstBorder()
        onProgressReset()
    }

    open fun onProgressReset() {}

    override fun onResumed() {
        Logger.log(this.isBoundAndVisible)
        if (!this.isBoundAndVisible) {
            return
        }
        onPlayStateChanged()
    }

    override fun onProgressUpdate(progress: Int) {
        AsyncLoader(DispatcherProvider.get(), ProgressListener(progress), { text ->
            this.progressText?.setText(text)
            progressBar?.setProgress(progress)
            if (this.volumeBar is VerticalSeekbar) {
                val vs = this.volumeBar as? VerticalSeekbar?
                vs?.apply { if (!this.isUserSeeking()) this.setProgress(progress) }
            } else {
                this.volumeBar?.setProgress(progress)
            }
        })
    }

    override fun onStopped() {
        Logger.log()
    }

    override fun onShuffleChanged(mode: Int) {
        Logger.log(mode)
        updateSecondBorder()
    }

    open val playbackLock: Boolean
        get() = false

    open fun onViewsReady() {}

    override fun onBackPressed(): Boolean {
        Logger.log(this.isBoundAndVisible)
        if (!this.isBoundAndVisible) {
            return false
        }
        if (this.slidingPanel != null) {
            if (slidingPanel?.panelState != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                slidingPanel?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                val arrow = panelArrow
                if (arrow != null) {
                    Glide.with(hostContext).loadRes(R.drawable.ic_up_arrow)
                        .into(arrow)
                }
                return false
            }
        }
        return true
    }

    override fun asPresenter(): PlayerView {
        return this
    }

    fun showCategory(category: ListType) {
        Logger.log(category)
        when (category) {
            ListType.ALBUMS -> {
                val current = PlayerManager.currentMusic()?: return
                val album = Album(current.albumId, current.album)
                val tracks = PlayerManager.songsViewModel()?.getSongsByAlbum(album) ?: return
                val helperHolder = Holder<SongsListHelper>()

                helperHolder.value = SongsListHelper(
                    hostContext,
                    this@MusicPlayerBase.recyclerView,
                    this@MusicPlayerBase.fastScroller,
                    tracks,
                    { index ->
                        controller?.playMusic(tracks[index], tracks)
                        slidingPanel?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    },
                    { index ->
                        controller?.playMusic(tracks[index], tracks)
                        slidingPanel?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    },
                    { position ->
                        TrackOptionsDialog(
                            hostActivity, childFragmentManager,
                            controller, tracks[position], navigator,
                            CategoryTrackOptions(current, tracks, helperHolder, position, this@MusicPlayerBase)
                        )
                    }
                )
            }
            ListType.ARTISTS -> {
                val current = PlayerManager.currentMusic()?: return
                val artist = Artist(artist = current.artist)
                val tracks = PlayerManager.songsViewModel()?.getSongsByArtist(artist) ?: return
                val helperHolder = Holder<SongsListHelper>()

                helperHolder.value = SongsListHelper(
                    hostContext,
                    this@MusicPlayerBase.recyclerView,
                    this@MusicPlayerBase.fastScroller,
                    tracks,
                    { index ->
                        controller?.playMusic(tracks[index], tracks)
                        slidingPanel?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    },
                    { index ->
                        controller?.playMusic(tracks[index], tracks)
                        slidingPanel?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    },
                    { position ->
                        TrackOptionsDialog(
                            hostActivity, childFragmentManager,
                            controller, tracks[position], navigator,
                            ArtistTrackOptions(current, tracks, helperHolder, position, this@MusicPlayerBase)
                        )
                    }
                )
            }
            else -> this.setupPlayer()
        }
    }

    override fun setupViews() {
        Logger.log()
        refreshMetadata()
        setupPlayer()
        carousel = CarouselController(hostContext, mainCarousel)
        { isMenu, index, music ->
            Logger.log("Play from carousel : " + music.title)
            if (isMenu) {
                TrackOptionsDialog(
                    this@MusicPlayerBase.hostActivity,
                    childFragmentManager,
                    controller, music, this@MusicPlayerBase.navigator,
                    CarouselTrackOptions(music, PlayerManager.playlist(), this@MusicPlayerBase)
                )
            } else {
                controller?.playMusic(music, null)
            }
        }
        VolumeObserver(Handler(), hostContext, systemVolumeBar)
        onResumed()
        updateBorder()
        onAttached()
        setupAdapter()
        PanelBinder(
            this@MusicPlayerBase.slidingPanel,
            this@MusicPlayerBase.recyclerView
        ) { expanded ->
            if (this@MusicPlayerBase.isBoundAndVisible) {
                val arrow = this@MusicPlayerBase.panelArrow
                if (arrow != null) {
                    val res =
                        if (expanded) R.drawable.down else R.drawable.ic_up_arrow
                    Glide.with(hostContext).loadRes(res)
                        .into(arrow)
                }
            }
        }
        onShuffleChanged(AppResources.settings().secondBorderStyle())
        onRepeatChanged(AppResources.settings().firstBorderStyle())
        onViewsReady()
    }

    abstract val tintDrawables: List<Drawable>
    abstract fun setupAdapter()
}
