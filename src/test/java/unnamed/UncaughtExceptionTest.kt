package unnamed

import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import siva.app.music7pro.app.activities.CrashView

/** An exception the main thread of the running app doesn't catch opens CrashView with its trace. */
@RunWith(RobolectricTestRunner::class)
class UncaughtExceptionTest {

    @Test
    fun anExceptionOnTheMainThreadOpensCrashViewWithItsTrace() {
        val app = RuntimeEnvironment.getApplication()
        val main = Looper.getMainLooper().thread
        val error = IllegalStateException("the queue is gone")
        val thrown = try {
            Handler(Looper.getMainLooper()).post { throw error }
            shadowOf(Looper.getMainLooper()).idle()
            null
        } catch (e: IllegalStateException) {
            e
        }
        assertSame(error, thrown)
        // What the runtime does with an exception that leaves the main thread's loop.
        main.uncaughtExceptionHandler!!.uncaughtException(main, error)

        val crash = shadowOf(app).nextStartedActivity
        assertEquals(CrashView::class.java.name, crash.component?.className)
        assertEquals("CRASH_VIEW", crash.getStringExtra("Action"))
        assertEquals("IllegalStateException", crash.getStringExtra("LOG_TITLE"))
        assertEquals(error.stackTraceToString(), crash.getStringExtra("LOG_EXTRA"))
    }
}
