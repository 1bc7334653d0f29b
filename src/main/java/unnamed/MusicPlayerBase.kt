/*
 * An abstract fragment base for player screen styles, which binds playback state into whatever
 * views a style supplies. Each style overrides nullable getter hooks, and every feature whose
 * getter returns null is skipped. setupViews fixes the start-up order: metadata, the queue list
 * and PlayerManager callbacks, the carousel, the volume observer, the play icon, borders, colours,
 * the adapter, data, the panel binder, and then shuffle and repeat borders. Later PlayerView
 * callbacks re-run refreshMetadata or the border updates, and most return early while the fragment
 * is not bound and visible. The carousel, queue helper and volume observer fields are created
 * during setup and read by later callbacks, so those callbacks check them for null.
 */
package unnamed


import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.Dispatchers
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

/**
 * Implements PlayerView by answering with itself in asPresenter, so the style fragment receives
 * its playback callbacks directly.
 */
@Suppress("DEPRECATION")
abstract class MusicPlayerBase<VB : ViewBinding> : SuggestibleFragment<VB>(),
    PlayerView {
    /**
     * Built in setupViews and null before that; the completion callback and onMusicUpdated reach
     * it only through null-safe calls.
     */
    private var carousel: CarouselController? = null
    /**
     * Replaced each time setupPlayer runs, which includes the fallback branch of showCategory.
     */
    private var trackListAdapter: QueueHelper? = null
    /** Keeps the volume bar in step with the system volume while the views stand. */
    private var volumeObserver: VolumeObserver? = null

    /**
     * Lazy, so hostContext, controller and navigator are read once at first use (normally the
     * first refreshMetadata in setupViews) and kept from then on.
     */
    val helper by lazy { ButtonBinder(hostContext, controller, navigator) }

    open fun onPlayStarted() {}

    fun recycleView(view: View?) {
        AppResources.effects().resetView(view)
    }

    open fun getSecondaryViews(): List<View?> = emptyList()

    abstract fun getBackgroundViews(): List<Any?>

    /**
     * Shows the favourite state as the image in the cover view, not on a separate button; nothing
     * happens when the style has no cover view.
     */
    override fun onFavoriteChanged(isFavorite: Boolean) {
        Logger.log("Is favorite: " + isFavorite + ", is visible: " + this.isBoundAndVisible)
        if (!this.isBoundAndVisible) {
            return
        }
        val cover = getCoverImage()
        if (cover != null) {
            ImageLoader.with(hostContext).loadRes(if (isFavorite) R.drawable.fav_solid_selected else R.drawable.fav_solid)
                .into(cover)
        }
    }

    open fun getCoverImage(): Img? = null

    open fun getTitleView(): TextView? = null

    open fun getAlbumArtView(): ImageView? = null

    open fun getCircleArtView(): CircleImageView? = null

    open fun getArtistView(): TextView? = null

    open fun getProgressText(): TextView? = null

    open fun getProgressBar(): CircularSeekBar? = null

    open fun getVolumeBar(): AppCompatSeekBar? = null

    open fun getTimeView(): TextView? = null

    open fun getDurationView(): TextView? = null

    fun showCarousel(emptyResId: Int?) {
        val view = getCarouselView()
        if (view != null) {
            CarouselSetup(hostContext, view, this.navigator, emptyResId)
        }
    }

    open fun getCarouselView(): CarouselView? = null

    /**
     * A firstBorderStyle of 1 gives the white border; any other value, for example 2, sets
     * resource 0 and clears the background. The remaining background is then darkened when
     * playback is locked and lightened otherwise.
     */
    fun updateFirstBorder() {
        Logger.log()
        val border = getFirstBorderView()
        if (border != null) {
            val res = if (AppResources.settings()
                    .firstBorderStyle() == 1
            ) R.drawable.border_selected_white else 0
            border.setBackgroundResource(res)
            if (isPlaybackLocked()) {
                AppResources.effects().applyDark(border.background)
            } else {
                AppResources.effects()
                    .applyLight(border.background)
            }
        }
        // Runs whether or not the style has a first border view.
        onFirstBorderHidden()
    }

    open fun onFirstBorderHidden() {}


    open fun getFirstBorderView(): Img? = null

    /**
     * Mirrors updateFirstBorder but reads secondBorderStyle; onShuffleChanged and onMusicUpdated
     * call it.
     */
    fun updateSecondBorder() {
        Logger.log()
        val border = getSecondBorderView()
        if (border != null) {
            val res = if (AppResources.settings()
                    .secondBorderStyle() == 1
            ) R.drawable.border_selected_white else 0
            border.setBackgroundResource(res)
            if (isPlaybackLocked()) {
                AppResources.effects().applyDark(border.background)
            } else {
                AppResources.effects()
                    .applyLight(border.background)
            }
        }
        // Runs whether or not the style has a second border view.
        onSecondBorderHidden()
    }

    open fun onSecondBorderHidden() {}

    open fun getSecondBorderView(): Img? = null

    /**
     * Checks the fragment's plain isVisible rather than isBoundAndVisible, then rebinds each text
     * view, artwork, the favourite state, the seek bars and both lists, and ends with the
     * onPanelReady hook.
     */
    fun refreshMetadata() {
        Logger.log(this.isVisible)
        if (!this.isVisible) {
            return
        }
        val time = this.getTimeView()
        if (time != null) {
            helper.bindTime(time)
        }
        val title = this.getTitleView()
        if (title != null) {
            helper.bindTitle(title)
        }
        val artist = this.getArtistView()
        if (artist != null) {
            helper.bindArtist(artist)
        }
        // Both views are passed even when null, so helper receives the null case rather than this
        // method skipping it.
        helper.updateProgress(this.getProgressText(), this.getDurationView())
        // When useDefaultArt is on, both art views keep whatever they already show.
        if (!AppResources.settings()
                .useDefaultArt()
        ) {
            val albumArt = this.getAlbumArtView()
            if (albumArt != null) {
                val art = PlayerManager.getCurrentMusic()
                // With no current song the model is null rather than an album art uri; the
                // placeholder drawable and cross-fade apply either way.
                Glide.with(hostContext).load(if (art == null) null else MusicUtils.buildAlbumArtUri(art.albumId))
                    .placeholder(R.drawable.ic_music_7_line_padding)
                    .centerCrop().transition(DrawableTransitionOptions.withCrossFade())
                    .into(albumArt)
            }
            val circleArt = this.getCircleArtView()
            if (circleArt != null) {
                val art = PlayerManager.getCurrentMusic()
                Glide.with(hostContext).load(if (art == null) null else MusicUtils.buildAlbumArtUri(art.albumId))
                    .placeholder(R.drawable.ic_music_7_line_padding)
                    .centerCrop().transition(DrawableTransitionOptions.withCrossFade())
                    .into(circleArt)
            }
        }
        val favManager = PlayerManager.favoritesViewModel
        // The answer arrives through the callback, so the cover may update after the rest of this
        // method has run.
        favManager?.checkFavorite { favorite -> this.onFavoriteChanged(favorite) }
        val progress = this.getProgressBar()
        if (progress != null) {
            // A new binder is created on every refresh; the text view is passed as a lambda, so
            // each use reads the style's current view.
            SeekBarBinder(SeekBarListener(progress), { getProgressText() }, controller)
        }
        val volume = this.getVolumeBar()
        if (volume != null) {
            VolumeSeekBarBinder(VolumeListener(volume), { getProgressText() }, controller)
        }
        val carousel = this.getMainCarousel()
        // Every item of both lists is rebound after each refresh, not only the rows that changed.
        if (carousel != null && carousel.adapter != null) {
            carousel.adapter!!.notifyDataSetChanged()
        }
        val adapter = this.getRecyclerView()?.adapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
        onPanelReady()
    }

    open fun onPanelReady() {}

    override fun onQueueChanged() {}

    open fun getMainCarousel(): CarouselView? = null

    open fun getFastScroller(): FastScroller? = null

    open fun getRecyclerView(): RecyclerView? = null

    open fun getSlidingPanel(): SlidingUpPanelLayout? = null

    open fun getPanelArrow(): Img? = null

    /**
     * imageBorderEnabled chooses the white border or resource 0. When playback is not locked, the
     * border view is reset instead of tinted light.
     */
    fun updateBorder() {
        val border = getBorderImage()
        if (border != null) {
            getBorderImage()?.setBackgroundResource(if (AppResources.settings().imageBorderEnabled()) R.drawable.border_selected_white else 0)
            if (isPlaybackLocked()) {
                AppResources.effects().applyDark(border.background)
            } else {
                AppResources.effects().resetView(border)
            }
        }
    }

    open fun getBorderImage(): Img? = null

    open fun getCarouselSeekBar(): AppCompatSeekBar? = null

    open fun getEmptyIconRes(): Int? = null

    override fun onError(errorMessage: String) {
        Logger.log(errorMessage)
    }

    /**
     * Also swaps the panel arrow to the down icon; it does nothing while the fragment is unbound
     * or has no sliding panel.
     */
    fun expandPanel() {
        if (!this.isBoundAndVisible) {
            return
        }
        val panel = this.getSlidingPanel()
        if (panel != null) {
            panel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
            val arrow = getPanelArrow()
            if (arrow != null) {
                ImageLoader.with(hostContext).loadRes(R.drawable.ic_arrow_down)
                    .into(arrow)
            }
        }
    }

    override fun onTrackChanged(music: Music) {
        Logger.log(music)
        refreshMetadata()
    }

    /**
     * Builds the queue list and registers the music listener and completion callback on
     * PlayerManager. Each call replaces those callbacks, so the latest fragment to run setup
     * receives them.
     */
    fun setupPlayer() {
        Logger.log(this.isBoundAndVisible)
        trackListAdapter = QueueHelper(
            this.hostContext, this.getRecyclerView(),
            this.getFastScroller(),
            { position -> playPosition(position) },
            { position -> playPosition(position) },
            { position ->
                val songs = PlayerManager.getQueue()
                val song: Music = songs[position]
                TrackOptionsDialog(
                    this@MusicPlayerBase.hostActivity, childFragmentManager, controller, song,
                    navigator, TrackOptions(song, songs, this@MusicPlayerBase)
                )
            }
        )
        // The nextTrack argument is ignored and the current song is read instead. If the engine is
        // playing, the song is played from the start; otherwise it is queued and playback stays
        // paused.
        PlayerManager.setMusicListener { nextTrack ->
            val current = PlayerManager.getCurrentMusic()
            if (current != null) {
                val isPlaying = controller?.engine?.isPlaying() == true
                if (isPlaying) {
                    controller?.play(current, null)
                } else {
                    controller?.engine?.queueNext(current)
                    controller?.engine?.setPlaying(false)
                }
            }
        }
        // An empty queue leaves the player, showing NoMediaFound and closing the activity.
        // Otherwise the lists are refreshed and the subclass hook is notified.
        PlayerManager.setCompletionCallback {
            Logger.log(isBoundAndVisible)
            if (PlayerManager.getQueue().isEmpty()) {
                navigator?.let {
                    NoMediaFound.launch(it.activityView.getActivity())
                    it.activityView.closeActivity()
                }
            } else {
                // Scrolls only while the panel is open or moving, which is when the list can be
                // seen.
                if (getSlidingPanel()?.panelState != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    getRecyclerView()?.smoothScrollToPosition(PlayerManager.getCurrentIndex())
                }
                trackListAdapter?.refresh()
                carousel?.refresh()
                onQueueChanged()
            }
        }
        this.onQueueChanged()
    }

    /**
     * Indexes the queue as it stands at tap time, so a position past its end throws. Collapsing
     * the panel afterwards brings the player back into view.
     */
    private fun playPosition(position: Int) {
        controller?.play(PlayerManager.getQueue()[position], null)
        getSlidingPanel()?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
    }

    open fun getPauseIconRes(): Int? = null


    open fun getPlayIconRes(): Int? = null

    open fun getPlayButton(): Img? = null

    /**
     * A playbackState of 3 shows the pause icon and any other state shows the play icon. The
     * style's own resources replace the defaults when they are not null, and nothing changes
     * without an engine.
     */
    override fun onPlayStateChanged() {
        Logger.log()
        if (!this.isBoundAndVisible) {
            return
        }
        val button = this.getPlayButton()
        if (button != null) {
            val engine = controller?.engine
            if (engine != null) {
                if (engine.playbackState == 3) {
                    val pause = getPauseIconRes()
                    ImageLoader.with(hostContext).loadRes(pause ?: R.drawable.main_play_bg_pause_3)
                        .into(button)
                } else {
                    try {
                        val play = getPlayIconRes()
                        ImageLoader.with(hostContext).loadRes(play ?: R.drawable.main_play_bg_play_3)
                            .into(button)
                    } catch (e: Exception) {
                        Logger.log(e.message)
                    }
                }
            }
        }
    }

    /**
     * Resets background views, tints drawables, hides secondary views, runs the onPlayStarted
     * hook, then builds the carousel with the style's empty icon.
     */
    override fun onAttached() {
        Logger.log(this.isBoundAndVisible)
        if (!this.isBoundAndVisible) {
            return
        }
        // getBackgroundViews may hold entries of any type; for example, a list of a View, null and
        // a Drawable passes only the View.
        AppResources.effects().resetViews(*getBackgroundViews().filterIsInstance<View>().toTypedArray())
        for (drawable in this.getTintDrawables().orEmpty()) {
            AppResources.effects().applyLight(drawable)
        }
        AppResources.effects().hideViews(*getSecondaryViews().toTypedArray())
        onPlayStarted()
        showCarousel(getEmptyIconRes())
    }

    /**
     * Repeats the first two steps of onAttached without hiding views or rebuilding the carousel.
     */
    override fun updateColors() {
        Logger.log(this.isBoundAndVisible)
        if (!this.isBoundAndVisible) {
            return
        }
        AppResources.effects().resetViews(*getBackgroundViews().filterIsInstance<View>().toTypedArray())
        for (drawable in this.getTintDrawables().orEmpty()) {
            AppResources.effects().applyLight(drawable)
        }
    }

    /**
     * The mode is only logged; updateFirstBorder reads the style from settings again.
     */
    override fun onRepeatChanged(mode: Int) {
        Logger.log(mode)
        updateFirstBorder()
    }

    override fun onLoading() {
        Logger.log()
    }

    /**
     * Checks the favourite state and resets the cover, refreshes metadata, scrolls both lists to
     * the current song, redraws both borders, then runs onProgressReset.
     */
    override fun onMusicUpdated() {
        Logger.log(this.isBoundAndVisible)
        if (!this.isBoundAndVisible) {
            return
        }
        val cover = this.getCoverImage()
        if (cover != null) {
            val favManager = PlayerManager.favoritesViewModel
            favManager?.checkFavorite { favorite -> this.onFavoriteChanged(favorite) }
            recycleView(cover)
        }
        refreshMetadata()
        if (carousel != null) {
            carousel!!.scrollToCurrent()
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

    /**
     * The duration text is formatted on Dispatchers.Default; the callback then sets the text, the
     * progress bar and the volume bar from the same progress value.
     */
    override fun onProgressUpdate(progress: Int) {
        AsyncLoader(Dispatchers.Default, { ImageDecoder.formatDuration(progress.toLong(), false, true) }, { text ->
            this.getProgressText()?.setText(text)
            getProgressBar()?.setProgress(progress)
            // A VerticalSeekbar is left alone while the user drags it, so the update does not
            // fight the touch; other bars are always set.
            if (this.getVolumeBar() is VerticalSeekbar) {
                val vs = this.getVolumeBar() as? VerticalSeekbar?
                vs?.apply { if (!this.isUserSeeking()) this.setProgress(progress) }
            } else {
                this.getVolumeBar()?.setProgress(progress)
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

    open fun isPlaybackLocked(): Boolean = false

    open fun onViewsReady() {}

    /**
     * Returns false when unbound or when it has just collapsed an open panel (also resetting the
     * arrow), and true otherwise.
     */
    override fun onBackPressed(): Boolean {
        Logger.log(this.isBoundAndVisible)
        if (!this.isBoundAndVisible) {
            return false
        }
        if (this.getSlidingPanel() != null) {
            if (getSlidingPanel()?.panelState != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                getSlidingPanel()?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                val arrow = getPanelArrow()
                if (arrow != null) {
                    ImageLoader.with(hostContext).loadRes(R.drawable.ic_up_arrow)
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

    /** The presenter asks a screen for its player view by this name: a player style is its own. */
    override fun getPlayerView(): PlayerView = asPresenter()

    /**
     * Fills the list with the current song's album or artist tracks, where taps play that list as
     * the queue. If no song is loaded or no repository exists, it returns without changing
     * anything; any other category rebuilds the queue list.
     */
    fun showCategory(category: ListType) {
        Logger.log(category)
        when (category) {
            ListType.ALBUMS -> {
                // Uses the song loaded at the time of this call; the options callbacks below keep
                // that same song even after playback moves on.
                val current = PlayerManager.getCurrentMusic()?: return
                val album = Album(current.albumId, current.album)
                val tracks = PlayerManager.getLocalRepository()?.getSongsByAlbum(album) ?: return
                // The holder exists before the helper is built, so the options lambda, which runs
                // later, can reach the finished helper through it.
                val helperHolder = Holder<SongsListHelper>()

                helperHolder.value = SongsListHelper(
                    hostContext,
                    this@MusicPlayerBase.getRecyclerView(),
                    this@MusicPlayerBase.getFastScroller(),
                    tracks,
                    { index ->
                        controller?.play(tracks[index], tracks)
                        getSlidingPanel()?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    },
                    { index ->
                        controller?.play(tracks[index], tracks)
                        getSlidingPanel()?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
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
                val current = PlayerManager.getCurrentMusic()?: return
                // Only the artist name is set, so the repository lookup depends on that name
                // alone.
                val artist = Artist(artist = current.artist)
                val tracks = PlayerManager.getLocalRepository()?.getSongsByArtist(artist) ?: return
                val helperHolder = Holder<SongsListHelper>()

                helperHolder.value = SongsListHelper(
                    hostContext,
                    this@MusicPlayerBase.getRecyclerView(),
                    this@MusicPlayerBase.getFastScroller(),
                    tracks,
                    { index ->
                        controller?.play(tracks[index], tracks)
                        getSlidingPanel()?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
                    },
                    { index ->
                        controller?.play(tracks[index], tracks)
                        getSlidingPanel()?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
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

    /**
     * The volume observer is unregistered before the view goes, so it stops updating a seek bar
     * that is being destroyed.
     */
    override fun onDestroyView() {
        volumeObserver?.unregister()
        super.onDestroyView()
    }

    /**
     * The order matters: refreshMetadata runs first, creating helper, and setupPlayer installs the
     * queue helper and callbacks before the carousel that onMusicUpdated and the completion
     * callback use. onViewsReady is the last hook.
     */
    override fun setupViews() {
        Logger.log()
        refreshMetadata()
        setupPlayer()
        // A menu action opens track options against the whole queue; a plain selection plays the
        // song without passing a new queue.
        carousel = CarouselController(hostContext, getMainCarousel())
        { isMenu, index, music ->
            Logger.log("Play from carousel : " + music.title)
            if (isMenu) {
                TrackOptionsDialog(
                    this@MusicPlayerBase.hostActivity,
                    childFragmentManager,
                    controller, music, this@MusicPlayerBase.navigator,
                    CarouselTrackOptions(music, PlayerManager.getQueue(), this@MusicPlayerBase)
                )
            } else {
                controller?.play(music, null)
            }
        }
        // The no-argument Handler uses the looper of the thread running setupViews, which is why
        // the class suppresses deprecation.
        volumeObserver = VolumeObserver(Handler(), hostContext, getCarouselSeekBar())
        // Sets the initial play or pause icon.
        onResumed()
        updateBorder()
        onAttached()
        setupAdapter()
        loadData()
        // Swaps the arrow between down and up as the panel opens and closes, but only while the
        // fragment is bound and visible.
        PanelBinder(
            this@MusicPlayerBase.getSlidingPanel(),
            this@MusicPlayerBase.getRecyclerView()
        ) { expanded ->
            if (this@MusicPlayerBase.isBoundAndVisible) {
                val arrow = this@MusicPlayerBase.getPanelArrow()
                if (arrow != null) {
                    val res =
                        if (expanded) R.drawable.down else R.drawable.ic_up_arrow
                    ImageLoader.with(hostContext).loadRes(res)
                        .into(arrow)
                }
            }
        }
        // The settings style values are passed as modes; both methods only log them and then
        // redraw the borders from settings.
        onShuffleChanged(AppResources.settings().secondBorderStyle())
        onRepeatChanged(AppResources.settings().firstBorderStyle())
        onViewsReady()
    }

    /**
     * May return null or hold null entries; callers iterate it through orEmpty.
     */
    abstract fun getTintDrawables(): List<Drawable?>?
    abstract fun setupAdapter()

    /** Fills the style's own lists (songs, albums, favourites ...) once its views are set up. */
    open fun loadData() {}

    /** The song now loaded. */
    val currentMusic: Music? get() = PlayerManager.getCurrentMusic()

    /** The favourites. */
    val favoriteManager: FavoriteManager? get() = PlayerManager.favoritesViewModel

    /** The colours of the theme, to tint the style's views and drawables with. */
    fun tint(): ViewEffects = AppResources.effects()

    // Roles under the names older styles override; such a style maps them onto the roles above.
    open fun getFlowLayout(): FastScroller? = null
    open fun getPlayerSeekBar(): AppCompatSeekBar? = null
    open fun getPlayerPanel(): SlidingUpPanelLayout? = null
    open fun getTimerView(): TextView? = null
    open fun getControlButton(): Img? = null
    open fun getBorderBackground(): Img? = null
    open fun getSelectionBackground(): Img? = null
    open fun getOutside(): Img? = null
    open fun getUsePlayback(): Boolean = false
    open fun getBorderIcons(): List<Drawable?>? = null

    // The style's buttons bound through [helper], as older styles call it on their controller.
    fun MusicHelper?.onSM(view: ImageView) = helper.bindSlideMenu(view)
    /**
     * The receiver is never read: each of these forwards to helper, so it works the same on a null
     * MusicHelper.
     */
    fun MusicHelper?.onPlayAndPause(view: View) = helper.bindPlayPause(view)
    fun MusicHelper?.onShuffle(view: View) = helper.bindShuffle(view)
    fun MusicHelper?.onRepeat(view: View) = helper.bindRepeat(view)
    fun MusicHelper?.onTheme(view: View) = helper.bindTheme(view)
    fun MusicHelper?.onOptions(view: View) = helper.bindOptions(view)
    fun MusicHelper?.onVisualiser(view: View) = helper.bindVisualization(view)
    fun MusicHelper?.onStart(view: View) = helper.bindEqualizer(view)
    fun MusicHelper?.onInfo(view: View) = helper.bindInfo(view)
    fun MusicHelper?.onNext(view: View) = helper.bindNext(view)
    fun MusicHelper?.onPrev(view: View) = helper.bindPrev(view)
}
