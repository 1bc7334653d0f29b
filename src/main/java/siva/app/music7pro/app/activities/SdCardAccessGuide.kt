/*
 * Shows a portrait guide screen with an animated background about SD card access, started for a
 * result by another activity. Pressing the grant button answers RESULT_OK and closes the screen,
 * while back or the toolbar button just closes it.
 */
package siva.app.music7pro.app.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.BaseAct
import unnamed.AppSettings
import unnamed.SdCardAccessGuideBinding
import unnamed.SystemBarsHelper

class SdCardAccessGuide : BaseAct() {

    companion object {
        /** Opens the guide; it answers [requestCode] with RESULT_OK once the user chooses to grant access. */
        fun startForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, SdCardAccessGuide::class.java), requestCode)
        }
    }

    private val binding by lazy { SdCardAccessGuideBinding.inflate(layoutInflater) }

    /**
     * Finishing without setResult leaves the default RESULT_CANCELED, so the caller can tell a
     * dismissal from a grant.
     */
    override fun onBackPressed() {
        finish()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        if (AppSettings.get().isDarkMode)
            SystemBarsHelper.applyWindowStyle(window)

        setContentView(binding.root)
        SystemBarsHelper.applyContentInsets(binding.clContent)

        binding.toolbar.tvTitle.text = getString(R.string.sd_card_permission)
        binding.toolbar.btnBack.setOnClickListener { onBackClick(it) }

        // The drawable is attached to the root first and then started, so its animation runs on
        // the visible background.
        AppSettings.resources().animatedBackground().apply {
            binding.root.background = this
            start()
        }

        binding.grantButton.setOnClickListener { onGrantClick(it) }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * The result must be set before finish so it reaches the caller's onActivityResult with the
     * request code passed to startForResult.
     */
    private fun onGrantClick(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
