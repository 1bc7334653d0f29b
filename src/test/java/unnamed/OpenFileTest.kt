package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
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

/**
 * Another app opens an audio file with ACTION_VIEW: the main screen plays that file's song once
 * the library is loaded, and only then: a later plain start and an uri that names no song leave the
 * song the user moved on to as it is. M7Player joins the build with MainPresenter; until then the test is skipped.
 */
@RunWith(RobolectricTestRunner::class)
class OpenFileTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: PlaybackFixture

    private val m7Player: Class<out Activity>? = try {
        Class.forName("siva.app.music7pro.app.activities.M7Player").asSubclass(Activity::class.java)
    } catch (e: ClassNotFoundException) {
        null
    }

    @Before
    fun setUp() {
        assertTrue("M7Player is not in the build yet", m7Player != null)
        fx = PlaybackFixture(folder.root, listOf("Alpha", "Bravo", "Charlie"))
        shadowOf(fx.app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
    }

    @After
    fun tearDown() {
        if (::fx.isInitialized) fx.close()
    }

    @Test
    fun anAudioFileOpenedByAnotherAppPlays() {
        val song = fx.songs.first { it.title == "Charlie" }
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(MusicUtils.buildAudioUri(song.id), "audio/wav")
        Robolectric.buildActivity(m7Player, view).setup()
        for (i in 0 until 100) { // the library loads on a background thread
            fx.idle()
            if (fx.engine.isPlaying()) break
            Thread.sleep(50)
        }
        assertTrue(fx.engine.isPlaying())
        assertEquals("Charlie", fx.engine.currentMusic()?.title)

        // The user moves on and pauses; a later plain start leaves that song paused
        fx.engine.next()
        fx.idle()
        fx.engine.pausePlayback()
        val movedOn = fx.engine.currentMusic()?.title
        fx.restart()
        assertFalse(fx.engine.isPlaying())
        assertEquals(movedOn, fx.engine.currentMusic()?.title)

        // An uri that names no song leaves the song that plays playing
        fx.engine.togglePlayPause()
        val noSong = Uri.fromFile(folder.newFile("notes.txt"))
        fx.restart(Intent(Intent.ACTION_VIEW).setDataAndType(noSong, "audio/wav"))
        assertTrue(fx.engine.isPlaying())
        assertEquals(movedOn, fx.engine.currentMusic()?.title)
    }
}
