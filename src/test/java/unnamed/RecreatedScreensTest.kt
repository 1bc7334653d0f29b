/*
 * Builds a bare AppCompatActivity, puts fragments into its support fragment manager, recreates the
 * activity and checks what that manager holds afterwards. A restored MusicCoverFragment must start
 * an image load into its cover view, while the two list dialogs must not come back at all.
 */
package unnamed

import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music

/** What a screen shows when the system makes it again (a configuration change, a restored process). */
@RunWith(RobolectricTestRunner::class)
class RecreatedScreensTest {
    private val song = Music("The Artist", 2020, 1, "Title", "song.mp3", 180000, "The Album", 7, "Music/", 42, "", 0, 0)

    /**
     * Runs every task queued on the paused main looper, so work posted during recreation finishes
     * before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aCoverPageMadeAgainLoadsItsSongsCover() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val page = MusicPagerAdapter(screen.get().supportFragmentManager, listOf(song)).getItem(0)
        // commitNow adds the page at once, so it is part of the state that recreate saves and
        // restores.
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        screen.recreate()
        idle()
        val again = screen.get().supportFragmentManager.fragments.filterIsInstance<MusicCoverFragment>().single()
        val cover = again.requireView().findViewById<ImageView>(R.id.ivCover)
        // A non-null tag under Glide's view-target id shows that a request was bound to the view;
        // the test does not wait for any pixels.
        assertNotNull(cover.getTag(R.id.glide_custom_view_target_tag))
    }

    @Test
    fun listDialogsOpenWhenTheScreenIsMadeAgainClose() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ItemDialog(listOf("One", "Two"), {}, "Pick").show(screen.get().supportFragmentManager)
        SelectorDialog(listOf("Rock", "Jazz"), screen.get().supportFragmentManager, "Genres", { it }) {}.show()
        idle()
        // Both dialogs are fragments in the manager before recreation, so a count of zero
        // afterwards means neither was restored.
        assertEquals(2, screen.get().supportFragmentManager.fragments.size)
        screen.recreate()
        idle()
        assertEquals(0, screen.get().supportFragmentManager.fragments.size)
    }
}
