package siva.app.music7pro.app.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import androidx.core.view.WindowCompat

import siva.app.music7pro.controls.base.BaseAct

import unnamed.NoMediaFoundBinding
import unnamed.SystemBarsHelper
import unnamed.ToastHelper

/**
 * NoMediaFound activity handles the UI for when no media files are found on the device.
 * It provides options to request permission again or exit the app.
 */
class NoMediaFound : BaseAct() {
    private val binding by lazy { NoMediaFoundBinding.inflate(layoutInflater) }

    /**
     * Static singleton object holding helper functions to launch the activity.
     */
    companion object Launcher {

        /**
         * Launches the NoMediaFound activity.
         *
         * @param activity The calling activity.
         */
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, NoMediaFound::class.java))
        }
    }

    /**
     * Handles the onCreate lifecycle method, sets layout, insets, and UI click listeners.
     *
     * @param savedInstanceState The saved state of the activity (if any).
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enables edge-to-edge mode for system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Locks screen to portrait orientation
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Set content view using ViewBinding
        setContentView(binding.root)

        // Apply system insets
        SystemBarsHelper.applyInsets(binding.clContent)

        // Set click listeners for buttons
        binding.apply {
            exitButton.setOnClickListener(::onExitClick)
            permissionButton.setOnClickListener(::onPermissionClick)
            unavailableButton.setOnClickListener(::onUnavailableClick)
        }
    }

    /**
     * Handles the "Request Permission" button click.
     * Launches the PermissionManager activity and finishes this one.
     *
     * @param view The view that was clicked.
     */
    private fun onPermissionClick(view: View) {
        PermissionManager.launch(this)
        finish()
    }

    /**
     * Handles the "Unavailable" button click.
     * Currently shows a toast since no action is implemented.
     *
     * @param view The view that was clicked.
     */
    private fun onUnavailableClick(view: View) {
        ToastHelper.show("Not Implemented Yet..!")
    }

    /**
     * Handles the "Exit" button click.
     * Closes all activities in the task.
     *
     * @param view The view that was clicked.
     */
    private fun onExitClick(view: View) {
        finishAffinity()
    }
}
