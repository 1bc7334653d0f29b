/*
 * Drives the shared dialogs inside a Robolectric activity. Each test shows a dialog through the
 * host's fragment manager and lets the main looper run so the fragment commits. It then works the
 * dialog's own views and checks both the callback's result and that the fragment manager is empty
 * again. The item list is reached through the AlertDialog inside ItemDialog; the three-button
 * prompt is reached through its binding.
 */
package siva.app.music7pro.app.activities

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.FullScreenDialog
import unnamed.ItemDialog
import unnamed.Sheet3Buttons

/** The dialogs many screens use: the item list, the prompt with up to three buttons. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    /**
     * Feedback only serves as a FragmentActivity; setup() creates, starts and resumes it, so its
     * supportFragmentManager can commit the dialogs.
     */
    private fun host(): FragmentActivity = Robolectric.buildActivity(Feedback::class.java).setup().get()

    /**
     * Depth-first search for the first descendant of the given type; returns null when none
     * matches.
     */
    private fun <T : View> ViewGroup.find(type: Class<T>): T? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (type.isInstance(child)) return type.cast(child)
            if (child is ViewGroup) child.find(type)?.let { return it }
        }
        return null
    }

    @Test
    fun itemDialogPassesTheTappedPositionAndCloses() {
        val activity = host()
        var picked = -1
        ItemDialog(listOf("Title A-Z", "Title Z-A", "Album A-Z"), { picked = it }, "Sort By")
            .show(activity.supportFragmentManager)
        // show commits the fragment asynchronously; idling the main looper runs that commit so the
        // fragment and its dialog exist before they are looked up.
        ShadowLooper.idleMainLooper()
        // single() also fails if more than one fragment was added.
        val dialog = activity.supportFragmentManager.fragments.single() as ItemDialog
        val list = (dialog.dialog as androidx.appcompat.app.AlertDialog).listView
        assertEquals(3, list.adapter.count)
        assertEquals("Title Z-A", list.adapter.getItem(1))
        // Tapping row 1 must report 1, the index into the list given to the dialog, whose label
        // here is "Title Z-A".
        list.performItemClick(list, 1, 1L)
        ShadowLooper.idleMainLooper()
        assertEquals(1, picked)
        // An empty fragment list shows the dialog dismissed itself after the tap.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun promptShowsOnlyTheButtonsWithActionsAndRunsTheTappedOne() {
        val activity = host()
        var rated = false
        var later = false
        // The middle label and action are null, so that button must be hidden; the other two
        // actions record whether they ran.
        val prompt = Sheet3Buttons("Rate", "Do you like it?", "Rate now", null, "Not now", { rated = true }, null, { later = true })
        prompt.showSheet(activity.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        val b = prompt.binding
        assertEquals("Rate", b.tvTitle.text.toString())
        assertEquals("Rate now", b.btnTop.text.toString())
        assertEquals(View.VISIBLE, b.btnTop.visibility)
        assertEquals(View.GONE, b.btnMiddle.visibility)
        assertEquals("Not now", b.btnBottom.text.toString())
        b.btnTop.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(rated)
        // Only the tapped button's action runs, and the sheet dismisses itself afterwards.
        assertFalse(later)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
