/*
 * Robolectric tests of the Visualization activity. They reach its view binding by reflection,
 * press its buttons and switch, and read the results back from AppResources.prefs(), the count and
 * name labels, started activities, toasts and the fragment manager. Each test builds the activity
 * with setup(), which takes it through to resumed. It idles the main looper before checking
 * fragments, dialogs or started screens, since these land only once posted work runs.
 */
package siva.app.music7pro.app.activities

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import siva.app.music7pro.R
import unnamed.AppResources
import unnamed.FullScreenDialog
import unnamed.VisualizationBinding
import unnamed.VisualizerFragment

/** The visualizations screen steps through its 22 modes and keeps its colour and background choices. */
@RunWith(RobolectricTestRunner::class)
class VisualizationTest {

    private fun binding(activity: Visualization): VisualizationBinding {
        // The binding is a lazy delegated property kept in the field binding$delegate as a Lazy.
        // Reading its value gives the same binding the activity shows, so clicks made on it reach
        // the activity's listeners.
        val f = Visualization::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
        return (f.get(activity) as Lazy<*>).value as VisualizationBinding
    }

    @Test
    fun nextAndPreviousWrapAroundTheModes() {
        // Starts at 22, the last of the 22 modes, so a single Next has to wrap.
        AppResources.prefs().setIndex(22)
        val activity = Robolectric.buildActivity(Visualization::class.java).setup().get()
        val b = binding(activity)
        assertEquals("22 / 22", b.tvCount.text.toString())
        assertEquals(AppResources.getString(R.string.vz_nier_compound_3), b.tvName.text.toString())

        // Next from 22 wraps to 1, and the stored index, the "1 / 22" label and the name all
        // follow it.
        b.btnNext.performClick()
        assertEquals(1, AppResources.prefs().index)
        assertEquals("1 / 22", b.tvCount.text.toString())
        assertEquals(AppResources.getString(R.string.vz_circle_line), b.tvName.text.toString())

        // Two steps back from 1: the first wraps to 22 and the second lands on 21.
        b.btnPrev.performClick()
        b.btnPrev.performClick()
        assertEquals(21, AppResources.prefs().index)
        assertEquals(AppResources.getString(R.string.vz_nier_compound_2), b.tvName.text.toString())
        ShadowLooper.idleMainLooper()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(VisualizerFragment.tag()))
    }

    @Test
    fun mediaBackgroundAndColourAreStored() {
        AppResources.prefs().setMediaBackground(false)
        val activity = Robolectric.buildActivity(Visualization::class.java).setup().get()
        val b = binding(activity)
        assertFalse(b.mediaBgRow.sSwitch.isSwitchOn)
        // Setting the switch in code, with no click, is enough to store the preference.
        b.mediaBgRow.sSwitch.isSwitchOn = true
        assertTrue(AppResources.prefs().mediaBackground)

        b.btnColor.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.any { it is FullScreenDialog })
    }

    @Test
    fun withoutRecordAudioThePermissionScreenOpens() {
        // No RECORD_AUDIO is granted in this test, so Robolectric reports it as denied.
        val activity = Robolectric.buildActivity(Visualization::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(PermissionManager::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertEquals(AppResources.getString(R.string.perms_req_visualizations), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withRecordAudioTheVisualizerShowsWithoutAsking() {
        // Granted before the activity is built, so its start already sees the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(Visualization::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(VisualizerFragment.tag()))
    }
}
