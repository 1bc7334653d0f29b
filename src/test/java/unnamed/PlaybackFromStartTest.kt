/*
 * Starts the main screen, M7Player, over a five-song PlaybackFixture library and checks playback
 * as its UI offers it: queueing with Play next, play-on-start when the main screen is created
 * again, and the order of the recents list. Each test first waits through start() until a fragment
 * is in fragmentContainer and the engine holds a song, because both appear some time after
 * setup(). waitUntil polls by idling the main looper between checks, so work posted to the looper
 * and work on other threads both get time to finish.
 */
package unnamed

import android.Manifest
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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
import siva.app.music7pro.R
import siva.app.music7pro.app.activities.M7Player
import siva.app.music7pro.data.model.Music

/**
 * Playback as the started app (M7Player, a library of five songs) offers it: "Play next" right
 * after the start, "play on start" when the main screen comes again and Home's Play, and the
 * recently played list.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackFromStartTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: PlaybackFixture

    @Before
    fun setUp() {
        fx = PlaybackFixture(folder.root, listOf("Alpha", "Bravo", "Charlie", "Delta", "Echo"))
        // Granted before any test starts M7Player, after the fixture has loaded the library.
        shadowOf(fx.app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
    }

    @After
    fun tearDown() = fx.close()

    /**
     * Makes up to 100 tries, idling the main looper and sleeping 50 ms between tries, which gives
     * the 5 s in the failure message; one last check after the loop reports the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        repeat(100) { fx.idle(); if (done()) return; Thread.sleep(50) }
        assertTrue("condition not met within 5 s", done())
    }

    /** M7Player started from the launcher, once it shows the player and the engine has a song. */
    private fun start(): FragmentActivity {
        val main = Robolectric.buildActivity(M7Player::class.java).setup().get()
        // Waits for both the player fragment and the engine's current song, because the two are
        // set up separately.
        waitUntil { shown(main) != null && fx.engine.currentMusic() != null }
        return main
    }

    private fun shown(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    @Test
    fun playNextRightAfterTheStartPlaysThatSongOnNext() {
        val activity = start()
        // Picks a song other than the loaded one, so the test cannot pass just because the current
        // song stayed put.
        val chosen = fx.songs.first { it.id != fx.engine.currentMusic()?.id }
        presenterOf(activity).showMusicOptions(chosen)
        fx.idle()
        val options = (activity.supportFragmentManager.findFragmentByTag(ItemDialog::class.java.name) as DialogFragment).dialog as AlertDialog
        val list: ListView = options.listView
        // Item 0 of the options dialog is Play next; performItemClick needs the row view, its
        // position and its id, all taken from the adapter.
        list.performItemClick(list.adapter.getView(0, null, list), 0, list.adapter.getItemId(0)) // Play next
        activity.findViewById<android.view.View>(R.id.acibNext).performClick()
        fx.idle()
        assertEquals(chosen.title, fx.engine.currentMusic()?.title)
        // Six entries from five songs: Play next adds the chosen song to the queue a second time
        // rather than moving it.
        assertEquals(6, PlayerManager.queue.size)
    }

    @Test
    fun playOnStartAndHomesPlayLeaveThePlayingSongPlaying() {
        // Set before start(), so the first launch begins playing.
        AppResources.prefs.isPlayOnStart = true
        start()
        waitUntil { fx.engine.isPlaying() }
        val playing = fx.engine.currentMusic()?.title
        // The second start() builds a new M7Player while the song is still playing; that song must
        // neither stop nor change.
        val again = start() // the main screen is created again while the song plays
        assertTrue(fx.engine.isPlaying())
        // Switches the container to HomeFragment, whose Play button must keep the current song
        // playing.
        presenterOf(again).showCategory(ListType.HOME)
        fx.idle()
        (shown(again) as HomeFragment).binding.clPlay.performClick()
        fx.idle()
        assertTrue(fx.engine.isPlaying())
        assertEquals(playing, fx.engine.currentMusic()?.title)
    }

    @Test
    fun recentlyPlayedShowsTheLastPlayedSongFirst() {
        val activity = start()
        val recents = PlayerManager.recentViewModel!!.recents
        val loaded = fx.engine.currentMusic()!!
        // The first loaded song must be in recents before the others are played, so it ends up
        // last in the expected order.
        waitUntil { recents.value.orEmpty().any { it.songId == loaded.id } }
        // Destructures the first two of the four remaining songs.
        val (a, b) = fx.songs.filter { it.id != loaded.id }
        fun play(song: Music) {
            MusicUtils.instance.musicHelper!!.play(song, fx.songs)
            // The recent with the highest position is the latest one; waiting for it keeps each
            // play's entry in order.
            waitUntil { recents.value.orEmpty().maxByOrNull { it.position }?.songId == song.id }
        }
        play(a)
        play(b)
        // Playing a again must move it to the top, not list it twice; the expected list a, b,
        // loaded has three distinct entries.
        play(a)
        val button = (shown(activity) as PlayerDefault).binding.tvRecent
        assertEquals(activity.getString(R.string.recently_played), button.text.toString())
        button.performClick()
        fx.idle()
        assertEquals(listOf(a, b, loaded).map { it.title }, (shown(activity) as RecentFragment).songs.map { it.title })
    }
}
