/*
 * Robolectric tests that drive the app from M7Player over a PlaybackFixture holding two songs in a
 * temporary folder. setUp grants READ_MEDIA_AUDIO before starting the player and takes its
 * MainPresenter by reflection. Each test then calls the presenter or taps views, idles the
 * fixture, and reads either the fragment in fragmentContainer or the next activity started. Stored
 * choices are read through AppSettings and AppResources, and a fresh M7Player start shows whether
 * they take effect. tearDown closes the fixture after each test.
 */
package unnamed

import android.Manifest
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import siva.app.music7pro.R

/**
 * The running app's ways to its screens: MainPresenter's showCategory (the category buttons and
 * shortcuts) and its menu entries, from M7Player as the start shows it.
 */
@RunWith(RobolectricTestRunner::class)
class AppNavigationTest {
    /**
     * JUnit finds rules only on public fields or methods, so the annotation goes on the property's
     * getter. The folder is created before each test and deleted after it.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: PlaybackFixture
    private lateinit var activity: FragmentActivity
    private lateinit var presenter: MainPresenter

    @Before
    fun setUp() {
        fx = PlaybackFixture(folder.root, listOf("Alpha", "Bravo"))
        // Granted before the first start, so the player is built with storage access already in
        // place.
        shadowOf(fx.app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        activity = fx.restart()
        presenter = presenterOf(activity)
    }

    @After
    fun tearDown() = fx.close()

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /**
     * Robolectric hands out each started intent only once, so every call returns the next one not
     * yet read, or null. The name is cut after the last dot, so
     * "siva.app.music7pro.app.activities.About" gives "About".
     */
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
            // The category name is the failure message, so a failure names the category that
            // opened the wrong screen.
            assertEquals(category.name, screen, shown()?.javaClass)
        }
    }

    @Test
    fun menuEntriesOpenTheirScreens() {
        // Builds a MenuItem with the kind's name as its first argument, as the presenter receives
        // it from the menu.
        fun select(kind: MenuKind) = presenter.onMenuItemSelected(MenuItem(kind.name, 0, kind))
        for ((kind, screen) in listOf(
            MenuKind.ABOUT to "About", MenuKind.SLEEP to "Sleep", MenuKind.RATE to "Rate",
            MenuKind.DONATE to "Donate", MenuKind.THEMES to "Themes", MenuKind.SUBSCRIBE to "Subscribe",
        )) {
            select(kind)
            assertEquals(kind.name, screen, nextScreen())
        }
        // These entries swap the fragment in fragmentContainer instead of starting an activity, so
        // the fixture is idled before shown() is read.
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
        // Web Player leads to Subscribe instead of its own screen.
        assertEquals("Subscribe", nextScreen())
        select(MenuKind.FLUID)
        // Fluid must not open its own screen; where it leads instead is not checked.
        assertNotEquals("Fluid", nextScreen())
    }

    @Test
    fun backOnThePlayerAsksHowToLeaveAndRemembersTheChoice() {
        fun dialogs() = activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
        // Opens the back dialog, taps one of its buttons and expects the dialog to be gone.
        // single() fails if no dialog or several dialogs are showing.
        fun tap(button: Int) {
            activity.onBackPressed()
            fx.idle()
            dialogs().single().dialog!!.window!!.decorView.findViewById<android.view.View>(button).performClick()
            fx.idle()
            assertEquals(0, dialogs().size)
        }
        tap(R.id.donateButton)
        assertEquals("Donate", nextScreen())
        // Cancel starts nothing and leaves the activity running.
        tap(R.id.cancelButton)
        assertEquals(null, nextScreen())
        assertEquals(false, activity.isFinishing)

        activity.onBackPressed()
        fx.idle()
        val dialog = dialogs().single().dialog!!.window!!.decorView
        // Remember is ticked before Minimize is tapped, so the choice is stored as back action 1.
        dialog.findViewById<android.widget.CheckBox>(R.id.rememberChoice).isChecked = true
        dialog.findViewById<android.view.View>(R.id.minimizeButton).performClick()
        fx.idle()
        assertEquals(1, AppSettings.prefs().getBackAction())
        assertEquals(0, dialogs().size)

        // The remembered choice is used: no dialog the next time
        activity.onBackPressed()
        fx.idle()
        assertEquals(0, dialogs().size)

        // Back action 0 makes the dialog appear again, which the quit tap needs.
        AppSettings.prefs().setBackAction(0)
        tap(R.id.quitButton)
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun aFreeStyleChosenInThemesShowsOnTheMainScreenAndAPaidOneIsOnlyOffered() {
        val themes = fx.openThemes(activity)
        // A paid style's menu offers Buy but not Select.
        val paid = fx.tapStyle(themes, activity.getString(R.string.player_deluxe))
        assertEquals(true, choices(paid).contains(activity.getString(R.string.btnBuy)))
        assertEquals(false, choices(paid).contains(activity.getString(R.string.select)))
        // Tapping Buy leaves the stored player style at 0.
        paid.listView.performItemClick(paid.listView, choices(paid).indexOf(activity.getString(R.string.btnBuy)), 0L)
        fx.idle()
        assertEquals(0, AppSettings.viewEffects().getPlayerStyle())

        val free = fx.tapStyle(themes, activity.getString(R.string.player_cards))
        free.listView.performItemClick(free.listView, choices(free).indexOf(activity.getString(R.string.select)), 0L)
        fx.idle()
        // Leaving Themes starts M7Player, and restarting from that intent shows the chosen style.
        themes.onBackPressed()
        val main = fx.restart(shadowOf(themes).nextStartedActivity)
        // The cast fails unless the cards style shows a PlayerRound.
        val player = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PlayerRound
        val current = PlayerManager.currentMusic!!.title
        // Collects the text of every TextView under v, depth first.
        fun texts(v: android.view.View): List<String> = when (v) {
            is android.widget.TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        assertEquals(true, texts(player.requireView()).contains(current))
        // The style's play button must start the fixture's engine.
        player.requireView().findViewById<android.view.View>(R.id.ivPlayPause).performClick()
        fx.idle()
        assertEquals(true, fx.engine.isPlaying())
    }

    @Test
    fun theAnimatedBackgroundChosenInThemesShowsBehindThePlayer() {
        val themes = fx.openThemes(activity)
        // Tab 1 holds the animated backgrounds.
        themes.onTabClick(null, 1)
        fx.idle()
        val backgrounds = themes.supportFragmentManager.fragments.filterIsInstance<AnimatedBgFragment>().single().requireView()
        // Tapped only while animated backgrounds are off, so that the setting is on before a
        // background is picked.
        if (!AppSettings.viewEffects().isAnimatedBackground()) backgrounds.findViewById<android.view.View>(R.id.ivThemeBG).performClick()
        val grid = backgrounds.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvThemeBG)
        // Laying the grid out tall binds every row, so the holder at position 5 exists.
        laidOut(grid)
        // the sixth background is one the app itself carries (blue to violet)
        grid.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<android.view.View>(R.id.ivBg).performClick()
        fx.idle()
        assertEquals(109, AppSettings.viewEffects().getAnimBG().pos)

        themes.onBackPressed()
        val main = fx.restart(shadowOf(themes).nextStartedActivity)
        // The background is read from the first child of the content view.
        val shown = main.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0).background
        assertEquals(true, shown is android.graphics.drawable.AnimationDrawable)
        // The first frame is a GradientDrawable, and its first colour must equal the parsed one.
        val first = ((shown as android.graphics.drawable.AnimationDrawable).getFrame(0) as android.graphics.drawable.GradientDrawable).colors!!
        assertEquals(android.graphics.Color.parseColor("#2962FF"), first[0])
    }

    @Test
    fun theUpdateCheckAsksTheServerAndOffersOnlyANewerVersion() {
        // Serves info at /info.html from a LocalServer and polls up to 200 times with 25 ms
        // sleeps, about five seconds, until the callback runs or a Sheet3Buttons prompt appears.
        // return@use leaves the block so the server closes. The result is whether the callback
        // ran.
        fun check(info: String): Boolean {
            var done = false
            LocalServer(mapOf("/info.html" to info)).use {
                presenter.checkForUpdate { done = true }
                repeat(200) {
                    fx.idle()
                    if (done || activity.supportFragmentManager.fragments.any { it is Sheet3Buttons }) return@use
                    Thread.sleep(25)
                }
            }
            return done
        }
        // With version_code 211 the check calls back without a prompt.
        assertEquals(true, check("""{"version_code": 211}"""))
        // With 300 the prompt appears, and the callback has not run by the end of the wait.
        assertEquals(false, check("""{"version_code": 300}"""))
        val prompt = activity.supportFragmentManager.fragments.filterIsInstance<Sheet3Buttons>().single()
        assertEquals(activity.getString(R.string.new_update), prompt.binding.tvTitle.text.toString())
    }

    @Test
    fun aSettingChangedInSettingsIsInForceAfterARestart() {
        // Before the change, the player starts on PlayerDefault.
        assertEquals(PlayerDefault::class.java, shown()?.javaClass)
        presenter.onMenuItemSelected(MenuItem(MenuKind.SETTINGS.name, 0, MenuKind.SETTINGS))
        fx.idle()
        val list = (shown() as SettingsFragment).binding.rvList
        laidOut(list)
        val title = activity.getString(R.string.homeAsDefaultPlayer)
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<android.widget.TextView>(R.id.tvSwitchTitle)?.text?.toString() == title }
            .findViewById<android.view.View>(R.id.sSwitch).performClick()
        // Finishing and starting a fresh M7Player makes the start read the stored switch, which
        // now leads to HomeFragment.
        activity.finish()
        val main = fx.restart()
        assertEquals(HomeFragment::class.java, main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.javaClass)
    }

    @Test
    fun theVisualizerShowsOverThePlayerOnceRecordingIsAllowed() {
        // The visualizer setting is on, yet the frame stays GONE while RECORD_AUDIO is missing.
        assertEquals(true, AppResources.prefs().isAudioVisualizerEnabled())
        assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(R.id.flVisualization).visibility)
        // Once the permission is granted, a fresh start shows the frame and adds a
        // VisualizerFragment.
        shadowOf(fx.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.finish()
        val main = fx.restart()
        assertEquals(android.view.View.VISIBLE, main.findViewById<android.view.View>(R.id.flVisualization).visibility)
        assertEquals(true, main.supportFragmentManager.fragments.any { it is VisualizerFragment })
    }
}
