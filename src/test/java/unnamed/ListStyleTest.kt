/*
 * For each list style from 30 to 37 stored in preferences, builds a fresh RecyclerView and lets
 * QueueHelper or SongsListHelper attach its adapter. It lays the list out on a 1080 by 1920 screen
 * so that rows get bound. It then checks one row's binding class against the style and reads that
 * row's title. The queue side takes its songs from PlayerManager.queue, set in setUp, while
 * SongsListHelper is handed the list directly.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import siva.app.music7pro.data.model.Music

/**
 * The list style chosen in the themes (30..37) decides the row layout of the queue on the player
 * screens (QueueHelper: Layout30..37Binding) and of the album/artist song lists (SongsListHelper:
 * ListItemBinding1..8); each row shows its song's title.
 */
@RunWith(RobolectricTestRunner::class)
class ListStyleTest {

    private lateinit var context: Context
    /**
     * Two songs let the song-list test check position 1 as well as the first row.
     */
    private val songs = listOf(song(1, "First song"), song(2, "Second song"))

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        PlayerManager.queue = ArrayList(songs)
        PlayerManager.currentIndex = 0
    }

    @Test
    fun queueRowsFollowTheChosenListStyle() {
        for (style in 30..37) {
            AppResources.prefs().setListStyle(style)
            val list = RecyclerView(context)
            QueueHelper(context, list, null, {}, {}, {})
            layout(list)
            val holder = list.findViewHolderForAdapterPosition(0) as DragDropManager.BindingHolder
            assertEquals("style $style", "Layout${style}Binding", holder.binding.javaClass.simpleName)
            assertEquals("First song", titleOf(holder.itemView))
        }
    }

    @Test
    fun songListRowsFollowTheChosenListStyle() {
        for (style in 30..37) {
            AppResources.prefs().setListStyle(style)
            val list = RecyclerView(context)
            SongsListHelper(context, list, null, songs, {}, {}, {})
            layout(list)
            val holder = list.findViewHolderForAdapterPosition(1) as SongsAdapter.BindingViewHolder
            // Song-list bindings are numbered from 1, so style 30 maps to ListItemBinding1 and
            // style 37 to ListItemBinding8.
            assertEquals("style $style", "ListItemBinding${style - 29}", holder.binding.javaClass.simpleName)
            assertEquals("Second song", titleOf(holder.itemView))
        }
    }

    /**
     * Without a measure and a layout, the RecyclerView creates no view holders and
     * findViewHolderForAdapterPosition returns null.
     */
    private fun layout(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
    }

    private fun titleOf(row: View): String? {
        // The row layouts name their title view either tvTitle or title, so both ids are tried. A
        // row with neither gives null, which fails the equality check.
        val binding = (row.findViewById<View>(siva.app.music7pro.R.id.tvTitle) ?: row.findViewById(siva.app.music7pro.R.id.title))
        return (binding as? TextView)?.text?.toString()
    }

    private fun song(id: Long, title: String) =
        Music("Artist", 2020, id.toInt(), title, "$title.mp3", 1000, "Album", 1, "Music/", id, "", 0, 0)
}
