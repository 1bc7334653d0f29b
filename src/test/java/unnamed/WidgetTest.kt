/*
 * Checks that both home-screen widgets show the current song's title once PlaybackFixture plays
 * it. The provider classes are found by name through reflection, so this file compiles whether or
 * not they exist, and setUp asserts that both were found before building the fixture with Alpha
 * and Bravo. tearDown clears the widget references that MusicUtils holds, so they do not carry
 * over into later tests.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import siva.app.music7pro.R

/**
 * A widget put on the home screen asks the running service for the song and shows its title. The
 * widgets join the build with M7Player, which they open; until then the test is skipped.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: PlaybackFixture

    /**
     * Returns null when no class of that name is present; asSubclass throws if the class found is
     * not an AppWidgetProvider.
     */
    private fun provider(name: String): Class<out AppWidgetProvider>? = try {
        Class.forName("siva.app.music7pro.ui.widgets.$name").asSubclass(AppWidgetProvider::class.java)
    } catch (e: ClassNotFoundException) {
        null
    }

    private val auto = provider("M7WidgetAuto")
    private val black = provider("M7WidgetBlack")

    @Before
    fun setUp() {
        // The fixture is built only after both providers were found; tearDown checks isInitialized
        // for the case where this fails.
        assertTrue("the widgets are not in the build yet", auto != null && black != null)
        fx = PlaybackFixture(folder.root, listOf("Alpha", "Bravo"))
    }

    @After
    fun tearDown() {
        MusicUtils.autoWidget = null
        MusicUtils.blackWidget = null
        if (::fx.isInitialized) fx.close()
    }

    @Test
    fun widgetsShowTheCurrentSong() {
        // songs[1] is Bravo, the second of the two titles the fixture was built with.
        fx.play(fx.songs[1])
        val widgets = shadowOf(AppWidgetManager.getInstance(fx.app))
        // Each widget gets its own id and layout from the shadow widget manager.
        val ids = listOf(widgets.createWidget(auto, R.layout.widget_auto), widgets.createWidget(black, R.layout.widget_black))
        // Idling lets the widgets' update requests reach the service and come back before their
        // views are read.
        fx.idle()
        for (id in ids) {
            assertEquals("Bravo", widgets.getViewFor(id).findViewById<TextView>(R.id.tvName).text.toString())
        }
    }
}
