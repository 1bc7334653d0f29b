package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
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
 * the library is loaded. M7Player joins the build with MainPresenter; until then the test is skipped.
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
    }
}
