/*
 * Checks the Donate and Subscribe screens under Robolectric, where no store connection exists. The
 * buttons are shown and clickable, but a tap ends in a toast instead of a purchase flow. The
 * premium flag, the product state and the purchase map all stay empty. Both screens keep their
 * binding in a private lazy property, so the tests reach it through its delegate field.
 */
package siva.app.music7pro.app.activities

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import siva.app.music7pro.R
import unnamed.ActivityDonateBinding
import unnamed.AppResources
import unnamed.BillingManager
import unnamed.ProductStatus
import unnamed.Purchases

/** Donate and Subscribe show their choices; with no store to reach, nothing is bought and nothing unlocks. */
@RunWith(RobolectricTestRunner::class)
class DonateTest {

    /**
     * Kotlin keeps a `by lazy` property's Lazy in a field named binding$delegate; reflection opens
     * it, and value returns the binding the activity already inflated.
     */
    private fun binding(activity: Donate): ActivityDonateBinding {
        val f = Donate::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
        return (f.get(activity) as Lazy<*>).value as ActivityDonateBinding
    }

    @Test
    fun donationsAreOfferedAndNoneIsBought() {
        val activity = Robolectric.buildActivity(Donate::class.java).setup().get()
        val b = binding(activity)
        // Seven button rows plus three featured ones; each must be visible and carry a click
        // listener.
        listOf(b.btnCoffee, b.btnBurger, b.btnPizza, b.btnMouse, b.btnKeyboard, b.btnTable, b.btnChair,
            b.featuredCoffee, b.featuredBurger, b.featuredPizza).forEach {
            assertEquals(View.VISIBLE, it.visibility)
            assertTrue(it.hasOnClickListeners())
        }

        b.btnCoffee.performClick()
        ShadowLooper.idleMainLooper()
        // Offline under the tests: the screen says so and starts no purchase.
        assertEquals(AppResources.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        // No activity started and no fragment added, so the purchase flow never began.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun aPurchaseWithoutTheStoreIsNotAvailableAndUnlocksNothing() {
        val activity = Robolectric.buildActivity(Donate::class.java).setup().get()
        var reported: Boolean? = null
        // The listener stores the reported outcome; it stays null only if the billing manager
        // never calls the listener.
        BillingManager.instance.setPurchaseListener { ok, _, _ -> reported = ok }
        // Starts a purchase of one donation product directly, without going through the screen's
        // buttons.
        BillingManager.instance.startPurchase(activity, "music_7_pro_donate_coffee", null)
        ShadowLooper.idleMainLooper()
        assertEquals(AppResources.getString(R.string.purchase_not_available_desc), ShadowToast.getTextOfLatestToast())
        // The failed start reports nothing to the listener and records nothing: no product state,
        // no purchase and no premium flag.
        assertNull(reported)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertFalse(ProductStatus.hasProductState("music_7_pro_donate_coffee"))
        assertTrue(Purchases.purchaseMap.isEmpty())
        assertFalse(AppResources.prefs().isPremium())
    }

    @Test
    fun subscribeOffersItsPlansAndStaysUnsubscribed() {
        val activity = Robolectric.buildActivity(Subscribe::class.java).setup().get()
        // Idling once lets work posted during setup finish before the plans are read.
        ShadowLooper.idleMainLooper()
        val f = Subscribe::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
        val b = (f.get(activity) as Lazy<*>).value as unnamed.SubscribeBinding
        assertEquals(View.VISIBLE, b.sbSubsMonthly.visibility)
        assertEquals(View.VISIBLE, b.sbSubsYearly.visibility)
        b.sbSubsMonthly.performClick()
        ShadowLooper.idleMainLooper()
        // After the monthly plan is tapped, nothing is active, the plan is still offered, the OK
        // button is not shown and the message is not the subscribed text.
        assertFalse(unnamed.IASHelper.INSTANCE.hasActiveSubscription())
        assertEquals(View.VISIBLE, b.sbSubsMonthly.visibility)
        assertTrue(b.sbOk.visibility != View.VISIBLE)
        assertTrue(b.tvMessage.text.toString() != AppResources.getString(R.string.subscribed_msg))
        assertFalse(AppResources.prefs().isPremium())
    }
}
