package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import siva.app.music7pro.R
import siva.app.music7pro.app.activities.WebPlayer
import siva.app.music7pro.app.services.ServiceWebPlayer

/** The web player's screen follows the state its service reports: the address while on, "not running" after. */
@RunWith(RobolectricTestRunner::class)
class WebPlayerStatusTest {

    @After
    fun tearDown() {
        System.clearProperty(NetworkInfo.ADDRESS_PROPERTY)
    }

    @Test
    fun theScreenShowsTheAddressAfterStartAndNotRunningAfterStop() {
        val app = RuntimeEnvironment.getApplication()
        MusicUtils.instance.pendingUpdate = false // the web player isn't running (other tests set it)
        System.setProperty(NetworkInfo.ADDRESS_PROPERTY, "127.0.0.1")
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        )
        val activity = Robolectric.buildActivity(WebPlayer::class.java).setup().get()
        val status = activity.findViewById<TextView>(R.id.tvWebPlayerStatus)
        val address = activity.findViewById<TextView>(R.id.tvWebPlayerAddress)
        fun waiting() = (activity as AppCompatActivity).supportFragmentManager.fragments.any { it is FullScreenDialog }

        activity.findViewById<View>(R.id.btnStartStop).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(waiting())
        val service = Robolectric.buildService(ServiceWebPlayer::class.java, shadowOf(app).nextStartedService).create()
        try {
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(app.getString(R.string.running_at), status.text.toString())
            assertEquals(View.VISIBLE, address.visibility)
            assertEquals("http://127.0.0.1:7077", address.text.toString())
            assertFalse(waiting())

            activity.findViewById<View>(R.id.btnStartStop).performClick()
        } finally {
            service.destroy()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.not_running), status.text.toString())
        assertEquals(View.GONE, address.visibility)
        assertFalse(waiting())
    }
}
