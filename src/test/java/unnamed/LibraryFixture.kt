package unnamed

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import siva.app.music7pro.M7App
import siva.app.music7pro.R
import java.io.File
import java.lang.reflect.Proxy

/**
 * A library of tagged songs in a folder (the media stand-in serves it), the app's collections
 * (favourites, playlists, recent) emptied, and a screen with a container for the library's
 * fragments, driven by a PlaybackController that records the members called on it.
 */
class LibraryFixture(root: File) {
    val app = RuntimeEnvironment.getApplication()
    val media = MediaFolder(root)
    lateinit var activity: AppCompatActivity
    lateinit var controller: PlaybackController
    lateinit var helper: MusicHelper
    val containerId = View.generateViewId()

    /** Names of the PlaybackController members called, in order. */
    val calls = mutableListOf<String>()

    /** Opens the screen and the view models over the library written so far. */
    fun start() {
        PlayerManager.localRepository = SongsViewModel(MusicRepository(app))
        PlayerManager.queue = ArrayList()
        PlayerManager.currentMusic = null
        clearCollections()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = containerId })
        controller = Proxy.newProxyInstance(PlaybackController::class.java.classLoader, arrayOf(PlaybackController::class.java)) { _, method, _ ->
            calls.add(method.name)
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as PlaybackController
        helper = MusicHelper(controller, null, null)
        PlayerManager.bindViewModels(activity)
        idle()
    }

    /** Empties the app's database (it lives on between tests) and the lists PlayerManager keeps of it. */
    private fun clearCollections() {
        val clear = Thread { M7App.getDatabase().clearAllTables() }
        clear.start()
        clear.join()
        PlayerManager.favorites.clear()
        PlayerManager.playlistNames.clear()
        PlayerManager.playlistSongs.clear()
        PlayerManager.favoritesListener = null
        PlayerManager.recentListener = null
        PlayerManager.playlistNamesListener = null
        PlayerManager.playlistSongsListener = null
        AppResources.prefs().setLegacyPlaylistsConverted(false)
        MusicUtils.instance.lastSection = -1
    }

    val fragmentManager get() = activity.supportFragmentManager

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (loads run on other threads), for at most 5 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "condition not met within 5 s" }
            Thread.sleep(10)
        }
    }

    /** The fragment shown in the container. */
    inline fun <reified T : Fragment> shown(): T = fragmentManager.findFragmentById(containerId) as T

    fun itemCount(list: RecyclerView): Int = list.adapter?.itemCount ?: 0

    /** The row view at [position] of [list], laid out on a large screen. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 4000, 4000)
        list.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        // Off screen (a row wider than the screen): bring it into view first
        list.scrollToPosition(position)
        list.measure(
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 4000, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The titles the song rows of [list] show, top to bottom. */
    fun titles(list: RecyclerView): List<String> =
        (0 until itemCount(list)).map { row(list, it).findViewById<TextView>(R.id.title).text.toString() }

    /** The fragment with [tag] shown by the screen or by one of its fragments (their dialogs). */
    fun <T : Fragment> find(tag: String): T {
        idle()
        fun search(manager: androidx.fragment.app.FragmentManager): Fragment? =
            manager.findFragmentByTag(tag) ?: manager.fragments.firstNotNullOfOrNull { search(it.childFragmentManager) }
        @Suppress("UNCHECKED_CAST")
        return search(fragmentManager) as T? ?: error("no fragment $tag")
    }

    /** The list of the alert dialog shown by the dialog fragment with [tag]. */
    fun dialogList(tag: String): ListView = (find<DialogFragment>(tag).dialog as AlertDialog).listView

    /** Taps the entry at [position] of the alert dialog shown by the dialog fragment with [tag]. */
    fun chooseInDialog(tag: String, position: Int) {
        val list = dialogList(tag)
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        idle()
    }

    /** Presses the OK button of the alert dialog shown by the dialog fragment with [tag]. */
    fun confirmDialog(tag: String) {
        val dialog = find<DialogFragment>(tag).dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    fun close() = media.close()
}
