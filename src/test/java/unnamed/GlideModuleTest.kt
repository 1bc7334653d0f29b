/*
 * Reads the log level from Glide's internal GlideContext, reached by reflection because
 * getGlideContext is not public, after Glide.get creates the instance for the application.
 */
package unnamed

import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Glide starts with the app's module applied (its error-level logging shows it). */
@RunWith(RobolectricTestRunner::class)
class GlideModuleTest {
    @Test
    fun glideStartsWithTheAppModule() {
        val glide = Glide.get(RuntimeEnvironment.getApplication())
        val context = Glide::class.java.getDeclaredMethod("getGlideContext")
            .apply { isAccessible = true }.invoke(glide) as GlideContext
        assertEquals(Log.ERROR, context.logLevel)
    }
}
