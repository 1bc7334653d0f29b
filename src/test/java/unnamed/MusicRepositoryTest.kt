/*
 * Uses MediaFolder to write tagged WAV files in a temporary folder and reads them back through
 * MusicRepository. The first test loads the class by name and calls its constructor and getSongs
 * by reflection. It sorts the result by title, because the repository's order is not asserted. The
 * second test calls the repository directly and asks for the songs of one folder.
 */
package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import siva.app.music7pro.data.model.Music

/**
 * MusicRepository lists the songs of a folder served by the media stand-in. MusicRepository joins
 * the build once the settings and logging classes it calls exist; until then the test is skipped.
 */
@RunWith(RobolectricTestRunner::class)
class MusicRepositoryTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var media: MediaFolder

    @Before
    fun setUp() {
        media = MediaFolder(folder.root)
    }

    @After
    fun tearDown() = media.close()

    @Test
    fun listsTheSongsOfTheFolder() {
        val type = try {
            Class.forName("unnamed.MusicRepository")
        } catch (e: ClassNotFoundException) {
            null
        }
        assertTrue("MusicRepository is not in the build yet", type != null)
        // Two seconds at the fixture's 8 kHz, 16-bit mono rate gives the 2000 ms duration asserted
        // below.
        val a = media.song("Rock/a.wav", "Alpha", "Ann", "Stones", "Rock", track = 1, year = 2001, seconds = 2)
        media.song("Jazz/c.wav", "Charlie", "Ben", "Night", "Jazz", track = 5, year = 1999)

        val repository = type!!.getConstructor(android.content.Context::class.java)
            .newInstance(RuntimeEnvironment.getApplication())
        @Suppress("UNCHECKED_CAST")
        val songs = (type.getMethod("getSongs").invoke(repository) as List<Music>).sortedBy { it.title }

        assertEquals(listOf("Alpha", "Charlie"), songs.map { it.title })
        val alpha = songs[0]
        assertEquals("Ann", alpha.artist)
        assertEquals("Stones", alpha.album)
        assertEquals(1, alpha.track)
        assertEquals(2001L, alpha.year)
        assertEquals(2000L, alpha.duration)
        assertEquals("a.wav", alpha.displayName)
        assertEquals(a.absolutePath, alpha.relativePath)
    }

    @Test
    fun aFoldersSongsAreOnlyThoseInTheFolderItself() {
        media.song("Rock/a.wav", "Alpha", "Ann", "Stones")
        // Rock/Live is a subfolder of Rock, and Rock2 only shares its name prefix, so neither song
        // may appear in Rock's list.
        media.song("Rock/Live/c.wav", "Charlie", "Ann", "Stones")
        media.song("Rock2/b.wav", "Bravo", "Ann", "Stones")
        val repository = MusicRepository(RuntimeEnvironment.getApplication())
        // single fails if the folders hold no Rock entry or more than one.
        val rock = repository.getFolders(null, false).single { it.name == "Rock" }

        val songs = repository.getSongsFiltered(null, null, null, null, rock)

        assertEquals(listOf("Alpha"), songs.map { it.title })
    }
}
