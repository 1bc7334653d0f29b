/*
 * Shows a changelog text fetched from a remote base URL through RemoteTextLoader, with a loading
 * spinner and a retry button. onCreate sets up the window like the other screens, starts the
 * animated background and calls loadChangelog. The load callback toggles the views. Retry shows
 * the spinner again and repeats the same load.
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
import unnamed.ChangelogBinding
import unnamed.DialogUtils
import unnamed.RemoteTextLoader
import unnamed.SystemBarsHelper

class Changelog : BaseAct() {

    private val binding by lazy { ChangelogBinding.inflate(layoutInflater) }

    private fun onBackClicked(ignoredVIew: View) {
        onBackPressed()
    }

    private fun onRetryClicked(ignoredVIew: View) {
        // The spinner is hidden only by a successful load, so it must be shown again before
        // retrying.
        binding.avlLoading.visibility = View.VISIBLE
        loadChangelog()
    }

    override fun onBackPressed() {
        // Back only finishes this screen.
        finish()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (AppSettings.getPrefsEditor().isFullScreen) {
            SystemBarsHelper.getInstance()!!.hideSystemBars(window)
        }
        setContentView(binding.root)

        SystemBarsHelper.getInstance()!!.applyInsets(binding.clContent)

        binding.toolbar.tvTitle.text = getString(R.string.changelog)

        binding.toolbar.btnBack.setOnClickListener { onBackClicked(it) }
        binding.sbRetry.setOnClickListener { this.onRetryClicked(it) }

        val aDw = AppSettings.getViewEffects().getAnimatedBackground()

        binding.root.background = aDw
        // Started without a type check, unlike in About.
        aDw.start()
        loadChangelog()
    }

    private fun loadChangelog() {
        // Each call builds a new loader and fetches the file named below from the base URL. The
        // callback receives the text and a loaded flag. On failure, retry is shown and the spinner
        // stays visible. On success, retry and the spinner are hidden and the text is set.
        RemoteTextLoader(
            baseContext, supportFragmentManager,
            "https://files.example/project/"
        )
            .load("Music_7_Pro_Changelog.txt") { changelog, loaded ->
                binding.sbRetry.visibility = if (!loaded) View.VISIBLE else View.GONE
                DialogUtils.runIfTrue(loaded) {
                    binding.avlLoading.visibility = View.GONE
                    binding.tvChangelog.text = changelog
                }
            }
    }

    companion object {
        fun start(from: Activity) {
            from.startActivity(Intent(from, Changelog::class.java))
        }
    }
}
