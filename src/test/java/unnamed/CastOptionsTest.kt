package unnamed

import android.content.pm.PackageManager
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.OptionsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Cast framework finds the app's options provider in the manifest and gets its options. The
 * provider joins the build with M7Player, which its options name; until then the test is skipped.
 */
@RunWith(RobolectricTestRunner::class)
class CastOptionsTest {
    @Test
    fun optionsProviderNamedInTheManifestGivesTheOptions() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        val name = info.metaData.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY)!!
        val providerClass = try { Class.forName(name) } catch (e: ClassNotFoundException) { null }
        assertTrue("CastOptionsProvider is not in the build yet", providerClass != null)
        val provider = providerClass!!.getDeclaredConstructor().newInstance() as OptionsProvider

        val options = provider.getCastOptions(app)
        val main = "siva.app.music7pro.app.activities.M7Player"
        assertEquals("YOUR_CAST_RECEIVER_APP_ID", options.receiverApplicationId)
        assertTrue(options.stopReceiverApplicationWhenEndingSession)
        assertEquals(main, options.castMediaOptions!!.expandedControllerActivityClassName)
        assertEquals(main, options.castMediaOptions!!.notificationOptions!!.targetActivityClassName)
    }
}
