/*
 * Controls playback from outside the player by sending the broadcasts the system would send for
 * headset keys and for noisy audio. It then checks the engine's playing state and current song.
 * Each test builds a fresh PlaybackFixture over a temporary folder with three songs and closes it
 * afterwards.
 */
package unnamed

import android.content.Intent
import android.media.AudioManager
import android.view.KeyEvent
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

/** Media buttons reach playback through the service's media session; noisy audio pauses it. */
@RunWith(RobolectricTestRunner::class)
class RemoteControlTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: PlaybackFixture

    @Before
    fun setUp() {
        fx = PlaybackFixture(folder.root, listOf("Alpha", "Bravo", "Charlie"))
    }

    @After
    fun tearDown() = fx.close()

    /** A headset or Bluetooth key, as the system broadcasts it to the app's media button receiver. */
    private fun press(keyCode: Int) {
        // A full press is sent as a down event followed by an up event, and the looper is idled
        // once after the pair.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            fx.app.sendBroadcast(
                Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(action, keyCode))
            )
        }
        fx.idle()
    }

    @Test
    fun mediaButtonsPlayPauseAndSkip() {
        fx.play(fx.songs[0])
        assertTrue(fx.engine.isPlaying())

        // Play-pause toggles: from playing it pauses, and a second press resumes.
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertFalse(fx.engine.isPlaying())
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertTrue(fx.engine.isPlaying())

        // Skipping from the first song lands on the second, Bravo, and playback carries on.
        press(KeyEvent.KEYCODE_MEDIA_NEXT)
        assertEquals("Bravo", fx.engine.currentMusic()?.title)
        assertTrue(fx.engine.isPlaying())
    }

    @Test
    fun playAndPauseKeysOnlyEverPlayOrPause() {
        fx.play(fx.songs[0])
        press(KeyEvent.KEYCODE_MEDIA_PLAY)
        assertTrue(fx.engine.isPlaying())
        press(KeyEvent.KEYCODE_MEDIA_PAUSE)
        assertFalse(fx.engine.isPlaying())
        // A second pause on an already paused engine must keep it paused, unlike the play-pause
        // key, which toggles.
        press(KeyEvent.KEYCODE_MEDIA_PAUSE)
        assertFalse(fx.engine.isPlaying())
    }

    @Test
    fun noisyAudioPausesPlayback() {
        fx.play(fx.songs[1])
        assertTrue(fx.engine.isPlaying())
        fx.app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        fx.idle()
        assertFalse(fx.engine.isPlaying())
    }
}
