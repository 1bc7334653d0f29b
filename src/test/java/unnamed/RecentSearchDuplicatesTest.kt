/*
 * Runs the recent, search and find-duplicates screens over a LibraryFixture holding five songs in
 * two folders; each screen is shown into the fixture's container with the fixture's helper and
 * controller. setUp adds the songs before fx.start(), so the library that the screens load already
 * contains them. The two files named Same.wav, in x and y, share a title and are the duplicate
 * pair. Tests read RecyclerView rows through the fixture, wait on item counts where lists fill
 * asynchronously, and after clicks check PlayerManager, stored preferences, files on disk and a
 * freshly read repository.
 */
package unnamed

import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import siva.app.music7pro.R
import siva.app.music7pro.mvvm.model.Recent
import java.io.File

/**
 * Recently played songs are listed latest first; search finds songs, albums and artists;
 * duplicates are the songs that share a title, and their files can be renamed or deleted.
 */
@RunWith(RobolectricTestRunner::class)
class RecentSearchDuplicatesTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: LibraryFixture

    @Before
    fun setUp() {
        fx = LibraryFixture(folder.root)
        fx.media.song("x/Alpha.wav", "Alpha", "Band", "Loud")
        fx.media.song("x/Bravo.wav", "Bravo", "Band", "Loud")
        fx.media.song("x/Delta.wav", "Delta", "Trio", "Smooth")
        fx.media.song("x/Same.wav", "Same", "Trio", "Smooth")
        // Same title, but a different folder, artist and album: this is the only pair of songs
        // that share a title.
        fx.media.song("y/Same.wav", "Same", "Duo", "Twice")
        fx.start()
    }

    @After
    fun tearDown() = fx.close()

    /**
     * Looks a song up by title in the loaded library; first() throws if no song has that title.
     */
    private fun song(title: String) = PlayerManager.localRepository.allSongs.first { it.title == title }

    @Test
    fun recentSongsAreListedLatestFirst() {
        val recents = PlayerManager.getRecentViewModel()!!
        // Inserted oldest first with rising positions; the screen must list the highest position
        // first.
        recents.insert(Recent(songId = song("Bravo").id, position = 0))
        recents.insert(Recent(songId = song("Delta").id, position = 1))
        recents.insert(Recent(songId = song("Alpha").id, position = 2))
        RecentFragment.show(fx.containerId, fx.fragmentManager, fx.helper, fx.controller)
        fx.idle()
        val screen: RecentFragment = fx.shown()
        fx.waitUntil { fx.itemCount(screen.binding.rvRecent) == 3 }
        // The reverse of insertion order: positions 2, 1, 0.
        assertEquals(listOf("Alpha", "Delta", "Bravo"), fx.titles(screen.binding.rvRecent))

        // Row 1 is Delta; clicking its title makes it the current song and records RECENT as the
        // source in prefs.
        fx.row(screen.binding.rvRecent, 1).findViewById<View>(R.id.title).performClick()
        assertEquals("Delta", PlayerManager.currentMusic?.title)
        assertEquals(ListType.RECENT, AppResources.prefs().getPlayedFrom())
    }

    @Test
    fun searchFindsSongsAlbumsAndArtists() {
        SearchFragment.show(fx.containerId, fx.fragmentManager, fx.helper, fx.controller)
        fx.idle()
        val screen: SearchFragment = fx.shown()
        fx.waitUntil {
            // Unfiltered: five songs, three albums (Loud, Smooth, Twice) and three artists (Band,
            // Trio, Duo).
            fx.itemCount(screen.binding.rvSongs) == 5 && fx.itemCount(screen.binding.rvAlbums) == 3 &&
                fx.itemCount(screen.binding.rvArtists) == 3
        }

        // With "o", only Bravo is left among the songs, Loud and Smooth among the albums, and Trio
        // and Duo among the artists.
        screen.binding.etSearch.setText("o")
        fx.waitUntil {
            fx.itemCount(screen.binding.rvSongs) == 1 && fx.itemCount(screen.binding.rvAlbums) == 2 &&
                fx.itemCount(screen.binding.rvArtists) == 2
        }
        assertEquals(listOf("Bravo"), fx.titles(screen.binding.rvSongs))

        // An album found opens to its songs (albums by name: Loud, Smooth)
        fx.row(screen.binding.rvAlbums, 1).performClick()
        fx.idle()
        // Row 1 is Smooth, whose songs are Delta and the Same from folder x; rvSongs then lists
        // them.
        assertEquals(listOf("Delta", "Same"), fx.titles(screen.binding.rvSongs))
    }

    /**
     * Shows a new duplicates screen and returns it; calling it again after a change gives a screen
     * built from the current library.
     */
    private fun showDuplicates(): FindDuplicatesFragment {
        FindDuplicatesFragment.show(fx.containerId, fx.fragmentManager, fx.helper, fx.controller)
        fx.idle()
        return fx.shown()
    }

    /**
     * Reads the title text from each row in rvList, in adapter order.
     */
    private fun duplicateTitles(screen: FindDuplicatesFragment) =
        (0 until fx.itemCount(screen.binding.rvList)).map { fx.row(screen.binding.rvList, it).findViewById<TextView>(R.id.tvTitle).text.toString() }

    @Test
    fun duplicatesAreTheSongsThatShareATitle() {
        val screen = showDuplicates()
        assertEquals(listOf("Same", "Same"), duplicateTitles(screen))
        val paths = (0..1).map { fx.row(screen.binding.rvList, it).findViewById<TextView>(R.id.tvPath).text.toString() }
        // Compared as a set because the test does not fix the order of the two rows.
        assertEquals(setOf(File(folder.root, "x/Same.wav").path, File(folder.root, "y/Same.wav").path), paths.toSet())
    }

    @Test
    fun aDuplicateIsRenamedOrDeleted() {
        var screen = showDuplicates()
        // The path of row 0, read before the rename.
        val first = fx.row(screen.binding.rvList, 0).findViewById<TextView>(R.id.tvPath).text.toString()

        // Rename the first one's file
        fx.row(screen.binding.rvList, 0).findViewById<View>(R.id.ivEdit).performClick()
        fx.idle()
        // The rename sheet opens prefilled with the song's title, "Same".
        val sheet = fx.find<SheetInput>(SheetInput::class.java.name)
        assertEquals("Same", sheet.binding.etInput.text.toString())
        sheet.binding.etInput.setText("Renamed")
        sheet.binding.btnPositive.performClick()
        fx.idle()
        assertFalse(File(first).exists())
        // The file is renamed in its own folder and keeps its .wav extension.
        assertTrue(File(File(first).parentFile, "Renamed.wav").exists())
        // The open screen drops the renamed row at once, leaving one row.
        assertEquals(1, fx.itemCount(screen.binding.rvList))

        // The file keeps its tags: the song under its new file name is still a duplicate
        screen = showDuplicates()
        val paths = (0..1).map { fx.row(screen.binding.rvList, it).findViewById<TextView>(R.id.tvPath).text.toString() }
        assertTrue(paths.contains(File(File(first).parentFile, "Renamed.wav").path))
    }

    @Test
    fun aRenameInAFolderNamedLikeTheSongRenamesOnlyTheFile() {
        // A third Same, in a folder whose name begins with the song's title; song is the file that
        // was added.
        val song = fx.media.song("Same hits/Same.wav", "Same", "Solo", "Once")
        val screen = showDuplicates()
        // single() picks the one row whose path is this file's path, and fails if no row or more
        // than one row matches.
        val row = (0 until fx.itemCount(screen.binding.rvList)).map { fx.row(screen.binding.rvList, it) }
            .single { it.findViewById<TextView>(R.id.tvPath).text.toString() == song.path }

        row.findViewById<View>(R.id.ivEdit).performClick()
        fx.idle()
        val sheet = fx.find<SheetInput>(SheetInput::class.java.name)
        sheet.binding.etInput.setText("Renamed")
        sheet.binding.btnPositive.performClick()
        fx.idle()
        assertFalse(song.exists())
        // Only the file name changes; the folder "Same hits" keeps its name, so the new file sits
        // where the old one was.
        assertTrue(File(song.parentFile, "Renamed.wav").exists())
    }

    @Test
    fun aDeletedDuplicateLeavesTheLibrary() {
        val screen = showDuplicates()
        val first = fx.row(screen.binding.rvList, 0).findViewById<TextView>(R.id.tvPath).text.toString()
        fx.row(screen.binding.rvList, 0).findViewById<View>(R.id.ivDelete).performClick()
        // Confirms the delete dialog found under that fragment tag.
        fx.confirmDialog(DeleteConfirmHelper.Confirm::class.java.name)
        // Waits until "showFragment" appears in fx.calls, which this test takes as the end of the
        // delete.
        fx.waitUntil { fx.calls.contains("showFragment") }
        assertFalse(File(first).exists())
        assertEquals(fx.app.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast())
        // A new MusicRepository reads the library again: five songs minus the deleted one leaves
        // four.
        assertEquals(4, MusicRepository(fx.app).songs.size)
    }
}
