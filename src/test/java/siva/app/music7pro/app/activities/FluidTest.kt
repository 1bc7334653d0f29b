package siva.app.music7pro.app.activities

import android.content.Context
import com.magicfluids.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Fluid runs on the stand-in renderer and keeps its settings when it pauses. */
@RunWith(RobolectricTestRunner::class)
class FluidTest {

    @Test
    fun startsWithTheChosenPresetAndSavesTheSettingsOnPause() {
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE)
        stored.edit().clear().commit()
        val controller = Robolectric.buildActivity(Fluid::class.java).setup()
        // The preset chosen in the app's settings (the first) is the one in use.
        assertEquals(0, Settings.Current.FluidType)
        assertFalse(stored.contains("FluidType"))

        controller.pause()
        assertTrue(stored.contains("FluidType"))
        assertEquals(Settings.Current.FluidType, stored.getInt("FluidType", -1))
        controller.stop().destroy()
    }
}
