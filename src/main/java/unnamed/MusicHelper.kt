package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import siva.app.music7pro.app.services.PlayerService
import siva.app.music7pro.data.model.Music

/**
 * The screens' side of playback: binds the playback service (through the main activity of
 * [controller]), plays songs with its engine and passes what the engine reports on to
 * [playerCallbacks] and [serviceCallbacks].
 */
class MusicHelper(
    val controller: PlaybackController?,
    var playerCallbacks: PlayerCallbacks?,
    var serviceCallbacks: ServiceCallbacks?
) : PlayerCallback, PlaybackListener {

    /** Run once the service is bound and its engine can play. */
    var onReady: (() -> Unit)? = null

    var serviceBinding: ServiceBinding? = null
        private set

    var service: PlayerService? = null
        private set

    /** The playback engine, once the service is bound. */
    val engine: PlayerEngine?
        get() = service?.player

    /** Whether the engine's reports are passed on (between [attach] and [detach]). */
    private var attached = false

    /** The song asked for before the service was bound, as the call that plays it. */
    private var pending: (() -> Unit)? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            Logger.logCaller(name)
            val bound = (binder as? PlayerService.LocalBinder)?.getService() ?: return
            service = bound
            MusicUtils.playerService = bound
            bound.playbackListener = this@MusicHelper
            if (attached) bound.player?.callback = this@MusicHelper
            serviceCallbacks?.onConnected()
            onReady?.invoke()
            pending?.let { action ->
                pending = null
                action()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Logger.logCaller(name)
            service = null
            MusicUtils.playerService = null
            serviceCallbacks?.onDisconnected()
        }
    }

    /** Binds the service when it is not bound yet and passes the engine's reports on. */
    fun attach() {
        attached = true
        if (serviceBinding?.isBound == true) {
            engine?.callback = this
            return
        }
        val activity = controller?.activityView?.getActivity() ?: return
        val binding = serviceBinding ?: ServiceBinding(connection).also { serviceBinding = it }
        binding.isBound = activity.bindService(Intent(activity, PlayerService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    /** Stops passing the engine's reports on; playback goes on. */
    fun detach() {
        attached = false
        if (engine?.callback === this) engine?.callback = null
    }

    /**
     * Plays [music]; with [songs] they become the queue. The play button passes the current song
     * without a list: the song that is loaded then pauses or goes on.
     */
    fun play(music: Music, songs: List<Music>?) {
        Logger.logCaller(music.title)
        if (songs != null) {
            PlayerManager.currentMusic = music
            PlayerManager.setQueue(songs)
        }
        val engine = engine
        if (engine == null) {
            pending = { play(music, songs) }
            attach()
            return
        }
        if (songs == null && engine.mediaPlayer != null && engine.currentMusic()?.id == music.id) {
            engine.togglePlayPause()
            return
        }
        engine.playSongInQueue(music, PlayerManager.queue)
        engine.preparePlayback(true)
    }

    /** Plays the song of the last session, else the current or first song of the queue. */
    fun playLastSong() {
        val music = AppResources.settings().lastSong() ?: PlayerManager.currentMusic
            ?: PlayerManager.queue.firstOrNull() ?: return
        resume(music)
    }

    /** Plays [music], or leaves it playing when it is the song that plays: never pauses it. */
    fun resume(music: Music) {
        Logger.logCaller(music.title)
        val engine = engine
        if (engine == null) {
            pending = { resume(music) }
            attach()
            return
        }
        if (engine.isPlaying() && engine.currentMusic()?.id == music.id) return
        play(music, null)
    }

    /** Skips to the next song ([fromShake] when the phone was shaken). */
    fun skipNext(fromShake: Boolean) {
        Logger.logCaller(fromShake)
        engine?.next()
    }

    /** Stops playback and the service. */
    fun stop() {
        engine?.stopPlaybackService(true)
    }

    // ---- Reports of the engine ----

    override fun onSongChanged(song: Music) {
        playerCallbacks?.onSongChanged(song)
    }

    override fun onPrepared() {
        val duration = engine?.mediaPlayer?.duration ?: 0
        playerCallbacks?.onDuration(duration / 1000)
        playerCallbacks?.onReady()
    }

    override fun onPlayStateChanged(isPlaying: Boolean) {
        playerCallbacks?.onPlayStateChanged(isPlaying)
    }

    override fun onPositionChanged(position: Int) {
        serviceCallbacks?.onPositionChanged(position.toLong())
    }

    override fun onMetadataChanged() {
        controller?.trackInfo?.onMetadataChanged()
    }

    override fun onSongCompleted() {
        playerCallbacks?.onCompletion()
    }

    override fun onRepeatChanged(mode: Int) {
        controller?.trackInfo?.playerView?.onRepeatChanged(mode)
    }

    override fun onShuffleChanged(mode: Int) {
        controller?.trackInfo?.playerView?.onShuffleChanged(mode)
    }

    override fun onError(message: String) {
        playerCallbacks?.onError(message)
        serviceCallbacks?.onErrorStateChanged(true)
    }

    override fun onServiceStopped() {
        playerCallbacks?.onStopped()
    }

    // ---- Remote commands the service received ----

    override fun onAction(action: String) {
        serviceCallbacks?.onAction(action)
    }

    override fun seekTo(position: Long) {
        serviceCallbacks?.onPositionChanged(position)
    }

    override fun skip(next: Boolean) {
        playerCallbacks?.onPlaybackReset()
    }
}
