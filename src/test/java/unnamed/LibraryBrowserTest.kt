/*
 * Writes four tagged songs in two folders: Rock holds three songs with tracks 1 to 3, and Jazz
 * holds one. It then opens library screens over them through LibraryFixture. showLibrary stores
 * the category in preferences before showing FragLibrary. The tests tap rows and dialog entries by
 * position, so each outcome depends on the listing orders the comments name. They wait on item
 * counts because the lists fill in off the main thread.
 */
package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The library browser (FragLibrary, MainPresenter's LibraryFragment) lists the folders, filters
 * them, lists a folder's songs and sorts them; the albums screen opens an album's songs.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryBrowserTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: LibraryFixture

    @Before
    fun setUp() {
        fx = LibraryFixture(folder.root)
        // The files are written out of title order, so the Alpha, Bravo, Charlie listing asserted
        // later does not follow the write order.
        fx.media.song("Rock/b.wav", "Bravo", "Band", "Loud", genre = "Rock", track = 2)
        fx.media.song("Rock/a.wav", "Alpha", "Band", "Loud", genre = "Rock", track = 1)
        fx.media.song("Rock/c.wav", "Charlie", "Band", "Loud", genre = "Rock", track = 3)
        fx.media.song("Jazz/d.wav", "Delta", "Trio", "Smooth", genre = "Jazz", track = 1)
        fx.start()
    }

    @After
    fun tearDown() = fx.close()

    private fun showLibrary(category: ListType): FragLibrary {
        // The category is saved before show, so the fragment finds it when it starts.
        AppResources.prefs().setLastCategory(category)
        FragLibrary.show(fx.containerId, fx.fragmentManager, fx.helper, fx.controller)
        fx.idle()
        return fx.shown()
    }

    @Test
    fun foldersAreListedFilteredAndOpenToTheirSongsWhichSort() {
        val library = showLibrary(ListType.FOLDERS)
        val list = library.binding.rvSongs
        // Rock and Jazz give two rows, and the count label uses the folders plural for 2.
        fx.waitUntil { fx.itemCount(list) == 2 }
        assertEquals(AppResources.quantityString(siva.app.music7pro.R.plurals.folders_count, 2), library.binding.songsCount.text.toString())

        // Filter: leave out the first folder (Jazz, the folders are listed by name)
        library.binding.filter.performClick()
        // Entry 0 of the selector is the first folder by name. Confirming applies the filter,
        // which leaves one row.
        fx.chooseInDialog(SelectorDialog::class.java.name, 0)
        fx.confirmDialog(SelectorDialog::class.java.name)
        assertEquals(1, fx.itemCount(list))

        // The folder left is Rock: its three songs
        fx.row(list, 0).performClick()
        fx.idle()
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), fx.titles(list))
        assertEquals(AppResources.quantityString(siva.app.music7pro.R.plurals.songs_count, 3), library.binding.songsCount.text.toString())

        // Sort by title, Z to A
        library.binding.filter.performClick()
        // Entry 1 of the sort dialog is title Z to A. The choice is also stored as the song sort
        // type, which the next assertions check.
        fx.chooseInDialog(ItemDialog::class.java.name, 1)
        assertEquals(listOf("Charlie", "Bravo", "Alpha"), fx.titles(list))
        assertEquals(SongSortType.TITLE_DES, AppResources.prefs().getSongSortType())

        // Tapping a song plays it with the folder's songs as the queue
        fx.row(list, 0).findViewById<android.view.View>(siva.app.music7pro.R.id.title).performClick()
        assertEquals(listOf("Charlie", "Bravo", "Alpha"), PlayerManager.queue.map { it.title })
        assertEquals("Charlie", PlayerManager.currentMusic?.title)
        assertEquals(ListType.FOLDERS, AppResources.prefs().getPlayedFrom())

        // Deleting the top song through its options takes that song off the list, which stays sorted
        fx.row(list, 0).findViewById<android.view.View>(siva.app.music7pro.R.id.options).performClick()
        // Entry 6 of the options dialog deletes the song after a confirmation. The list reloads
        // off the main thread, hence the wait for two rows.
        fx.chooseInDialog(ItemDialog::class.java.name, 6)
        fx.confirmDialog(DeleteConfirmHelper.Confirm::class.java.name)
        fx.waitUntil { fx.itemCount(list) == 2 }
        assertEquals(listOf("Bravo", "Alpha"), fx.titles(list))
        fx.row(list, 0).findViewById<android.view.View>(siva.app.music7pro.R.id.title).performClick()
        assertEquals("Bravo", PlayerManager.currentMusic?.title)
    }

    @Test
    fun allSongsAreListedAndArtistsOpenToTheirSongs() {
        // The all-songs list ignores folders and shows every song, so four rows.
        val library = showLibrary(ListType.ALL_SONGS)
        fx.waitUntil { fx.itemCount(library.binding.rvSongs) == 4 }

        val artists = showLibrary(ListType.ARTISTS)
        val list = artists.binding.rvSongs
        fx.waitUntil { fx.itemCount(list) == 2 }
        // The artists are Band and Trio, so row 1 is Trio, whose only song is Delta.
        fx.row(list, 1).performClick()
        fx.idle()
        assertEquals(listOf("Delta"), fx.titles(list))
    }

    @Test
    fun anAlbumOpensToItsSongs() {
        AlbumsFragment.show(fx.containerId, fx.fragmentManager, fx.helper, fx.controller)
        fx.idle()
        val albums: AlbumsFragment = fx.shown()
        val grid = albums.binding.rvSongs
        // The four songs fall into two albums, Loud and Smooth.
        fx.waitUntil { fx.itemCount(grid) == 2 }

        // Albums by name: Loud, Smooth
        fx.row(grid, 0).findViewById<android.view.View>(siva.app.music7pro.R.id.card).performClick()
        fx.idle()
        assertEquals("Loud", albums.binding.tvAlbumTitle.text.toString())
        assertEquals(3, fx.itemCount(albums.binding.rvAlbumSongs))
        // The order of the album's songs is not asserted, so the titles are compared as a set.
        val titles = fx.titles(albums.binding.rvAlbumSongs).toSet()
        assertEquals(setOf("Alpha", "Bravo", "Charlie"), titles)
    }
}
