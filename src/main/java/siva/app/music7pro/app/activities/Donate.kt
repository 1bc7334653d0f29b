/*
 * Runs a donation screen where each of seven buttons, plus three featured views that forward their
 * clicks to the coffee, burger and pizza buttons, hands a product id and a thank-you string to
 * purchaseProduct. purchaseProduct stops early when offline. Otherwise it registers a purchase
 * listener on the shared BillingManager instance and only then starts the purchase. When a result
 * arrives, the thank-you text is shown in a full-screen dialog, but only if the purchase succeeded
 * and the activity is still alive and visible; failures are only logged.
 */
package siva.app.music7pro.app.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.BaseAct
import unnamed.ActivityDonateBinding
import unnamed.AppSettings
import unnamed.BillingManager
import unnamed.DialogMessageBinding
import unnamed.DialogUtils
import unnamed.FullScreenDialog
import unnamed.Logger
import unnamed.NetworkUtils
import unnamed.SystemBarsHelper
import unnamed.ToastHelper

class Donate : BaseAct() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later access
     * reuses that same binding.
     */
    private val binding by lazy { ActivityDonateBinding.inflate(layoutInflater) }

    /**
     * Back simply finishes the activity; the toolbar back button routes here too.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object {
        /** The presenter's name of [start]. */
        fun launch(activity: Activity) = start(activity)

        /**
         * Opens the screen with an explicit intent that carries no extras.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, Donate::class.java)
            activity.startActivity(intent)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; applyInsets on clContent below then pads the
        // content so it is not covered.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Locks the screen to portrait, which is why the lint warning is suppressed on onCreate.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (AppSettings.preferences().isFullScreen()) {
            SystemBarsHelper.enableFullScreen(window)
        }
        setContentView(binding.root)
        SystemBarsHelper.applyInsets(binding.clContent)
        binding.root.background = AppSettings.theme().background()
        // Only an AnimationDrawable needs starting; any other theme background is drawn as is.
        val background = binding.root.background
        if (background is AnimationDrawable) {
            background.start()
        }
        binding.toolbar.tvTitle.text = getString(R.string.donate)
        binding.toolbar.btnBack.setOnClickListener(::onBackClicked)
        binding.toolbar.tvTitle.setTheme(4)
        binding.toolbar.btnBack.setTheme(4)
        bindClickListeners()
    }

    private fun onBackClicked(view: View?) {
        onBackPressed()
    }

    private fun bindClickListeners() {
        // The featured items forward their clicks to the matching donation buttons
        binding.featuredCoffee.setOnClickListener { binding.btnCoffee.callOnClick() }
        binding.featuredBurger.setOnClickListener { binding.btnBurger.callOnClick() }
        binding.featuredPizza.setOnClickListener { binding.btnPizza.callOnClick() }
        // Each handler pairs one product id with its own thank-you string resource before calling
        // purchaseProduct.
        binding.btnCoffee.setOnClickListener(::onCoffeeClicked)
        binding.btnBurger.setOnClickListener(::onBurgerClicked)
        binding.btnPizza.setOnClickListener(::onPizzaClicked)
        binding.btnMouse.setOnClickListener(::onMouseClicked)
        binding.btnKeyboard.setOnClickListener(::onKeyboardClicked)
        binding.btnTable.setOnClickListener(::onTableClicked)
        binding.btnChair.setOnClickListener(::onChairClicked)
    }

    private fun onCoffeeClicked(view: View?) {
        // The message is resolved at click time and captured by the listener, so the dialog shows
        // the text for the button that started this purchase.
        purchaseProduct("music_7_pro_donate_coffee", AppSettings.getString(R.string.thanks_for_coffee))
    }

    private fun onBurgerClicked(view: View?) {
        purchaseProduct("music_7_pro_donate_burger", AppSettings.getString(R.string.thanks_for_burger))
    }

    private fun onPizzaClicked(view: View?) {
        purchaseProduct("music_7_pro_donate_pizza", AppSettings.getString(R.string.thanks_for_pizza))
    }

    private fun onMouseClicked(view: View?) {
        purchaseProduct("music_7_pro_donate_mouse", AppSettings.getString(R.string.thanks_for_mouse))
    }

    private fun onKeyboardClicked(view: View?) {
        purchaseProduct(
            "music_7_pro_donate_keyboard", AppSettings.getString(R.string.thanks_for_keyboard)
        )
    }

    private fun onTableClicked(view: View?) {
        purchaseProduct("music_7_pro_donate_table", AppSettings.getString(R.string.thanks_for_table))
    }

    private fun onChairClicked(view: View?) {
        purchaseProduct("music_7_pro_donate_chair", AppSettings.getString((R.string.thanks_for_chair)))
    }

    private fun purchaseProduct(productId: String, thanksMessage: String) {
        // Returning here means no listener is registered and no purchase is started.
        if (!NetworkUtils.isOnline()) {
            ToastHelper.show(AppSettings.getString(R.string.no_internet))
            return
        }

        // Registered before startPurchase so the result of this purchase reaches a listener
        // holding this button's message.
        BillingManager.instance.setPurchaseListener { isPurchased, msg, state ->

            Logger.log("Is Purchased: $isPurchased${if (!isPurchased) " Error: $msg" else ""}")

            // Three nested gates: the activity must be alive, the block then runs on the UI thread
            // only if visible, and the dialog appears only when isPurchased is true.
            DialogUtils.runIfTrue(DialogUtils.isActivityAlive(this)) {
                DialogUtils.runOnUiThreadIfVisible(this) {
                    DialogUtils.runIfTrue(isPurchased) {
                        showMessageDialog(thanksMessage)
                    }
                }
            }
        }

        BillingManager.instance.startPurchase(this, productId, null)
    }

    private fun showMessageDialog(message: String) {
        val dialog = FullScreenDialog.create(
            dialogProperties = object : FullScreenDialog.DialogContentCallback {
                override fun createView(): ConstraintLayout {
                    // Inflated with a null parent and no attachment; the dialog attaches the
                    // returned root itself.
                    return DialogMessageBinding.inflate(LayoutInflater.from(baseContext), null, false).root
                }

                // Rebinds the inflated view to fill in the message and wire OK.
                override fun bindView(view: View, dialogFragFullScreen: FullScreenDialog) {
                    val binding = DialogMessageBinding.bind(view)
                    binding.tvMessage.text = message
                    binding.btnOk.setOnClickListener {
                        // Dismissing allowing state loss avoids an exception if the activity state
                        // was already saved.
                        dialogFragFullScreen.dismissAllowingStateLoss()
                    }
                }
            },
            isBlurEnabled = false,
            isDimEnabled = false
        )
        dialog.show(supportFragmentManager, "")
    }
}
