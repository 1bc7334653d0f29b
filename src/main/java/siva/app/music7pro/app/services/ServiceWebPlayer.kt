/*
 * Runs a local web server as a foreground service so the web player stays reachable while the app
 * is in the background. onCreate starts the server, creates the notification channel and posts a
 * notification with a stop action, and onDestroy stops the server. Server state is shared through
 * MusicUtils: lastQuery holds the server address that the notification shows, and resultCallback
 * is told of each start and stop. The stop action returns as a start command, which stops the
 * server, clears notifications and stops the service.
 */
package siva.app.music7pro.app.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import siva.app.music7pro.R
import siva.app.music7pro.app.activities.WebPlayer

import unnamed.AppSettings
import unnamed.Logger
import unnamed.MusicUtils
import unnamed.NetworkInfo
import unnamed.SdkVersion
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.WebServer

class ServiceWebPlayer : Service() {

    private val texturesDirectory by lazy { "${filesDir.absolutePath}${StringDecoder.decode(-25702177915012L)}" } // the folder WebPlayer copies the web player's files into
    private var server: WebServer? = null

    private val channelId = "siva.app.music7pro.webPlayer"
    private val channel = NotificationChannel(channelId, "Music 7 Pro - Web Player", NotificationManager.IMPORTANCE_LOW)

    companion object {
        /**
         * Start web player service
         */
        fun startService(context: Context) {
            try {
                // startForegroundService requires the service to call startForeground soon after,
                // which showNotification does from onCreate; a failure to start only shows an
                // error toast.
                context.startForegroundService(Intent(context, ServiceWebPlayer::class.java))
            } catch (e: Exception) {
                ToastHelper.instance.showError(e.localizedMessage)
            }
        }

        /**
         * Stop web player service
         */
        fun stopService(context: Context) {
            context.stopService(Intent(context, ServiceWebPlayer::class.java))
        }
    }

    /**
     * Show foreground service
     */
    private fun showNotification() {
        Logger.trace()
        // Tapping the notification opens the WebPlayer screen.
        val pendingIntent = PendingIntent.getActivity(this, 0, Intent(this, WebPlayer::class.java), PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(AppSettings.getString(R.string.web_player))
            .setContentText(MusicUtils.instance.lastQuery)
            .setSmallIcon(R.drawable.ic_music_7_line)
            .setContentIntent(pendingIntent)
            .addAction(buildStopAction())
            .build()
        try {
            // Id 1 identifies the foreground notification; a failure here is only logged.
            startForeground(1, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Build stop action
     */
    private fun buildStopAction(): NotificationCompat.Action {
        return NotificationCompat.Action.Builder(R.drawable.ic_stop, AppSettings.getString(R.string.stop), createActionIntent("siva.app.music7pro.WebPlayer.Stop")).build()
    }

    /**
     * Create action intent
     */
    private fun createActionIntent(action: String): PendingIntent {
        val intent = Intent()
        intent.action = action
        intent.component = ComponentName(this, ServiceWebPlayer::class.java)
        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same
        // request code 100 and a matching intent.
        var flag = PendingIntent.FLAG_UPDATE_CURRENT
        if (SdkVersion.isAtLeastM()) {
            flag = flag or PendingIntent.FLAG_IMMUTABLE
        }
        return PendingIntent.getService(this, 100, intent, flag)
    }
    /**
     * Start the server
     */
    private fun startServer() {
        Logger.trace()
        server = WebServer(applicationContext)
        server?.setTexturesDirectory(texturesDirectory)
        server?.start()
        MusicUtils.instance.pendingUpdate = true
        // The address is the device IP on port 7077, and it becomes the notification text in
        // showNotification.
        MusicUtils.instance.lastQuery = "http://${NetworkInfo.instance.ipAddress()}:7077" // set last query to server url
        MusicUtils.instance.resultCallback?.invoke(StringDecoder.decode(-25423005040772L), MusicUtils.instance.lastQuery) // invoke state callback, named as WebPlayer compares it
    }

    /**
     * Stop the server
     */
    private fun stopServer() {
        Logger.trace()
        server?.stop()
        server = null
        MusicUtils.instance.pendingUpdate = false
        MusicUtils.instance.lastQuery = null
        MusicUtils.instance.resultCallback?.invoke(StringDecoder.decode(-25538969157764L), null) // invoke state callback, named as WebPlayer compares it
    }

    /**
     * Stop and cleanup
     */
    private fun stopSelfAndCleanup() {
        Logger.trace()
        stopServer()
        // cancelAll clears every notification this app posted, not only the web player's.
        NotificationManagerCompat.from(this).cancelAll()
        // stopService triggers onDestroy, which calls stopServer again; by then server is null, so
        // that call only repeats the resets and the callback.
        ServiceWebPlayer.stopService(this@ServiceWebPlayer)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // The server starts before the notification is built, so lastQuery already holds the
        // address when the notification text is read.
        startServer()
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        showNotification()
    }

    override fun onDestroy() {
        stopServer()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log(intent?.action)
        when (intent?.action) {
            "siva.app.music7pro.WebPlayer.Stop" -> stopSelfAndCleanup()
        }
        // Not sticky, so the server is not restarted after the system kills the service.
        return Service.START_NOT_STICKY
    }
}
