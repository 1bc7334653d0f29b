/*
 * Writes tags with ImageTag into WAV files made by MediaFolder under a temporary folder, then
 * reads them back both with jaudiotagger and through MusicRepository. writeTags changes the song
 * file itself. writeTagsCollect leaves the song alone and returns tagged copies, which
 * deleteImageFile with the song's path removes. Each ImageTag call runs inside runBlocking, so the
 * checks start only after the write has finished.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The tag editor's writes: the tags land in the song's file and the library shows them. */
@RunWith(RobolectricTestRunner::class)
class TagWriteTest {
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
    fun writtenTagsReadBackAndTheLibraryShowsThem() {
        val context = RuntimeEnvironment.getApplication()
        // The song starts with track 1 and year 2001, so every written field differs from what the
        // file held before.
        val song = media.song("Rock/a.wav", "Alpha", "Ann", "Stones", "Rock", track = 1, year = 2001)
        val fields = mapOf(
            FieldKey.TITLE to "Alpha (Live)",
            FieldKey.ALBUM to "Stones Live",
            FieldKey.ARTIST to "Ann & Band",
            FieldKey.GENRE to "Blues",
            FieldKey.YEAR to "2011",
            FieldKey.TRACK to "7",
            FieldKey.LYRICS to "la la la"
        )
        // One path and a map of fields are passed, with null as the request's third value.
        runBlocking { ImageTag.writeTags(context, TagWriteRequest(listOf(song.path), fields, null)) }

        val tag = AudioFileIO.read(song).tag
        // Each field's name is the failure message, so a mismatch names the tag that failed to
        // land.
        fields.forEach { (key, value) -> assertEquals(key.name, value, tag.getFirst(key)) }
        // After the write, no file with the song's name is left in the cache directory.
        assertFalse(File(context.cacheDir, song.name).exists())

        val alpha = MusicRepository(context).getSongs().single()
        assertEquals("Alpha (Live)", alpha.title)
        assertEquals("Stones Live", alpha.album)
        assertEquals("Ann & Band", alpha.artist)
        // The library reads the track as an Int and the year as a Long, so the strings "7" and
        // "2011" come back as numbers.
        assertEquals(7, alpha.track)
        assertEquals(2011L, alpha.year)
    }

    @Test
    fun writeTagsCollectLeavesTheSongAndTagsACopy() {
        val context = RuntimeEnvironment.getApplication()
        val song = media.song("b.wav", "Bravo", "Ben", "Night")
        val copies = runBlocking {
            ImageTag.writeTagsCollect(context, TagWriteRequest(listOf(song.path), mapOf(FieldKey.TITLE to "Bravo 2"), null))
        }
        // The original keeps its old title, while the single returned copy carries the new one.
        assertEquals("Bravo", AudioFileIO.read(song).tag.getFirst(FieldKey.TITLE))
        assertEquals("Bravo 2", AudioFileIO.read(copies.single()).tag.getFirst(FieldKey.TITLE))
        // Deleting by the song's path removes the copy made for it.
        runBlocking { ImageTag.deleteImageFile(context, listOf(song.path)) }
        assertFalse(copies.single().exists())
    }

    @Test
    fun writeTagsCollectGivesNoCopyForASongFileThatIsGone() {
        val context = RuntimeEnvironment.getApplication()
        // The path is never created, so the request names a file that does not exist.
        val gone = File(folder.root, "gone.wav").path
        val copies = runBlocking {
            ImageTag.writeTagsCollect(context, TagWriteRequest(listOf(gone), mapOf(FieldKey.TITLE to "Gone"), null))
        }
        assertEquals(emptyList<File>(), copies)
    }
}
