/*
 * Exercises the song options dialog, the list-style dialog and the light player's heart, on a
 * PlaybackFixture with three songs and a bare AppCompatActivity. setUp empties the database and
 * the favourites, then wires a MusicHelper to a proxied PlaybackController whose activity view is
 * a proxied PlayerHost that hands back the test activity. Options are chosen by their position in
 * the list dialog. Results that land later, such as favourites and deletion, are awaited by
 * polling.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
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
import siva.app.music7pro.M7App
import siva.app.music7pro.R
import java.io.File
import java.lang.reflect.Proxy

/**
 * The options of a song: play next, favourite, its details, the tag editor, share and delete; and
 * the list-style choice of the song lists.
 */
@RunWith(RobolectricTestRunner::class)
class SongActionsTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: PlaybackFixture
    private lateinit var activity: AppCompatActivity
    private lateinit var helper: MusicHelper
    private lateinit var controller: PlaybackController

    @Before
    fun setUp() {
        fx = PlaybackFixture(folder.root, listOf("Alpha", "Bravo", "Charlie"))
        // The tables are emptied on a separate thread that is joined before going on, so no test
        // starts with stored rows.
        val clear = Thread { M7App.getDatabase().clearAllTables() }
        clear.start()
        clear.join()
        PlayerManager.favorites.clear()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Apart from the two methods that return the activity, every PlayerHost method returns
        // false for a primitive boolean result and null otherwise.
        val host = Proxy.newProxyInstance(PlayerHost::class.java.classLoader, arrayOf(PlayerHost::class.java)) { _, method, _ ->
            if (method.name == "getActivity" || method.name == "getContext2") activity
            else if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        }
        controller = Proxy.newProxyInstance(PlaybackController::class.java.classLoader, arrayOf(PlaybackController::class.java)) { _, method, _ ->
            if (method.name == "getActivityView") host else if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as PlaybackController
        helper = MusicHelper(controller, null, null)
        helper.attach()
        PlayerManager.bindViewModels(activity)
        fx.idle()
    }

    @After
    fun tearDown() = fx.close()

    private fun dialog(tag: String): AlertDialog {
        fx.idle()
        // Looks up the dialog fragment by its tag, which callers pass as the dialog's class name.
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
    }

    private fun choose(tag: String, position: Int) {
        val list: ListView = dialog(tag).listView
        // Simulates a tap on a row: the row view comes from the adapter, together with that
        // position's item id.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        fx.idle()
    }

    /** Opens the options of [title] and picks the option at [position]. */
    private fun option(title: String, position: Int, onDelete: (() -> Unit)? = null) {
        val music = fx.songs.first { it.title == title }
        TrackOptionsDialog(activity, activity.supportFragmentManager, helper, music, controller, onDelete)
        choose(ItemDialog::class.java.name, position)
    }

    /**
     * Polls for up to five seconds, running due main-looper tasks between short sleeps so results
     * posted back to the main thread can arrive; check throws IllegalStateException on timeout.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "condition not met within 5 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun optionsOfASong() {
        fx.play(fx.songs[0])

        // Play next: after the song playing
        option("Charlie", 0)
        // Play next on Charlie inserts a copy right after the playing Alpha, while the original
        // Charlie stays at the end.
        assertEquals(listOf("Alpha", "Charlie", "Bravo", "Charlie"), PlayerManager.queue.map { it.title })

        // Favourite, then not
        option("Bravo", 2)
        // The test waits for the favourites to change rather than asserting at once; the same
        // option, chosen again, removes the song.
        waitUntil { PlayerManager.favorites.any { it.songId == fx.songs[1].id } }
        option("Bravo", 2)
        waitUntil { PlayerManager.favorites.none { it.songId == fx.songs[1].id } }

        // Details
        option("Bravo", 3)
        // The text in the details dialog's message view must include the title line and the song's
        // relative path.
        val details = dialog(MusicInfoDialog::class.java.name).findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(details.contains(activity.getString(R.string.song_info_title, "Bravo")))
        assertTrue(details.contains(fx.songs[1].relativePath))

        // Tag editor, then share
        option("Bravo", 4)
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals("siva.app.music7pro.app.activities.TagEditor", editor.component?.className)
        // The tag editor receives the song's id under the extra key Action.
        assertEquals(fx.songs[1].id, editor.getLongExtra("Action", 0L))
        option("Bravo", 5)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)

        // Delete, once confirmed
        var deleted = false
        option("Bravo", 6) { deleted = true }
        // Nothing is deleted until the confirm dialog's positive button is pressed; onDelete runs
        // afterwards.
        dialog(DeleteConfirmHelper.Confirm::class.java.name).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { deleted }
        assertFalse(File(fx.songs[1].relativePath).exists())
    }

    @Test
    fun songListsTakeTheChosenListStyle() {
        var confirmed = false
        SortOptionsDialog(activity, activity.supportFragmentManager) { confirmed = true }
        // Choosing the entry at index 3 stores list style 33 and runs the confirm callback.
        choose(ItemDialog::class.java.name, 3)
        assertTrue(confirmed)
        assertEquals(33, AppResources.prefs().getListStyle())
    }

    @Test
    fun theLightPlayersHeartAddsAndRemovesThePlayingSong() {
        fx.play(fx.songs[0])
        val container = android.widget.FrameLayout(activity).apply { id = android.view.View.generateViewId() }
        activity.setContentView(container)
        PlayerLight.show(container.id, activity.supportFragmentManager, helper, controller)
        fx.idle()
        // The heart is the light player's favourite icon; two taps add the playing song and then
        // remove it.
        val heart = (activity.supportFragmentManager.findFragmentById(container.id) as PlayerLight).binding.ivFavorite
        heart.performClick()
        waitUntil { PlayerManager.favorites.any { it.songId == fx.songs[0].id } }
        heart.performClick()
        waitUntil { PlayerManager.favorites.none { it.songId == fx.songs[0].id } }
    }
}
