/*
 * Drives the app's launch under Robolectric, from Splash through M7Player to the screen it settles
 * on, against songs that MediaFolder writes into a temporary folder. setUp clears PlayerManager's
 * shared queue, current song and callbacks, makes every shadow media player report a 1000 ms
 * duration, and registers a real PlayerService binder so that M7Player binds to that same
 * instance. Tests start the screen with startMain and then poll with idleUntil until the awaited
 * fragment, song or intent appears. The playback tests check results on the bound service's
 * player, and tearDown closes the media folder only if setUp got far enough to create it.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import com.gtomato.android.ui.widget.CarouselView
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import siva.app.music7pro.R
import siva.app.music7pro.app.activities.M7Player
import siva.app.music7pro.app.activities.Splash
import siva.app.music7pro.app.services.PlayerService
import java.time.Duration

/**
 * The start of the app: Splash forwards to M7Player, whose MainPresenter loads the queue from the
 * media library and shows the default player; without library access it opens PermissionManager,
 * with an empty library NoMediaFound; the default player's buttons play, skip and pause.
 */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    /**
     * JUnit gives each test a fresh root under this rule and deletes it afterwards, so songs
     * written by one test never reach the next.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var media: MediaFolder

    private val splash = Splash::class.java
    private val m7Player = M7Player::class.java
    private lateinit var service: PlayerService

    @Before
    fun setUp() {
        media = MediaFolder(folder.root)
        // PlayerManager keeps its queue, song and callbacks beyond a single test, so they are
        // cleared here; a listener or queue left by an earlier test could otherwise answer for
        // this one.
        PlayerManager.queue = ArrayList()
        PlayerManager.currentMusic = null
        PlayerManager.musicListener = null
        PlayerManager.completionCallback = null
        // Whatever file it is given, each shadow media player reports a 1000 ms duration and
        // prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The service is created by the test, and its binder is registered for PlayerService's
        // component name, so a bind from the activity connects to this instance and the playback
        // test can read its player.
        service = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlayerService::class.java), service.onBind(Intent(app, PlayerService::class.java))
        )
    }

    @After
    fun tearDown() {
        // The isInitialized check keeps tearDown from throwing a second error when setUp failed
        // before media was assigned.
        if (::media.isInitialized) media.close()
    }

    /** Runs the main looper until [done] holds (the queue loads on a background thread). */
    private fun idleUntil(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // At most 100 rounds of idling and 50 ms sleeps give about 5 seconds. On timeout it
        // returns quietly, so the assertion that follows is what fails.
        repeat(100) {
            looper.idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible; the cast gives access
     * to supportFragmentManager.
     */
    private fun startMain(): FragmentActivity =
        Robolectric.buildActivity(m7Player).setup().get() as FragmentActivity

    @Test
    fun splashForwardsToTheMainScreen() {
        val activity = Robolectric.buildActivity(splash).setup().get()
        // Splash has already started M7Player and finished by the end of setup, so no idling is
        // needed before these checks.
        assertEquals(m7Player.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theMainScreenShowsTheDefaultPlayerForTheLibrary() {
        // With audio access granted, M7Player loads the library instead of opening the permission
        // screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        media.song("a.wav", "Alpha", "Ann", "Stones")
        media.song("b.wav", "Bravo", "Ben", "Night")
        val activity = startMain()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) != null }
        val shown = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertEquals("unnamed.PlayerDefault", shown?.javaClass?.name)
        // Sorting the titles first makes the check independent of the order in which the queue was
        // filled.
        assertEquals(listOf("Alpha", "Bravo"), PlayerManager.getQueue().map { it.title }.sorted())
    }

    @Test
    fun withoutLibraryAccessThePermissionScreenOpens() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val activity = startMain()
        // The intent is read right after setup without idling, so the permission screen must be
        // started during the activity's start.
        assertEquals(
            "siva.app.music7pro.app.activities.PermissionManager",
            shadowOf(activity).nextStartedActivity.component?.className
        )
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEmptyLibraryShowsNoMediaFound() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val activity = startMain()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // next; asking again on a later round would give null.
        idleUntil {
            next = next ?: shadowOf(activity).nextStartedActivity
            next != null
        }
        assertEquals("siva.app.music7pro.app.activities.NoMediaFound", next?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theDefaultPlayersButtonsPlaySkipAndPause() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        media.song("a.wav", "Alpha", "Ann", "Stones")
        media.song("b.wav", "Bravo", "Ben", "Night")
        val activity = startMain()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) != null }
        val queue = PlayerManager.getQueue().map { it.title }
        // The !! fails the test outright if the service has no player by the time the fragment is
        // shown.
        val engine = service.player!!
        // Each tap runs the main looper's pending tasks, so the click's effects are visible to the
        // next assertion.
        fun tap(id: Int) {
            activity.findViewById<android.view.View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        idleUntil { PlayerManager.currentMusic != null }
        val current = PlayerManager.currentMusic!!.title
        tap(R.id.ivPlayPause)
        assertTrue(engine.isPlaying())
        assertEquals(current, engine.currentMusic()?.title)
        tap(R.id.acibNext)
        // Next wraps around the queue. With two songs and the current one at index 1, (1 + 1) % 2
        // = 0, so the first title is expected.
        assertEquals(queue[(queue.indexOf(current) + 1) % queue.size], engine.currentMusic()?.title)
        tap(R.id.ivPlayPause)
        assertEquals(false, engine.isPlaying())
    }

    /**
     * A song without art gets the default cover behind the player and the cover's colour (not the white
     * it starts with) for its texts; Night shows black with white texts, Day white with black texts.
     */
    @Test
    fun aSongWithoutArtGetsTheBackgroundOfEachMode() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        media.song("a.wav", "Alpha", "Ann", "Stones")
        val settings = AppResources.settings()
        // Each pass stores the mode and resets the primary colour to white; the wait below uses
        // the change away from white to tell that the cover's colour has been applied.
        for (mode in listOf(PrefsEditor.MODE_AUTO, PrefsEditor.MODE_NIGHT, PrefsEditor.MODE_DAY)) {
            settings.setMode(mode)
            settings.setPrimaryColor(Color.WHITE)
            val activity = startMain()
            // The first child of the content view is the root of the activity's layout, and its
            // background is the one the player sets.
            val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            val time = activity.findViewById<TextView>(R.id.tv_current_duration)
            // Only Night and Day have fixed colours. Auto maps to a pair of nulls, so its expected
            // text colour is whatever primary colour is stored once the cover has been applied.
            val (background, text) = mapOf(PrefsEditor.MODE_NIGHT to Pair(Color.BLACK, Color.WHITE),
                PrefsEditor.MODE_DAY to Pair(Color.WHITE, Color.BLACK))[mode] ?: Pair(null, null)
            // Waits for a background, for the expected text colour, and for the stored primary
            // colour to move off white; all three must hold in every mode, Night and Day included.
            idleUntil { root.background != null && time.currentTextColor == (text ?: settings.getPrimaryColor()) && settings.getPrimaryColor() != Color.WHITE }
            when (mode) {
                // In Auto the background must be the cover bitmap, and the text must have taken a
                // colour other than the starting white.
                PrefsEditor.MODE_AUTO -> assertTrue(root.background is BitmapDrawable && time.currentTextColor != Color.WHITE)
                else -> assertEquals(background, (root.background as ColorDrawable).color)
            }
            // The mode number is the failure message, so a failing pass names its mode.
            assertEquals("mode $mode", text ?: settings.getPrimaryColor(), time.currentTextColor)
        }
    }

    /** M7Player started with Alpha, Bravo and Charlie in the library and Charlie as the last song played. */
    private fun startOnCharlie(): FragmentActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        for (title in listOf("Alpha", "Bravo", "Charlie")) media.song("$title.wav", title, "Ann", "Stones")
        // The stored last song is the one MusicRepository returns for Charlie, so it matches what
        // the library loads at start.
        AppResources.settings().setLastSong(MusicRepository(app).getSongs().single { it.title == "Charlie" })
        return startMain()
    }

    @Test
    fun theCarouselOpensCentredOnTheCurrentSong() {
        val activity = startOnCharlie()
        val carousel = activity.findViewById<CarouselView>(R.id.carousel)
        // Finds the child whose centre lies nearest the carousel's centre; left + right - width is
        // twice that offset. For example, a 200-wide child at 440..640 in a 1080-wide carousel
        // gives 0.
        fun centred() = (0 until carousel.childCount).map { carousel.getChildAt(it) }
            .minByOrNull { Math.abs(it.left + it.right - carousel.width) }?.let { carousel.getChildAdapterPosition(it) }
        idleUntil { PlayerManager.currentMusic != null && centred() == PlayerManager.getCurrentIndex() }
        assertEquals("Charlie", PlayerManager.currentMusic?.title)
        assertEquals(PlayerManager.getCurrentIndex(), centred())
    }

    @Test
    fun aLongPressOnAnotherCarouselSongOpensItsOptionsWithoutPlayingIt() {
        val activity = startOnCharlie()
        val carousel = activity.findViewById<CarouselView>(R.id.carousel)
        idleUntil { PlayerManager.currentMusic != null && carousel.childCount > 1 }
        // Any laid-out child other than the current song's will do; the long press goes to its
        // container view.
        val item = (0 until carousel.childCount).map { carousel.getChildAt(it) }
            .first { carousel.getChildAdapterPosition(it) != PlayerManager.getCurrentIndex() }.findViewById<View>(R.id.container)

        // A long press is simulated as a down, then the looper's clock advanced 100 ms past the
        // long-press timeout, then an up with the same down time. Charlie still being current
        // afterwards shows that the release did not play the pressed song.
        val down = SystemClock.uptimeMillis()
        item.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        item.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()

        val shown = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        // The options dialog is looked for among the child fragments of the shown player fragment.
        assertTrue(shown.childFragmentManager.fragments.any { it is ItemDialog })
        assertEquals("Charlie", PlayerManager.currentMusic?.title)
    }
}
