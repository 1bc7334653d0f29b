package unnamed

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import siva.app.music7pro.R

/**
 * Paid player styles the user has without buying them, while billing answers unpaid: the store's answer
 * "nothing bought" undoes a tried one and keeps a free one; a style is tried once, restarts included.
 */
@RunWith(RobolectricTestRunner::class)
class PaidStylesTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: PlaybackFixture
    private lateinit var main: FragmentActivity

    @Before
    fun setUp() {
        fx = PlaybackFixture(folder.root, listOf("Alpha"))
        shadowOf(fx.app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        main = fx.restart()
    }

    @After
    fun tearDown() = fx.close()

    /** Opens the menu of the style called [styleRes] in Themes, picks [choiceRes] there and returns the choices offered. */
    private fun pick(styleRes: Int, choiceRes: Int): List<String> {
        val menu = fx.tapStyle(fx.openThemes(main), main.getString(styleRes))
        val offered = choices(menu)
        menu.listView.performItemClick(menu.listView, offered.indexOf(main.getString(choiceRes)), 0L)
        fx.idle()
        return offered
    }

    /** The store answers the app's query of purchases: OK, nothing bought. Then the app starts again. */
    private fun nothingBoughtAndRestart() {
        IASHelper.onPurchaseHistory(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), emptyList())
        fx.idle()
        main.finish()
        main = fx.restart()
    }

    private fun shownStyle() = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.javaClass

    @Test
    fun nothingBoughtKeepsAChosenFreeStyleAndUndoesATriedPaidOne() {
        pick(R.string.player_cards, R.string.select)
        nothingBoughtAndRestart()
        assertEquals(PlayerRound::class.java, shownStyle())

        pick(R.string.player_deluxe, R.string.tryText)
        assertEquals(2, AppSettings.viewEffects().getPlayerStyle())
        nothingBoughtAndRestart()
        assertEquals(PlayerDefault::class.java, shownStyle())
    }

    @Test
    fun aTriedStyleOffersNoTryAfterARestart() {
        assertEquals(true, pick(R.string.player_deluxe, R.string.tryText).contains(main.getString(R.string.tryText)))
        main.finish()
        main = fx.restart()
        // the record is in the stored settings that a new process reads, not in this run's memory
        assertEquals(true, PrefsEditor(fx.app).isTried("music_7_pro_theme_player_deluxe"))
        val menu = choices(fx.tapStyle(fx.openThemes(main), main.getString(R.string.player_deluxe)))
        assertEquals(false, menu.contains(main.getString(R.string.tryText)))
        assertEquals(true, menu.contains(main.getString(R.string.btnBuy)))
    }
}
