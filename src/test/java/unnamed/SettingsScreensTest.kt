/*
 * Opens the settings, theme-form and effects screens through their static show helpers into a
 * LibraryFixture container. It then taps their rows and buttons and checks what reaches the
 * preferences, the started activities and the fixture's list of recorded calls. The colour test
 * replaces the screen's navigator with a proxy that captures the stored colour at the moment
 * refreshBackground runs, so it checks the order of save and redraw, not only the final value.
 */
package unnamed

import android.content.Intent
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import siva.app.music7pro.R

/** The settings screen and the "make your own theme" form, shown as MainPresenter shows them. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: LibraryFixture

    @Before
    fun setUp() {
        fx = LibraryFixture(folder.root)
        fx.start()
    }

    @After
    fun tearDown() = fx.close()

    /** Taps the switch of the row of [list] titled [titleRes]. */
    private fun tapSwitch(list: androidx.recyclerview.widget.RecyclerView, titleRes: Int) {
        // Rows are found by their visible title text rather than by position; first throws if no
        // row carries that title.
        val title = AppResources.getString(titleRes)
        (0 until fx.itemCount(list)).map { fx.row(list, it) }
            .first { it.findViewById<TextView>(R.id.tvSwitchTitle)?.text?.toString() == title }
            .findViewById<android.view.View>(R.id.sSwitch).performClick()
    }

    @Test
    fun shakeSettingIsSavedReadBackAndApplied() {
        // The setting starts off, so a single tap must turn it on.
        AppResources.prefs.isShakeToChangeMusic = false
        SettingsFragment.show(fx.containerId, fx.fragmentManager, fx.helper, fx.controller, null)
        fx.idle()
        val settings: SettingsFragment = fx.shown()
        assertEquals(SettingsFragment.currentFrag, settings.currentFrag)

        tapSwitch(settings.binding.rvList, R.string.shake_to_change_music)

        // Saved under its key: a new editor over the same preferences reads it back
        assertTrue(PrefsEditor(fx.app).isShakeToChangeMusic)
        // and the main screen is told to listen for shakes now
        assertTrue("onShakeSettingChanged" in fx.calls)
    }

    @Test
    fun themeFormRefusesAnEmptyFormAndMailsAFilledOne() {
        ThemeEditorFragment.show(fx.containerId, fx.fragmentManager, fx.helper, fx.controller, null)
        fx.idle()
        val form: ThemeEditorFragment = fx.shown()
        assertEquals(ThemeEditorFragment.currentFrag, form.currentFrag)

        // With both fields empty, only the name error is expected and no activity may be started.
        form.binding.sendButton.performClick()
        assertEquals("Enter Name", form.binding.nameInputLayout.error?.toString())
        assertNull(shadowOf(fx.activity).nextStartedActivity)

        form.binding.etName.setText("Ann")
        form.binding.sendButton.performClick()
        // Once a name is given, its error clears and validation moves on to the message field,
        // whose error text is built from the same resource that the test reads.
        assertNull(form.binding.nameInputLayout.error)
        assertEquals(
            "Enter ${fx.app.getString(R.string.about_your_theme)}",
            form.binding.messageInputLayout.error?.toString()
        )
        assertNull(shadowOf(fx.activity).nextStartedActivity)

        form.binding.etMessage.setText("Blue waves over black")
        form.binding.sendButton.performClick()
        // The mail is wrapped in a chooser, so the SENDTO intent itself is read from the chooser's
        // EXTRA_INTENT.
        val chooser = shadowOf(fx.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data?.scheme)
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("Ann"))
        assertTrue(text.contains("Blue waves over black"))
        assertFalse(mail.getStringArrayExtra(Intent.EXTRA_EMAIL).isNullOrEmpty())

        // The header's back leaves the form
        form.binding.header.btnBack.performClick()
        assertTrue("onBackPressed" in fx.calls)
    }

    @Test
    fun aPickedThemeColourIsStoredBeforeTheMainScreenRedraws() {
        SettingsFragment.show(fx.containerId, fx.fragmentManager, fx.helper, fx.controller, null)
        fx.idle()
        val settings: SettingsFragment = fx.shown()
        var colourAtRedraw = 0
        // The proxy returns false for methods with a primitive boolean result and null for all
        // others; only refreshBackground is watched, and the stored theme colour is captured at
        // that moment.
        settings.navigator = java.lang.reflect.Proxy.newProxyInstance(PlaybackController::class.java.classLoader, arrayOf(PlaybackController::class.java)) { _, method, _ ->
            if (method.name == "refreshBackground") colourAtRedraw = AppResources.prefs.themeColor
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as PlaybackController
        val list = settings.binding.rvList
        val title = AppResources.getString(R.string.choose_color)
        (0 until fx.itemCount(list)).map { fx.row(list, it) }
            .first { ((it as? android.view.ViewGroup)?.getChildAt(0) as? TextView)?.text?.toString() == title }.performClick()
        fx.idle()
        val picker = settings.childFragmentManager.fragments.filterIsInstance<FullScreenDialog>().single().requireView()
        // Collects the picker's views depth first, each parent before its children, so the
        // SeekBars come out in layout order.
        fun all(v: android.view.View): List<android.view.View> =
            listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val views = all(picker)
        // The first three SeekBars get 0x33, 0x66 and 0x99; zip stops at the shorter list, so any
        // further bars are left unchanged.
        views.filterIsInstance<android.widget.SeekBar>().zip(listOf(0x33, 0x66, 0x99)).forEach { (bar, value) -> bar.progress = value }
        views.filterIsInstance<TextView>().first { it.text.toString() == fx.app.getString(android.R.string.ok) }.performClick()
        // The expected value is a full alpha byte followed by the three bar values; the starting 0
        // would remain if refreshBackground had never been called.
        assertEquals(0xFF336699.toInt(), colourAtRedraw)
    }

    @Test
    fun paidEffectStaysOffWhileBillingAnswersUnpaid() {
        // The stored fluid flag starts off, so only the tap could turn it on.
        AppResources.c().setFluid(false)
        EffectsFragment.show(fx.containerId, fx.fragmentManager, fx.helper, fx.controller, null)
        fx.idle()
        val effects: EffectsFragment = fx.shown()
        assertEquals(EffectsFragment.currentFrag, effects.currentFrag)

        tapSwitch(effects.binding.rvEffects, R.string.fluid)
        fx.idle()

        // Not bought: the purchase is offered and the fluid stays off
        assertFalse(AppResources.b().isEnabled(EffectsState.FLUID))
        assertFalse(PrefsEditor(fx.app).isFluidEnabled)
    }
}
