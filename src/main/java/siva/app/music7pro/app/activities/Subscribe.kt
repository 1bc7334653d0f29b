/*
 * Subscription screen that offers monthly and yearly plans through IASHelper, with this activity
 * as the helper's listener. onCreate registers an acknowledgement callback that hides the spinner,
 * connects the helper, then wires the views. If a plan is tapped while offline, its button id is
 * stored in pendingViewId. A retry or a later status message replays that tap by clicking the
 * button again. When a status reports a subscription, the plan buttons are swapped for an OK
 * button and the MusicUtils flags are set. Back always opens M7Player and closes this screen.
 */
package siva.app.music7pro.app.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.BaseAct
import unnamed.AppResources
import unnamed.ConnectivityUtils
import unnamed.AlertDialogBuilder
import unnamed.Logger
import unnamed.NetworkUtils
import unnamed.SubscribeBinding
import unnamed.SystemBarsHelper
import unnamed.MusicUtils
import unnamed.IASHelper
import unnamed.containsString
import unnamed.launchOnMain
import unnamed.runOnUiThreadIfVisible

class Subscribe : BaseAct(),IASHelper.Listener {

    /**
     * Inflation is deferred until first access, which is setContentView in onCreate.
     */
    private val binding by lazy { SubscribeBinding.inflate(layoutInflater) }
    // Id of the plan button tapped while offline; clicked again once a retry or status update allows it
    private var pendingViewId = View.NO_ID
    override fun getContext(): Subscribe = this


    private fun setupViews() {
        binding.toolbar.tvTitle.text = getString(R.string.subscription)
        binding.toolbar.btnBack.setOnClickListener { onBackClicked(it) }
        binding.sbSubsMonthly.setOnClickListener { onMonthlyClick(it) }
        binding.sbSubsYearly.setOnClickListener { onYearlyClick(it) }
        binding.btnTelegram.setOnClickListener { onTelegramClick(it) }
        // Results of the purchase query come back through onMessage. The listener added below also
        // re-queries whenever NetworkUtils invokes it.
        if (ConnectivityUtils.isConnected(baseContext)) IASHelper.INSTANCE.queryPurchases() else showNoInternetDialog()
        NetworkUtils.addListener(OnSubscriptionChanged)

    }

    private fun onBackClicked(v: View) = onBackPressed()
    /**
     * If offline, the button id is stored so clickPendingPlan can later run this handler again
     * through callOnClick, which re-checks connectivity.
     */
    private fun onMonthlyClick(v: View){
        if (ConnectivityUtils.isConnected(baseContext)) IASHelper.INSTANCE.launchMonthlyPurchase(this)
        else {
            pendingViewId = v.id
            showNoInternetDialog()
        }
    }
    private fun onYearlyClick(v: View){
        if (ConnectivityUtils.isConnected(baseContext)) IASHelper.INSTANCE.launchYearlyPurchase(this)
        else {
            pendingViewId = v.id
            showNoInternetDialog()
        }
    }
    private fun onTelegramClick(v: View)=
        startActivity(
            Intent(Intent.ACTION_VIEW,
                Uri.parse("https://telegram.me/example_channel")
            )
        )

    /**
     * The spinner is shown before the check. If still offline, the dialog reopens and the spinner
     * stays visible until initPurchaseOptions hides it.
     */
    private fun onRetryClick(v: View) = binding.pbLoading.run {
        visibility = View.VISIBLE
        if (ConnectivityUtils.isConnected(baseContext))clickPendingPlan() else showNoInternetDialog()
    }



    /**
     * Only reached through the acknowledgement callback, and only while the activity is visible.
     */
    private fun initPurchaseOptions() {
        launchOnMain { with(binding.pbLoading) { visibility = View.GONE } }
    }

    /**
     * Replays the stored tap by matching the id. NO_ID, or any other id, matches neither button,
     * so nothing happens.
     */
    private fun clickPendingPlan() {
        if (pendingViewId==binding.sbSubsMonthly.id)binding.sbSubsMonthly.callOnClick()
        else if (pendingViewId==binding.sbSubsYearly.id) binding.sbSubsYearly.callOnClick()
    }

    /**
     * Retry runs onRetryClick, while Cancel has no handler and only closes the dialog.
     */
    private fun showNoInternetDialog() {
        AlertDialogBuilder(this)
            .setTitleAndMessage(
                baseContext.getString(R.string.enable_internet),
                baseContext.getString(R.string.enable_internet_dec)
            )
            .setButtonOne(
                baseContext.getString(R.string.retry),
                ::onRetryClick
            )
            .setButtonTwo(baseContext.getString(R.string.cancel), null)
            .show()
    }

    /**
     * The status is always logged, but the UI only changes when visible. For example, if Yearly
     * was tapped offline and a status without SUBSCRIBED arrives, the yearly purchase is launched
     * again.
     */
    override fun onMessage(status: String) {
        Logger.log(status)

        runOnUiThreadIfVisible {
            if (status.containsString("SUBSCRIBED") || IASHelper.INSTANCE.hasActiveSubscription()) {
                binding.tvMessage.text = AppResources.getString(R.string.subscribed_msg)
                binding.sbSubsMonthly.visibility = View.GONE
                binding.sbSubsYearly.visibility = View.GONE
                binding.sbOk.visibility = View.VISIBLE
                binding.sbOk.setOnClickListener { onBackPressed() }
                MusicUtils.setPlaying(true)
                MusicUtils.setReady(true)
                MusicUtils.setUnlocked(true)
            }
            else if (pendingViewId!=View.NO_ID) clickPendingPlan()
        }

    }



    /**
     * Goes to M7Player rather than the previous screen, then finishes so this screen does not stay
     * on the stack.
     */
    override fun onBackPressed() {
        M7Player.launch(this)
        finish()
    }


    /**
     * start and launch do the same thing.
     */
    companion object { fun start(activity: Activity)=activity.startActivity(Intent(activity,Subscribe::class.java))
        fun launch(activity: Activity) = start(activity)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        AppResources.prefs().let {
            if (it.isFullScreen()) SystemBarsHelper.hideSystemBars(window)
        }
        setContentView(binding.root)
        SystemBarsHelper.applyInsets(binding.clContent)
        AppResources.backgrounds().createAnimation().also{
            binding.root.background = it
            it.start()
        }
        // The callback passes initPurchaseOptions through runOnUiThreadIfVisible, so the spinner
        // is hidden only while the screen is visible.
        IASHelper.INSTANCE.setAcknowledgedCallback { runOnUiThreadIfVisible(::initPurchaseOptions) }
        // setupViews runs after this, so its queryPurchases call follows the connection request.
        IASHelper.INSTANCE.connect(this, this, true)
        setupViews()


    }
}
