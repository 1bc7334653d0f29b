/*
 * Builds MenuDialog over the first fifteen MenuKind values, each entry titled with its kind's
 * name, and records every kind the dialog reports. open shows the dialog, finds its single
 * FullScreenDialog, binds its view and lays out the options grid. Each test reopens the menu
 * before every tap, because choosing an entry closes it.
 */
package unnamed

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import siva.app.music7pro.R

/** The main menu: each entry and fixed row hands its kind to the presenter and closes the menu. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val chosen = ArrayList<MenuKind>()
    /**
     * The titles are the kind names, so each row's text identifies its entry.
     */
    private val entries = MenuKind.values().take(15).map { MenuItem(it.name, 0, it) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): DrawerLayoutBinding {
        MenuDialog(activity.supportFragmentManager, activity, entries) { chosen.add(it.kind) }
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<FullScreenDialog>().single()
        val binding = DrawerLayoutBinding.bind(dialog.requireView())
        // The grid is laid out 4000 px tall, leaving room for all fifteen rows, so each index has
        // a view holder.
        binding.laySlideMenu.rvOptions.measure(0, 0)
        binding.laySlideMenu.rvOptions.layout(0, 0, 1080, 4000)
        return binding
    }

    private fun menuShown() = activity.supportFragmentManager.fragments.any { it is FullScreenDialog }

    @Test
    fun everyEntryOpensItsKindAndClosesTheMenu() {
        for ((index, entry) in entries.withIndex()) {
            val binding = open()
            val grid: RecyclerView = binding.laySlideMenu.rvOptions
            assertEquals(entries.size, grid.adapter!!.itemCount)
            val holder = grid.findViewHolderForAdapterPosition(index)!!
            val item = SlideMenuItemBinding.bind(holder.itemView)
            assertEquals(entry.title, item.tvTitle.text.toString())
            item.tvTitle.performClick()
            idle()
            assertEquals(entry.kind, chosen.last())
            assertTrue(!menuShown())
        }
        // The recorded kinds must match the entries in order, one per tap, with no extra reports.
        assertEquals(entries.map { it.kind }, chosen)
    }

    @Test
    fun fixedRowsChangeModeHomeAndSubscribe() {
        open().laySlideMenu.tvChangeMode.performClick(); idle()
        open().laySlideMenu.rowHome.performClick(); idle()
        val binding = open()
        // Billing has reported no subscription: the row offers one
        assertEquals(activity.getString(R.string.fdm_subscribe), binding.laySlideMenu.tvSubscription.text.toString())
        binding.laySlideMenu.tvSubscription.performClick(); idle()
        // Only the three fixed-row kinds are recorded, in the order they were tapped.
        assertEquals(listOf(MenuKind.CHANGE_MODE, MenuKind.HOME, MenuKind.SUBSCRIBE), chosen)
        assertTrue(!menuShown())
    }
}
