/*
 * Exercises the default player through reflection, so the test compiles whether or not
 * unnamed.PlayerDefault is present; setUp fails its first assertion when the class cannot be
 * loaded. setUp builds a PlaybackFixture with three songs, a fresh activity whose content is a
 * container, and dynamic-proxy stubs for PlayerHost and PlaybackController. It then attaches a
 * MusicHelper, fills PlayerManager's queue and calls the companion's show into the container.
 * Clicks and queue changes are followed by fx.idle, so their effects on fx.engine or on started
 * activities can be read afterwards.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import siva.app.music7pro.R
import java.lang.reflect.Proxy

/**
 * The default player (style 0): its play/pause and next buttons act on the playback engine, and an
 * empty queue sends the user to NoMediaFound. PlayerDefault joins the build once its list helpers
 * exist; until then the tests are skipped.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultPlayerTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: PlaybackFixture
    private lateinit var activity: FragmentActivity
    private lateinit var helper: MusicHelper
    private lateinit var controller: PlaybackController
    /**
     * Looked up once per test instance, and null when the class is missing.
     */
    private val playerDefault: Class<*>? = try {
        Class.forName("unnamed.PlayerDefault")
    } catch (e: ClassNotFoundException) {
        null
    }

    /**
     * The proxy answers each call by method name from answers. Any other method returns false when
     * it returns a primitive boolean, since a proxy cannot return null there, and null otherwise.
     */
    private fun <T> stub(type: Class<T>, answers: Map<String, Any>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            answers[method.name] ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        })

    @Before
    fun setUp() {
        assertTrue("PlayerDefault is not in the build yet", playerDefault != null)
        fx = PlaybackFixture(folder.root, listOf("Alpha", "Bravo", "Charlie"))
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = CONTAINER })
        // getActivity and getContext2 are the getter names the proxy receives, and both return the
        // real activity.
        val host = stub(PlayerHost::class.java, mapOf("getActivity" to activity as Activity, "getContext2" to activity))
        // getActivityView hands back the host stub, so code that reaches the activity through the
        // controller gets the real one.
        controller = stub(PlaybackController::class.java, mapOf("getActivityView" to host))
        helper = MusicHelper(controller, null, null)
        // attach runs and settles before the queue and the current song are set.
        helper.attach()
        fx.idle()
        PlayerManager.setQueue(fx.songs)
        PlayerManager.currentMusic = fx.songs[0]
        // show is reached through the companion's static Companion field. Its parameter types must
        // match the declaration exactly, with Function0 standing for the function-typed last
        // argument, which is passed as null.
        val companion = playerDefault!!.getField("Companion").get(null)
        companion.javaClass.getMethod(
            "show", Int::class.javaPrimitiveType, FragmentManager::class.java, MusicHelper::class.java,
            PlaybackController::class.java, Function0::class.java
        ).invoke(companion, CONTAINER, activity.supportFragmentManager, helper, controller, null)
        fx.idle()
    }

    @After
    fun tearDown() {
        // Guarded because setUp can fail before fx is assigned.
        if (::fx.isInitialized) fx.close()
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        fx.idle()
    }

    @Test
    fun playPauseAndNextButtonsActOnTheEngine() {
        // The first tap starts Alpha, next moves to Bravo, and the second tap pauses.
        click(R.id.ivPlayPause)
        assertTrue(fx.engine.isPlaying())
        assertEquals("Alpha", fx.engine.currentMusic()?.title)
        click(R.id.acibNext)
        assertEquals("Bravo", fx.engine.currentMusic()?.title)
        click(R.id.ivPlayPause)
        assertFalse(fx.engine.isPlaying())
    }

    @Test
    fun anEmptyQueueShowsNoMediaFound() {
        PlayerManager.setQueue(emptyList())
        var next: android.content.Intent? = null
        // Polls up to 100 times with 20 ms pauses, about two seconds, because the redirect can
        // arrive only after several idles.
        for (i in 0 until 100) {
            fx.idle()
            next = shadowOf(activity).nextStartedActivity
            if (next != null) break
            Thread.sleep(20)
        }
        // The class is compared by name, so the test needs no reference to NoMediaFound.
        assertEquals("siva.app.music7pro.app.activities.NoMediaFound", next?.component?.className)
    }

    private companion object {
        /**
         * The same constant is the container's id in setUp and the target passed to show.
         */
        const val CONTAINER = 0x7f0f0001
    }
}
