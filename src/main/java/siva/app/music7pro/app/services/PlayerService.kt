/*
 * Runs music playback as an Android service that sends every control source to one PlayerEngine.
 * Bound screens reach the service through LocalBinder, and the first bind creates the engine and
 * notifier. onCreate builds the wake lock, the media session and the widget and media-button
 * receivers. Headset keys arrive through either the session callback or MediaButtonReceiver, and
 * both end in handleMediaButton. Notification and widget actions come through onStartCommand and
 * WidgetIntentHandler. Until a bind happens player is null, so control calls do nothing; onDestroy
 * saves the current track and releases the session, engine, wake lock, audio effects and
 * receivers.
 */
package siva.app.music7pro.app.services

import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Parcelable
import android.os.PowerManager
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import android.widget.Toast

import androidx.core.content.ContextCompat

import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music

import unnamed.AppSettings
import unnamed.MusicUtils
import unnamed.Logger
import unnamed.Notifier
import unnamed.PlaybackListener
import unnamed.PlayerEngine
import unnamed.PlayerManager
import unnamed.SdkVersion
import unnamed.WidgetIntents
import unnamed.WidgetReceiver

class PlayerService : Service() {

    /**
     * Handed to every binding client; its getService returns this instance, so callers reach
     * player and the other public fields directly.
     */
    private val binder = LocalBinder()
    /**
     * Widget broadcasts are forwarded through WidgetIntentHandler to handleWidgetIntent;
     * registered in onCreate and unregistered in onDestroy.
     */
    private val widgetReceiver = WidgetReceiver(WidgetIntentHandler())
    /**
     * service is set here, before registration, because onReceive reads the lateinit field and
     * would throw if it were unset.
     */
    private val mediaButtonReceiver = MediaButtonReceiver().apply { service = this@PlayerService }

    /**
     * Set true by onStartCommand and false in onDestroy; the CLOSE action checks it before
     * stopping playback.
     */
    var running = false
    /**
     * Created once in onCreate as not reference counted, so a single release frees it however many
     * acquires came before.
     */
    var wakeLock: PowerManager.WakeLock? = null
    /**
     * Null until the first onBind; every control goes through a safe call, so commands arriving
     * before a bind are dropped.
     */
    var player: PlayerEngine? = null
    var notifier: Notifier? = null
    var mediaSession: MediaSessionCompat? = null
    /**
     * Assigned from outside; it is told of start-command actions, session seeks and session skips.
     */
    var playbackListener: PlaybackListener? = null

    /**
     * PlayerService local binder
     */
    inner class LocalBinder : Binder() {
        fun getService() = this@PlayerService
    }

    /**
     * PlayerService headset remote control receiver
     */
    inner class MediaButtonReceiver : BroadcastReceiver() {

        lateinit var service: PlayerService

        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                // True only for key-down events the service recognised; aborting then keeps
                // lower-priority receivers of an ordered broadcast from acting on the same key.
                val handled = service.handleMediaButton(intent)
                if (handled && isOrderedBroadcast) {
                    abortBroadcast()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Widgets action handler
     */
    private inner class WidgetIntentHandler : (Intent?) -> Unit {
        override fun invoke(intent: Intent?) {
            handleWidgetIntent(intent)
        }
    }

    /**
     * Handle widget callback
     */
    private fun handleWidgetIntent(intent: Intent?) {
        intent ?: return
        try {
            // The extra picks which widget family to refresh with the given widget ids; a missing
            // extra reads as 0, which matches no branch and does nothing.
            when (intent.getIntExtra(WidgetIntents.extraKey, 0)) {
                1000 -> {
                    MusicUtils.instance.whiteWidget?.updateWidget(this, intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))
                }
                1001 -> {
                    MusicUtils.instance.blackWidget?.updateWidget(this, intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))
                }
                1002 -> {
                    MusicUtils.instance.autoWidget?.updateWidget(this, intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Acquire wakelock
     */
    fun acquireWakeLock() {
        Logger.instance.log()
        // Acquires only when not already held, and the 25 second timeout frees the lock even if
        // releaseWakeLock is never called; a null wakeLock makes both methods no-ops.
        if (wakeLock?.isHeld != true) {
            wakeLock?.acquire(25000L) // 25s
        }
    }

    /**
     * Release wakelock
     */
    fun releaseWakeLock() {
        Logger.instance.log()
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
    }

    /**
     * Setup mediaSession for lockscreen controls
     * and hardware controls dispatch
     */
    fun setupMediaSession() {
        val mbIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
        val mbComponent = ComponentName(applicationContext, MediaButtonReceiver::class.java)
        val pendingFlag = if (SdkVersion.isAtLeastM()) PendingIntent.FLAG_IMMUTABLE else 0
        val pendingIntent = PendingIntent.getBroadcast(applicationContext, 0, mbIntent, pendingFlag)
        // The component and pending intent let the session deliver media-button presses to
        // MediaButtonReceiver, while presses routed through the session itself reach
        // sessionCallback.onMediaButtonEvent.
        val session = MediaSessionCompat(this, packageName, mbComponent, pendingIntent)
        session.isActive = true
        session.setCallback(sessionCallback)
        session.setMediaButtonReceiver(pendingIntent)
        mediaSession = session
    }

    /**
     * Handle media button event
     */
    fun handleMediaButton(intent: Intent?): Boolean {
        Logger.instance.log()
        try {
            intent ?: return false
            // A missing extra or a value that is not a KeyEvent makes this cast throw; the catch
            // below turns that into a toast and a false result.
            val event = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_KEY_EVENT) as KeyEvent
            // Only key-down is acted on, so one press is not handled a second time on its key-up,
            // which returns false.
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> player?.togglePlayPause()
                    KeyEvent.KEYCODE_MEDIA_PLAY -> player?.resumePlayback()
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> player?.pausePlayback()
                    KeyEvent.KEYCODE_MEDIA_NEXT -> player?.skipSong(true)
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> player?.skipSong(false)
                    KeyEvent.KEYCODE_MEDIA_STOP, KeyEvent.KEYCODE_MEDIA_CLOSE -> player?.stopPlaybackService(true)
                    KeyEvent.KEYCODE_MEDIA_REWIND -> player?.playIndex(0)
                    else -> return false
                }
                // Every matched key reports handled, even when player is null and nothing ran.
                return true
            } else {
                return false
            }
        } catch (e: Exception) {
            Toast.makeText(this, R.string.error_media_buttons, Toast.LENGTH_SHORT).show()
            e.printStackTrace()
            return false
        }
    }

    /**
     * Called when service binded
     */
    override fun onBind(intent: Intent): IBinder {
        Logger.instance.log()
        // Engine and notifier are created lazily on the first bind and kept across later binds, so
        // a rebind never replaces an engine that is playing.
        if (player == null) {
            player = PlayerEngine(this).apply { registerBroadcastReceivers() }
        }
        if (notifier == null) {
            notifier = Notifier(this)
        }
        return binder
    }

    /**
     * Called when the screens let go of the service: stops playback when the engine was told to
     */
    override fun onUnbind(intent: Intent): Boolean {
        if (player?.isAutoStop() == true) {
            player?.stopPlaybackService(true)
        }
        return super.onUnbind(intent)
    }

    /**
     * Called when service created
     */
    override fun onCreate() {
        super.onCreate()
        if (wakeLock == null) {
            // A partial lock keeps the CPU running with the screen off; the class name serves as
            // its tag.
            wakeLock = ContextCompat.getSystemService(this, PowerManager::class.java)?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, PlayerService::class.java.name)
            wakeLock?.setReferenceCounted(false)
        }
        setupMediaSession()
        try {
            // Each registration has its own try, so a failure in one still lets the other
            // register.
            registerAppReceiver(widgetReceiver, IntentFilter(WidgetIntents.action))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            registerAppReceiver(mediaButtonReceiver, IntentFilter(Intent.ACTION_MEDIA_BUTTON))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MusicUtils.instance.initWidgets()
    }

    /**
     * Called when service destroyed
     */
    override fun onDestroy() {
        super.onDestroy()
        run { // release session
            if (player != null) {
                // The current track is saved while the engine can still report it, before
                // releasePlayer below.
                val currentMusic: Music? = player?.currentMusic()
                currentMusic?.let { AppSettings.instance.saveLastTrack(it) }
            }

            mediaSession?.let { session -> // if there's a media session
                if (session.isActive) {
                    session.isActive = false // set inactive
                    session.setCallback(null) // remove callback
                    session.setMediaButtonReceiver(null) // remove button receiver
                    session.release() // release session
                }
            }
        }
        // The engine is released after the session's callback and button receiver are cleared, so
        // no session event reaches it afterwards.
        player?.releasePlayer()

        releaseWakeLock()
        running = false

        run { // release equalizer
            // The audio effects are held by PlayerManager; each block releases its effect only if
            // it exists.
            val eq = PlayerManager.getEqualizer()
            eq ?: return@run
            eq.release()
        }
        run { // release bass boost
            val bb = PlayerManager.getBassBoost()
            bb ?: return@run
            bb.release()
        }
        run { // release preset reverb
            val pr = PlayerManager.getPresetReverb()
            pr ?: return@run
            pr.release()
        }

        try {
            // Unregistering a receiver that never registered throws, for example when registration
            // in onCreate failed; catching it lets destroy continue.
            unregisterReceiver(widgetReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            unregisterReceiver(mediaButtonReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers [receiver] for broadcasts of the system and of this app only (from Android 13 a
     * receiver of app broadcasts must say whether other apps may reach it)
     */
    fun registerAppReceiver(receiver: BroadcastReceiver?, filter: IntentFilter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    /**
     * Called when service start command received
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Marked running on any start command, even one with no intent or no action.
        running = true
        try {
            intent ?: return Service.START_NOT_STICKY
            val action = intent.action ?: return Service.START_NOT_STICKY
            // The listener hears every action, including ones that match no branch below.
            playbackListener?.onAction(action)
            // Two naming schemes map onto the same engine calls, except that PREV_Music7Pro calls
            // previous() while siva.app.music7pro.prev calls skipSong(false).
            when (action) {
                "siva.app.music7pro.pause" -> player?.pausePlayback()
                "siva.app.music7pro.next" -> player?.skipSong(true)
                "siva.app.music7pro.prev" -> player?.skipSong(false)
                "siva.app.music7pro.play" -> player?.resumePlayback()
                "siva.app.music7pro.playpause" -> player?.togglePlayPause()
                "PLAY_PAUSE_Music7Pro" -> player?.togglePlayPause()
                "NEXT_Music7Pro" -> player?.skipSong(true)
                "PREV_Music7Pro" -> player?.previous()
                "CLOSE_Music7Pro" -> {
                    // Stops only when a track is loaded; otherwise the close is just logged.
                    if (running && player?.currentMusic() != null) {
                        Logger.instance.log("CLOSE_ACTION")
                        player?.stopPlaybackService(true)
                    } else {
                        Logger.instance.log("CLOSE_ACTION")
                    }
                }
                "FAST_FORWARD_Music7Pro" -> player?.fastForwardOrRewind(true)
                "REWIND_Music7Pro" -> player?.fastForwardOrRewind(false)
                else -> Logger.instance.log()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Not sticky, so after the system kills the service it is not recreated just to redeliver
        // commands.
        return Service.START_NOT_STICKY
    }

    /**
     * Session callback helper
     */
    private val sessionCallback = object : MediaSessionCompat.Callback() {
        // Keys delivered by the session share handleMediaButton with the broadcast receiver, so
        // both paths map keys the same way.
        override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
            return handleMediaButton(mediaButtonEvent)
        }

        override fun onSeekTo(pos: Long) {
            // Session positions are milliseconds; toInt keeps them exact up to Int.MAX_VALUE,
            // about 24.8 days.
            player?.seekToWithCallback(pos.toInt(), true, false)
            playbackListener?.seekTo(pos)
        }

        override fun onSetRepeatMode(repeatMode: Int) {
            // The mode is saved in settings before it is applied to the engine, so it is kept even
            // when player is null.
            AppSettings.instance.repeatMode = repeatMode
            player?.setMode(repeatMode)
        }

        override fun onSetShuffleMode(shuffleMode: Int) {
            AppSettings.instance.shuffleMode = shuffleMode
            player?.shuffleQueue(shuffleMode)
        }

        override fun onSkipToNext() {
            player?.skipSong(true)
            playbackListener?.skip(true)
        }

        override fun onSkipToPrevious() {
            player?.skipSong(false)
            playbackListener?.skip(false)
        }

        override fun onStop() {
            player?.stopPlaybackService(true)
        }

        override fun onPause() {
            player?.pausePlayback()
            // Widgets are refreshed after pause and play so they show the new play state.
            MusicUtils.instance.refreshWidgets(this@PlayerService)
        }

        override fun onPlay() {
            player?.resumePlayback()
            MusicUtils.instance.refreshWidgets(this@PlayerService)
        }
    }
}
