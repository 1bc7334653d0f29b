/*
 * Opens two theme fragments in the content view of a bare AppCompatActivity and taps rows in their
 * lists. Nothing lays the lists out on its own here, so listIn measures each one and lays it out
 * at 1080 by 1920, which creates view holders for findViewHolderForAdapterPosition. Each tap is
 * followed by idling the main looper before the saved preference is read back through
 * AppResources.prefs.
 */
package unnamed

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The tabs of the themes screen that need no purchase: a list style tapped (30..37) becomes the
 * saved list style, a font tapped becomes the saved font that the app's text views take.
 */
@RunWith(RobolectricTestRunner::class)
class ThemesTabsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own resumed activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun listIn(root: View, id: Int): RecyclerView {
        val list = root.findViewById<RecyclerView>(id)
        // Exact measure specs plus layout() create the rows that a real window would otherwise lay
        // out.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun aListStyleChosenBecomesTheSavedListStyle() {
        // The list style starts at 30 before the fragment opens.
        AppResources.prefs().setListStyle(30)
        ListStyleFragment.show(android.R.id.content, activity.supportFragmentManager)
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ListStyleFragment>().single()
        val list = listIn(fragment.requireView(), siva.app.music7pro.R.id.rvLayList)
        // The list offers 8 styles, matching the range 30..37.
        assertEquals(8, list.adapter!!.itemCount)
        // Tapping position 3 is expected to save 33, so a position maps to 30 + position.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idle()
        assertEquals(33, AppResources.prefs().getListStyle())
    }

    @Test
    fun aFontChosenIsSavedAndTakenByTheText() {
        FontsFragment.show(android.R.id.content, activity.supportFragmentManager)
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FontsFragment>().single()
        val list = listIn(fragment.requireView(), siva.app.music7pro.R.id.rvFonts)
        val count = list.adapter!!.itemCount
        // The second font is chosen when there is more than one; otherwise position 0 is the only
        // choice.
        val pos = if (count > 1) 1 else 0
        list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        idle()
        // The title is read after the click, from the same row that was tapped.
        val title = (list.findViewHolderForAdapterPosition(pos)!!.itemView
            .findViewById<android.widget.TextView>(siva.app.music7pro.R.id.title)).text.toString()
        assertEquals(title, AppResources.prefs().currentFont().name)
        // the app's text views take the chosen font
        val chosen = AppResources.prefs().currentFont().loadTypeface(activity)
        org.junit.Assert.assertNotNull(chosen)
        // assertSame requires the very Typeface instance that loadTypeface returned, not just an
        // equal one.
        org.junit.Assert.assertSame(chosen, siva.app.music7pro.ui.views.Txt(activity).typeface)
    }
}
