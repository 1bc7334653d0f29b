/*
 * Builds a MusicHelper over proxy implementations of PlaybackController and PlayerHost on a bare
 * Activity, binds it to the fixture's service, and attaches ButtonBinder click handlers to plain
 * Views. Each test clicks those views and idles the looper before it reads the engine and the
 * modes stored in settings. The fixture registers the service's binder for bindService, so the
 * fixture has to be built before the helper attaches.
 */
package unnamed

import android.app.Activity
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * The player's buttons (ButtonBinder) act on the playback engine through MusicHelper, which binds
 * the playback service from the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerButtonsTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: PlaybackFixture
    private lateinit var activity: Activity
    private lateinit var helper: MusicHelper
    private lateinit var buttons: ButtonBinder

    /** An implementation of [type] whose getActivity()/getActivityView() answer [answers] and whose other members do nothing. */
    private fun <T> stub(type: Class<T>, answers: Map<String, Any>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            answers[method.name] ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        })

    /**
     * Creates a new View on the test activity and lets the caller attach one ButtonBinder handler;
     * the view is never added to a layout, so only performClick triggers it.
     */
    private fun button(bind: (View) -> Unit) = View(activity).also(bind)

    @Before
    fun setUp() {
        fx = PlaybackFixture(folder.root, listOf("Alpha", "Bravo", "Charlie"))
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // getContext2 is answered as well as getActivity; any other method returns false when its
        // return type is boolean and null otherwise.
        val host = stub(PlayerHost::class.java, mapOf("getActivity" to activity, "getContext2" to activity))
        // The controller's getActivityView returns the host above, which links the helper and the
        // buttons to the activity.
        val controller = stub(PlaybackController::class.java, mapOf("getActivityView" to host))
        helper = MusicHelper(controller, null, null)
        // attach() binds the service; the idle lets the connection finish before the helper is
        // used.
        helper.attach()
        fx.idle()
        buttons = ButtonBinder(activity, helper, controller)
        // The queue and current song are set directly, so the play button has Alpha to start.
        PlayerManager.setQueue(fx.songs)
        PlayerManager.currentMusic = fx.songs[0]
    }

    @After
    fun tearDown() = fx.close()

    @Test
    fun theHelperIsBoundToTheService() {
        assertNotNull(helper.engine)
        assertTrue(helper.serviceBinding!!.isBound)
    }

    @Test
    fun playButtonPlaysAndPausesTheCurrentSong() {
        // The same view is clicked twice: the first click starts Alpha, and the second pauses it
        // without changing the song.
        val play = button { buttons.bindPlayClick(it, null) }
        play.performClick()
        fx.idle()
        assertTrue(fx.engine.isPlaying())
        assertEquals("Alpha", fx.engine.currentMusic()?.title)

        play.performClick()
        fx.idle()
        assertFalse(fx.engine.isPlaying())
        assertEquals("Alpha", fx.engine.currentMusic()?.title)
    }

    @Test
    fun nextAndPreviousButtonsSkip() {
        // Playback is started first, so next and previous act on a playing song; next from Alpha
        // at index 0 goes to Bravo.
        button { buttons.bindPlayClick(it, null) }.performClick()
        fx.idle()
        button { buttons.bindNextClick(it, null) }.performClick()
        fx.idle()
        assertEquals("Bravo", fx.engine.currentMusic()?.title)
        assertTrue(fx.engine.isPlaying())

        button { buttons.bindPrevClick(it, null) }.performClick()
        fx.idle()
        assertEquals("Alpha", fx.engine.currentMusic()?.title)
    }

    @Test
    fun repeatAndShuffleButtonsSwitchTheModes() {
        button { buttons.bindPlayClick(it, null) }.performClick()
        fx.idle()
        // The repeat and shuffle modes are asserted right after each click, with no looper idle in
        // between.
        button { buttons.bindRepeatClick(it, null) }.performClick()
        assertEquals(PlaybackStateCompat.REPEAT_MODE_ONE, AppResources.settings().repeatMode())
        button { buttons.bindShuffle(it) }.performClick()
        assertEquals(PlaybackStateCompat.SHUFFLE_MODE_ALL, AppResources.settings().shuffleMode())
    }
}
