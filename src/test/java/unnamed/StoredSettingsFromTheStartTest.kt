/*
 * Checks stored settings through the running app. Each test uses a PlaybackFixture that starts
 * with no songs, adds songs to its media folder, then calls fx.restart to bring up M7Player. Menu
 * choices call the presenter's onMenuItemSelected directly, and settings rows are found by their
 * title text in a RecyclerView. Finishing the activity and calling restart again is how a test
 * shows that a setting was stored and then read back on the next start.
 */
package unnamed

import android.Manifest
import android.content.pm.ShortcutManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowMediaPlayer
import siva.app.music7pro.R
import siva.app.music7pro.app.activities.Sleep
import siva.app.music7pro.app.activities.Splash
import java.time.Duration

/**
 * What the running app keeps and reads again, from its start through M7Player and its menu: the
 * short-songs setting, the sleep timer's time left, the app shortcuts and the effects' Try.
 */
@RunWith(RobolectricTestRunner::class)
class StoredSettingsFromTheStartTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: PlaybackFixture

    @Before
    fun setUp() {
        fx = PlaybackFixture(folder.root, emptyList())
        // Every shadow media player reports 1000 ms, so durations in the library come from the
        // files MediaFolder writes.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        shadowOf(fx.app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
    }

    @After
    fun tearDown() = fx.close()

    private fun shown(main: FragmentActivity) = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    private fun select(main: FragmentActivity, kind: MenuKind) {
        // The presenter is called without laying out a menu; idling afterwards lets the fragment
        // or activity it opens come into being before the test looks for it.
        presenterOf(main).onMenuItemSelected(MenuItem(kind.name, 0, kind))
        fx.idle()
    }

    /** Taps the switch of the row of [list] titled [titleRes]. */
    private fun tapSwitch(list: RecyclerView, titleRes: Int) {
        // Rows that are not laid out have no view holder, so mapNotNull drops them, and single
        // fails unless exactly one visible row carries the title.
        laidOut(list)
        (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .single { it.findViewById<TextView>(R.id.tvSwitchTitle)?.text?.toString() == AppResources.getString(titleRes) }
            .findViewById<View>(R.id.sSwitch).performClick()
        fx.idle()
    }

    private fun library() = PlayerManager.getLocalRepository().allSongs.map { it.title }.sorted()

    @Test
    fun songsShorterThanAMinuteLeaveTheLibraryOnceTheSettingIsOn() {
        // Two songs are under a minute and one is 61 seconds, so only Long should stay once the
        // setting is on.
        fx.media.song("two.wav", "Two", "Ann", "Stones", seconds = 2)
        fx.media.song("five.wav", "Five", "Ann", "Stones", seconds = 5)
        fx.media.song("long.wav", "Long", "Ann", "Stones", seconds = 61)
        val main = fx.restart()
        assertEquals(listOf("Five", "Long", "Two"), library())
        select(main, MenuKind.SETTINGS)
        tapSwitch((shown(main) as SettingsFragment).binding.rvList, R.string.skip_music_duration)
        // The activity is finished before restarting, so the library is built again under the
        // saved setting.
        main.finish()
        fx.restart()
        assertEquals(listOf("Long"), library())
    }

    @Test
    fun theSleepScreenOpenedAgainShowsTheTimeReallyLeft() {
        fx.media.song("a.wav", "Alpha", "Ann", "Stones")
        val main = fx.restart()
        // The timer is stored as five minutes before the Sleep screen opens.
        AppResources.prefs().setDurationMinutes(5)
        select(main, MenuKind.SLEEP)
        // Sleep is built from the intent the menu started, so it gets the same extras a real start
        // would give it.
        val sleep = Robolectric.buildActivity(Sleep::class.java, shadowOf(main).nextStartedActivity).setup()
        sleep.get().findViewById<View>(R.id.btnStart).performClick()
        fx.idle()
        // The first Sleep screen is destroyed before time passes, so the second screen cannot take
        // its countdown from the first one's views.
        sleep.pause().stop().destroy()
        // Moves the main looper's clock forward three minutes. Five minus three leaves 2:00, or
        // 1:59 once the next tick has landed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        select(main, MenuKind.SLEEP)
        val again = Robolectric.buildActivity(Sleep::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // two minutes left, counting down from there
        val left = again.findViewById<TextView>(R.id.tvTime).text.toString()
        assertTrue(left, left == "2:00" || left == "1:59")
    }

    @Test
    fun aStartPublishesTheFourShortcutsAndEachOpensItsScreen() {
        fx.media.song("a.wav", "Alpha", "Ann", "Stones")
        val main = fx.restart()
        // Maps each shortcut id to the fragment its launch should show.
        val screens = mapOf(
            "SHORTCUT_NEW_SONGS" to FragLibrary::class.java, "SHORTCUT_ALBUMS" to AlbumsFragment::class.java,
            "SHORTCUT_FAVORITES" to FragFavorites::class.java, "SHORTCUT_SEARCH" to SearchFragment::class.java,
        )
        val shortcuts = main.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        // The sorted ids must match exactly, so an extra shortcut or a missing one fails.
        assertEquals(screens.keys.sorted(), shortcuts.map { it.id }.sorted())
        for (shortcut in shortcuts) {
            // Each shortcut's intent goes through Splash, and the activity Splash starts is handed
            // to fx.restart. The shown fragment must be the one mapped to the id, and the id is
            // the failure message.
            val splash = Robolectric.buildActivity(Splash::class.java, shortcut.intent).setup().get()
            assertEquals(shortcut.id, screens[shortcut.id], shown(fx.restart(shadowOf(splash).nextStartedActivity))?.javaClass)
        }
    }

    @Test
    fun aPaidEffectOffersOneTryAndStaysUnbought() {
        fx.media.song("a.wav", "Alpha", "Ann", "Stones")
        // Fluid is switched off before the start, so tapping its switch brings up the offer rather
        // than turning the effect off.
        AppResources.c().setFluid(false)
        val main = fx.restart()
        select(main, MenuKind.EFFECTS)
        val effects = shown(main) as EffectsFragment
        fun offer(): AlertDialog {
            tapSwitch(effects.binding.rvEffects, R.string.fluid)
            // Each tap adds a new ItemDialog, and earlier ones may still be listed, so the last
            // one is taken.
            return effects.childFragmentManager.fragments.filterIsInstance<ItemDialog>().last().dialog as AlertDialog
        }

        val first = offer()
        // This is the position of the Try entry in the offer's list; the click below selects it.
        val tryIt = choices(first).indexOf(AppResources.getString(R.string.tryText))
        first.listView.performItemClick(first.listView, tryIt, 0L)
        fx.idle()
        // Choosing Try turns the effect on even though nothing was bought.
        assertEquals(true, AppResources.c().isFluidEnabled)
        // Tried once: the next offer has no Try, and billing still answers unpaid
        assertEquals(false, AppResources.getString(R.string.tryText) in choices(offer()))
        // The billing side still reports FLUID as not enabled after the try.
        assertFalse(AppResources.b().isEnabled(EffectsState.FLUID))
    }
}
