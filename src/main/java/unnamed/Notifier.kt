package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import siva.app.music7pro.R
import siva.app.music7pro.app.services.PlayerService
import java.util.concurrent.Executors

/**
 * The playback notification of [PlayerService] (id 101): the current song with previous,
 * play/pause, next and close buttons, which send the service its notification actions.
 */
class Notifier(private val service: PlayerService) {

    private val manager: NotificationManager? =
        ContextCompat.getSystemService(service, NotificationManager::class.java)

    /** Album art of the current song, once loaded by [updateAsync]. */
    private var artwork: Bitmap? = null

    /** Loads album art one request at a time, in the order requested. */
    private val artworkExecutor = Executors.newSingleThreadExecutor()

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    /** Builds the notification for the current song and state and hands it to [onBuilt]. */
    fun build(onBuilt: (Notification) -> Unit) = onBuilt(create())

    /** Posts the notification again with the current song and state. */
    fun refresh() {
        manager?.notify(NOTIFICATION_ID, create())
    }

    /** Loads the current song's album art in the background and hands it to [onArtwork]. */
    fun updateAsync(onArtwork: (Bitmap?) -> Unit) {
        val music = PlayerManager.getCurrentMusic()
        artworkExecutor.execute {
            val art = music?.let { ImageDecoder.loadBitmap(service, it.albumId) }
            onArtwork(art)
        }
    }

    /** Takes the notification off the screen until the next [refresh]. */
    fun hide() {
        manager?.cancel(NOTIFICATION_ID)
    }

    /** Removes the notification. */
    fun cancel() {
        manager?.cancel(NOTIFICATION_ID)
    }

    /** Uses [art] as the large icon and posts the notification again. */
    fun setArtwork(art: Bitmap?) {
        artwork = art
        refresh()
    }

    private fun create(): Notification {
        val music = PlayerManager.getCurrentMusic()
        val playing = service.player?.isPlaying() == true
        val open = service.packageManager.getLaunchIntentForPackage(service.packageName)
        val builder = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_music_padding)
            .setLargeIcon(artwork ?: BitmapFactory.decodeResource(service.resources, R.drawable.ic_music7pro))
            .setContentTitle(music?.title ?: service.getString(R.string.app_name))
            .setContentText(music?.artist ?: "")
            .setSubText(music?.album)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
            .setOngoing(playing)
            .addAction(R.drawable.ic_select_arrow_thik_left, service.getString(R.string.notification_previous), action("PREV_Music7Pro"))
            .addAction(
                if (playing) R.drawable.notification_pause else R.drawable.notification_play,
                service.getString(if (playing) R.string.notification_pause else R.string.notification_play),
                action("PLAY_PAUSE_Music7Pro")
            )
            .addAction(R.drawable.ic_select_arrow_thik_right, service.getString(R.string.notification_next), action("NEXT_Music7Pro"))
            .addAction(R.drawable.ic_exit, service.getString(R.string.notification_close), action("CLOSE_Music7Pro"))
            .setDeleteIntent(action("CLOSE_Music7Pro"))
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(service, 0, open, PendingIntent.FLAG_IMMUTABLE))
        }
        service.mediaSession?.let { session ->
            builder.setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(session.sessionToken)
                    .setShowActionsInCompactView(0, 1, 2)
            )
        }
        return builder.build()
    }

    private fun action(action: String): PendingIntent =
        PendingIntent.getService(
            service, action.hashCode(),
            Intent(action).setComponent(ComponentName(service, PlayerService::class.java)),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    companion object {
        const val NOTIFICATION_ID = 101
        const val CHANNEL_ID = "music7pro_playback"
    }
}

/** Puts the album art that [Notifier.updateAsync] loaded into the notification. */
class NotificationRefresher(private val notifier: Notifier) : (Bitmap?) -> Unit {
    override fun invoke(art: Bitmap?) = notifier.setArtwork(art)
}
