package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import siva.app.music7pro.R
import siva.app.music7pro.app.activities.WebPlayer
import siva.app.music7pro.app.services.ServiceWebPlayer

/**
 * The web player's button starts ServiceWebPlayer, whose server sends the page WebPlayer copied, the
 * song list and a song's bytes to a plain HTTP client on this machine; the button again stops it. The
 * screen follows the state the service reports: the address while on, "not running" after.
 */
@RunWith(RobolectricTestRunner::class)
class WebPlayerTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // The address property is set for each test in openScreen, so it is cleared here rather
        // than left for other tests.
        System.clearProperty(NetworkInfo.ADDRESS_PROPERTY)
    }

    @Test
    fun servesThePageTheSongsAndASongWhileOn() {
        val media = MediaFolder(folder.newFolder("music"))
        val song = media.song("Rock/a.wav", "Alpha", "Ann", "Stones")
        val activity = openScreen()
        val toggle = activity.findViewById<View>(R.id.btnStartStop)!!
        toggle.performClick()
        // The service is created from the intent the click recorded, because Robolectric does not
        // start services on its own.
        val service = Robolectric.buildService(ServiceWebPlayer::class.java, shadowOf(app).nextStartedService).create()
        try {
            // While the server runs, MusicUtils holds the pending flag and the address the screen
            // shows.
            assertTrue(MusicUtils.isPendingUpdate)
            assertEquals("http://127.0.0.1:7077", MusicUtils.getLastQuery())

            val page = String(get("/"))
            // The page must contain the call that loads the song list from /songs.
            assertTrue(page, page.contains("fetch('/songs')"))
            val songs = JSONArray(String(get("/songs")))
            assertEquals(1, songs.length())
            assertEquals("Alpha", songs.getJSONObject(0).getString("title"))
            // The song's id from the list is used in the path, and the served bytes must equal the
            // file on disk.
            assertArrayEquals(song.readBytes(), get("/songs/" + songs.getJSONObject(0).getLong("id")))

            // A second click records a stop request for the same service class.
            toggle.performClick()
            assertEquals(ServiceWebPlayer::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        } finally {
            service.destroy()
            media.close()
        }
        // Once the service has been destroyed, the flag is cleared.
        assertFalse(MusicUtils.isPendingUpdate)
        // A ConnectException shows that nothing listens on the port any more; any answer reaches
        // the throw, or fails the status assertion, instead.
        try {
            get("/")
            throw AssertionError("the server still answers")
        } catch (e: ConnectException) {
            // stopped
        }
    }

    @Test
    fun theScreenShowsTheAddressAfterStartAndNotRunningAfterStop() {
        MusicUtils.instance.pendingUpdate = false // the web player isn't running (other tests set it)
        val activity = openScreen()
        val status = activity.findViewById<TextView>(R.id.tvWebPlayerStatus)
        val address = activity.findViewById<TextView>(R.id.tvWebPlayerAddress)
        // A FullScreenDialog in the fragment list means the screen is still waiting for the
        // service.
        fun waiting() = activity.supportFragmentManager.fragments.any { it is FullScreenDialog }

        activity.findViewById<View>(R.id.btnStartStop).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Right after the click, and before the service exists, the screen shows the waiting
        // dialog.
        assertTrue(waiting())
        val service = Robolectric.buildService(ServiceWebPlayer::class.java, shadowOf(app).nextStartedService).create()
        try {
            // Idling delivers the service's state to the screen, which then swaps the dialog for
            // the address.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(app.getString(R.string.running_at), status.text.toString())
            assertEquals(View.VISIBLE, address.visibility)
            assertEquals("http://127.0.0.1:7077", address.text.toString())
            assertFalse(waiting())

            activity.findViewById<View>(R.id.btnStartStop).performClick()
        } finally {
            service.destroy()
        }
        // After destroy, idling lets the screen take the stopped state.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.not_running), status.text.toString())
        assertEquals(View.GONE, address.visibility)
        assertFalse(waiting())
    }

    /** The web player's screen, on a Wi-Fi network whose address is this machine's. */
    private fun openScreen(): WebPlayer {
        // The server's address comes from this property, so the screen shows the loopback address.
        System.setProperty(NetworkInfo.ADDRESS_PROPERTY, "127.0.0.1")
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network is given Wi-Fi transport, so the screen treats the device as on
        // Wi-Fi.
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        )
        return Robolectric.buildActivity(WebPlayer::class.java).setup().get()
    }

    private fun get(path: String): ByteArray {
        // Every request goes to port 7077 on the loopback address. The response must be 200, and
        // the path is the failure message.
        val connection = URL("http://127.0.0.1:7077$path").openConnection() as HttpURLConnection
        try {
            assertEquals(path, 200, connection.responseCode)
            return connection.inputStream.use { it.readBytes() }
        } finally {
            // disconnect runs even when the status check fails, so no connection stays open.
            connection.disconnect()
        }
    }
}
