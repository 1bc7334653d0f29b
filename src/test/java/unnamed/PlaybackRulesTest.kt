/*
 * Exercises PlayerEngine directly, with no screen, over a five-song fixture ordered Alpha to Echo.
 * Most tests start playback through fx.play, which sets the queue and prepares. They then call
 * engine methods or the media-player and audio-focus callbacks and idle the main looper before
 * asserting, because preparing and switching songs finish through posted work. Results are read
 * from the engine and from PlayerManager, which must agree on song and index, and from the repeat
 * and shuffle modes stored in AppResources settings.
 */
package unnamed

import android.media.AudioManager
import android.support.v4.media.session.PlaybackStateCompat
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
import org.robolectric.Shadows.shadowOf
import siva.app.music7pro.app.activities.Sleep

/** The playback engine's rules: next and previous wrap around the queue, repeat and shuffle. */
@RunWith(RobolectricTestRunner::class)
class PlaybackRulesTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: PlaybackFixture

    @Before
    fun setUp() {
        fx = PlaybackFixture(folder.root, listOf("Alpha", "Bravo", "Charlie", "Delta", "Echo"))
    }

    @After
    fun tearDown() = fx.close()

    /**
     * Getters rather than stored values: fx is assigned only in setUp, after the test instance is
     * constructed, so reading it during construction would throw.
     */
    private val engine get() = fx.engine
    private val songs get() = fx.songs

    @Test
    fun playingASongPreparesAndStartsIt() {
        fx.play(songs[1])
        assertTrue(engine.isPlaying())
        assertEquals("Bravo", engine.currentMusic()?.title)
        assertEquals("Bravo", PlayerManager.currentMusic?.title)
        // Index 1 is Bravo's place in the queue, which is in library order.
        assertEquals(1, PlayerManager.currentIndex)
    }

    @Test
    fun nextAfterTheLastSongWrapsToTheFirst() {
        fx.play(songs.last())
        // From Echo at index 4, next wraps to index 0 instead of running off the end of the
        // five-song queue.
        engine.next()
        fx.idle()
        assertEquals("Alpha", engine.currentMusic()?.title)
        assertEquals(0, PlayerManager.currentIndex)
        assertTrue(engine.isPlaying())
    }

    @Test
    fun previousBeforeTheFirstSongWrapsToTheLast() {
        fx.play(songs.first())
        // From index 0, previous wraps to songs.size - 1, here 4, which is Echo.
        engine.previous()
        fx.idle()
        assertEquals("Echo", engine.currentMusic()?.title)
        assertEquals(songs.size - 1, PlayerManager.currentIndex)
    }

    @Test
    fun aFinishedSongIsFollowedByTheNextOneWithoutRepeat() {
        fx.play(songs[2])
        // Signals the end of Charlie by calling onCompletion directly with the engine's player;
        // with no repeat, index 2 goes on to 3, which is Delta.
        engine.onCompletion(engine.mediaPlayer!!)
        fx.idle()
        assertEquals("Delta", engine.currentMusic()?.title)
    }

    @Test
    fun repeatOneStartsTheFinishedSongAgain() {
        // The mode is set before playing, so the completion below sees REPEAT_MODE_ONE.
        engine.setMode(PlaybackStateCompat.REPEAT_MODE_ONE)
        fx.play(songs[2])
        engine.onCompletion(engine.mediaPlayer!!)
        fx.idle()
        assertEquals("Charlie", engine.currentMusic()?.title)
        // Position 0 shows that Charlie started again from its beginning and was not left at its
        // end.
        assertEquals(0, engine.mediaPlayer!!.currentPosition)
        assertTrue(engine.isPlaying())
    }

    @Test
    fun aSingleSongQueueKeepsItsSongOnNextAndRepeatAllGoesOnToTheNextSong() {
        // Skips fx.play so the queue holds only Alpha; next on a one-song queue stays on Alpha.
        engine.playSongInQueue(songs[0], mutableListOf(songs[0]))
        engine.preparePlayback(true)
        fx.idle()
        engine.next()
        fx.idle()
        assertEquals("Alpha", engine.currentMusic()?.title)

        // With "stop at the end of the list", only the last song of the queue ends playback
        fx.app.getSharedPreferences("prefs", 0).edit().putString("next_mode", "1").commit()
        // With REPEAT_MODE_ALL and the preference set, Bravo completes in the middle of the queue,
        // so playback goes on to Charlie.
        engine.setMode(PlaybackStateCompat.REPEAT_MODE_ALL)
        fx.play(songs[1])
        engine.onCompletion(engine.mediaPlayer!!)
        fx.idle()
        assertEquals("Charlie", engine.currentMusic()?.title)
        assertTrue(engine.isPlaying())
    }

    @Test
    fun aSongPausedByATransientFocusLossResumesWhenFocusReturns() {
        // Focus is taken whatever the repeat mode (here none)
        fx.play(songs[0])
        // Takes the listener from the last focus request seen by the service's AudioManager, which
        // is the one made when Alpha started.
        val focus = shadowOf(fx.service.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener
        // A transient loss pauses playback; the AUDIOFOCUS_GAIN that follows must resume it,
        // because the pause came from the focus loss.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        fx.idle()
        assertFalse(engine.isPlaying())
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        fx.idle()
        assertTrue(engine.isPlaying())
    }

    @Test
    fun repeatToggleSwitchesBetweenOneAndNone() {
        // Starting from repeat mode 0, which the fixture sets, the toggle goes to ONE and then
        // back to NONE; REPEAT_MODE_ALL is not part of this cycle.
        engine.toggleRepeat()
        assertEquals(PlaybackStateCompat.REPEAT_MODE_ONE, AppResources.settings().repeatMode())
        engine.toggleRepeat()
        assertEquals(PlaybackStateCompat.REPEAT_MODE_NONE, AppResources.settings().repeatMode())
    }

    @Test
    fun shuffleKeepsTheSongsAndTurningItOffRestoresTheLibraryOrder() {
        fx.play(songs[0])
        engine.toggleShuffle()
        assertEquals(PlaybackStateCompat.SHUFFLE_MODE_ALL, AppResources.settings().shuffleMode())
        // Compared as sets because the shuffled order is random; only which songs are present is
        // fixed.
        assertEquals(songs.map { it.id }.toSet(), PlayerManager.queue.map { it.id }.toSet())
        // PlayerManager and the engine must hold equal queues after each toggle.
        assertEquals(PlayerManager.queue, engine.queue)

        engine.toggleShuffle()
        assertEquals(PlaybackStateCompat.SHUFFLE_MODE_NONE, AppResources.settings().shuffleMode())
        // Turning shuffle off restores library order, Alpha to Echo, and not merely the same
        // songs.
        assertEquals(songs.map { it.title }, PlayerManager.queue.map { it.title })
        assertEquals(PlayerManager.queue, engine.queue)
    }

    @Test
    fun theSleepScreensBroadcastsStartAndStopTheSleepTimer() {
        fx.play(songs[0])
        // Sends the sleep screens' action strings; the state they set is read back from settings.
        PlayerEngine.sendBroadcastAction(fx.app, "siva.app.music7pro.sleep.start")
        fx.idle()
        assertEquals(Sleep.SleepState.Running, AppResources.settings().sleepState)
        PlayerEngine.sendBroadcastAction(fx.app, "siva.app.music7pro.sleep.stop")
        fx.idle()
        assertEquals(Sleep.SleepState.Stopped, AppResources.settings().sleepState)
    }
}
