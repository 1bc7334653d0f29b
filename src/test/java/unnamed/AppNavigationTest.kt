package unnamed

import android.Manifest
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

/**
 * The running app's ways to its screens: MainPresenter's showCategory (the category buttons and
 * shortcuts) and its menu entries, from M7Player as the start shows it.
 */
@RunWith(RobolectricTestRunner::class)
class AppNavigationTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: PlaybackFixture
    private lateinit var activity: FragmentActivity
    private lateinit var presenter: MainPresenter

    @Before
    fun setUp() {
        fx = PlaybackFixture(folder.root, listOf("Alpha", "Bravo"))
        shadowOf(fx.app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        activity = Robolectric.buildActivity(M7Player::class.java).setup().get()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shown() != null) return@repeat
            Thread.sleep(50)
        }
        presenter = M7Player::class.java.getDeclaredField("listener").run {
            isAccessible = true
            get(activity) as MainPresenter
        }
    }

    @After
    fun tearDown() = fx.close()

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    private fun nextScreen(): String? {
        fx.idle()
        return shadowOf(activity).nextStartedActivity?.component?.shortClassName?.substringAfterLast('.')
    }

    @Test
    fun categoriesOpenTheirLibraryScreens() {
        val screens = mapOf(
            ListType.ALL_SONGS to FragLibrary::class.java, ListType.ALBUMS to AlbumsFragment::class.java,
            ListType.FAVORITES to FragFavorites::class.java, ListType.PLAYLISTS to PlaylistsFragment::class.java,
            ListType.RECENT to RecentFragment::class.java, ListType.HOME to HomeFragment::class.java,
        )
        for ((category, screen) in screens) {
            presenter.showCategory(category)
            fx.idle()
            assertEquals(category.name, screen, shown()?.javaClass)
        }
    }

    @Test
    fun menuEntriesOpenTheirScreens() {
        fun select(kind: MenuKind) = presenter.onMenuItemSelected(MenuItem(kind.name, 0, kind))
        for ((kind, screen) in listOf(
            MenuKind.ABOUT to "About", MenuKind.SLEEP to "Sleep", MenuKind.RATE to "Rate",
            MenuKind.DONATE to "Donate", MenuKind.THEMES to "Themes", MenuKind.SUBSCRIBE to "Subscribe",
        )) {
            select(kind)
            assertEquals(kind.name, screen, nextScreen())
        }
        for ((kind, screen) in listOf(
            MenuKind.SETTINGS to SettingsFragment::class.java, MenuKind.EFFECTS to EffectsFragment::class.java,
            MenuKind.FIND_DUPLICATES to FindDuplicatesFragment::class.java,
            MenuKind.MAKE_YOUR_OWN_THEME to ThemeEditorFragment::class.java,
        )) {
            select(kind)
            fx.idle()
            assertEquals(kind.name, screen, shown()?.javaClass)
        }
        // Paid entries keep their checks while billing answers unpaid
        select(MenuKind.WEB_PLAYER)
        assertEquals("Subscribe", nextScreen())
        select(MenuKind.FLUID)
        assertNotEquals("Fluid", nextScreen())
    }

    @Test
    fun backOnThePlayerAsksHowToLeaveAndRemembersTheChoice() {
        fun dialogs() = activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
        activity.onBackPressed()
        fx.idle()
        val dialog = dialogs().single().dialog!!.window!!.decorView
        dialog.findViewById<android.widget.CheckBox>(R.id.rememberChoice).isChecked = true
        dialog.findViewById<android.view.View>(R.id.minimizeButton).performClick()
        fx.idle()
        assertEquals(1, AppSettings.prefs().getBackAction())
        assertEquals(0, dialogs().size)

        // The remembered choice is used: no dialog the next time
        activity.onBackPressed()
        fx.idle()
        assertEquals(0, dialogs().size)
    }
}
