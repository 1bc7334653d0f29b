/*
 * Checks that three player styles each put the current song's title somewhere in their view tree.
 * PlayerManager's queue, index and current song are set once. For each style, in list order, the
 * test builds a fresh activity with a container, calls the style's show into it, drains the main
 * looper, measures and lays out the container at a fixed 1080 by 1920, and drains again. It then
 * searches the fragment found in the container with texts for the title, and the index in the
 * failure message names the style that failed.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import siva.app.music7pro.data.model.Music

/** Styles 2 (deluxe), 10 (circuit board) and 20 (classic), shown as MainPresenter shows them, show the current song's title. */
@RunWith(RobolectricTestRunner::class)
class ClassicDeluxeCircuitStylesTest {

    /**
     * Only song.title is read by the assertion; the other arguments just make up a complete Music.
     */
    private val song = Music("The Artist", 2020, 1, "Current Song Title", "song.mp3", 180000, "The Album", 7, "Music/", 42, "", 0, 0)

    @Test
    fun eachStyleShowsTheCurrentSongTitle() {
        // Shared player state is filled before any style is shown and is not reset between styles,
        // so all three see the same one-song queue at index 0.
        PlayerManager.queue = ArrayList(listOf(song))
        PlayerManager.currentIndex = 0
        PlayerManager.currentMusic = song
        // Each entry adapts one style's show to a common shape: the container id, fragment manager
        // and helper vary per run, while the last two arguments stay null for all three.
        val styles: List<(Int, FragmentManager, MusicHelper) -> Unit> = listOf(
            { c, fm, h -> PlayerDeluxeFragment.show(c, fm, h, null, null) },
            { c, fm, h -> CircuitBoardPlayerFragment.show(c, fm, h, null, null) },
            { c, fm, h -> PlayerClassic.show(c, fm, h, null, null) },
        )
        for ((i, show) in styles.withIndex()) {
            // A new activity per style keeps one style's fragment out of the container the next
            // one uses.
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // generateViewId gives the container an id that findFragmentById can look up later.
            val container = FrameLayout(activity).apply { id = View.generateViewId() }
            activity.setContentView(container)
            // The helper is built with all three arguments null, so each style must render with it
            // in that state.
            show(container.id, activity.supportFragmentManager, MusicHelper(null, null, null))
            // Draining runs the pending fragment transaction, so the fragment's view exists before
            // layout.
            shadowOf(Looper.getMainLooper()).idle()
            // Measuring and laying out at an exact size lets size-dependent setup in the styles
            // run before the texts are read.
            container.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
            )
            container.layout(0, 0, 1080, 1920)
            // A second drain runs anything posted during layout.
            shadowOf(Looper.getMainLooper()).idle()
            val shown = activity.supportFragmentManager.findFragmentById(container.id)!!
            // contains needs the whole text of one TextView to equal the title, so a title inside
            // a longer text would not count.
            assertTrue("style $i shows the song title", texts(shown.requireView()).contains(song.title))
        }
    }

    /**
     * Depth-first walk: a TextView is matched before ViewGroup, and any other view, such as an
     * image, adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
