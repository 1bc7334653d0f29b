/*
 * Shows an about screen with an avatar, a version label and buttons for donating, the changelog,
 * sharing, the store, issue tracking, feedback and a chat channel. onCreate builds the window in
 * order: edge-to-edge, portrait lock, optional hidden system bars, content view, insets, toolbar,
 * avatar, animated background, and finally the listeners. Each listener forwards to a private
 * handler that starts an activity or an intent. A long press on the version opens Logs. Back goes
 * to M7Player instead of finishing.
 */
package siva.app.music7pro.app.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.WindowCompat
import com.jsibbold.zoomage.ZoomageView
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.BaseAct
import unnamed.AboutBinding
import unnamed.AppSettings
import unnamed.FullScreenDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import unnamed.MusicUtils
import unnamed.SystemBarsHelper

class About : BaseAct() {

    /**
     * Inflated on first access, which is setContentView in onCreate.
     */
    private val binding by lazy { AboutBinding.inflate(layoutInflater) }

    private fun onBackClicked(ignoredVIew: View) {
        onBackPressed()
    }

    private fun onAvatarClicked(ignoredVIew: View) {
        // createView supplies a pinch-zoom ZoomageView, and bindView loads the avatar into it. The
        // ImageView cast holds only while bindView receives the view that createView made.
        FullScreenDialog.create(object : FullScreenDialog.DialogContentCallback {

            override fun bindView(view: View, dialogFragFullScreen: FullScreenDialog) {
                Glide.with(this@About)
                    .load("https://images.example/avatar.png")
                    .placeholder(R.drawable.ic_music7pro)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view as ImageView)
            }

            // Built on baseContext rather than on the activity.
            override fun createView(): ZoomageView = ZoomageView(baseContext)

        }, false, false).show(supportFragmentManager, "")
    }

    private fun onDonateClicked(ignoredVIew: View) {
        Donate.start(this)
    }

    private fun onChangelogClicked(ignoredVIew: View) {
        Changelog.start(this)
    }

    private fun onSettingsClicked(ignoredVIew: View) {
        // Wired to btnShare; it shares the app instead of opening settings.
        MusicUtils.getInstance()!!.shareApp(this)
    }

    private fun onStoreClicked(ignoredVIew: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/apps/developer")))
    }

    private fun onIssuesClicked(ignoredVIew: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://code.example/project/issues")))
    }

    private fun onFeedbackClicked(ignoredVIew: View) {
        startActivity(Intent(this, Feedback::class.java))
    }

    /**
     * Returns false, so the long press is reported as not consumed.
     */
    private fun onVersionLongClicked(ignoredVIew: View): Boolean {
        Logs.start(this)
        return false
    }

    private fun onTelegramClicked(ignoredVIew: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://chat.example/channel")))
    }

    /**
     * Does not call super, so this screen is not finished here; it launches M7Player instead.
     */
    override fun onBackPressed() {
        M7Player.launch(this)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars; clContent gets the insets after setContentView.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The fullscreen preference also hides the system bars.
        if (AppSettings.getPrefsEditor().isFullScreen) {
            SystemBarsHelper.getInstance()!!.hideSystemBars(window)
        }
        setContentView(binding.root)

        SystemBarsHelper.getInstance()!!.applyInsets(binding.clContent)

        binding.toolbar.tvTitle.text = getString(R.string.fdm_about)

        binding.toolbar.btnBack.setOnClickListener { onBackClicked(it) }

        binding.toolbar.tvTitle.setTheme(4)
        binding.toolbar.btnBack.setTheme(4)

        // Formats the fixed version as "v2.1.1".
        binding.tvVersion.text = String.format("v%s", "2.1.1")
        Glide.with(this)
            .load("https://images.example/avatar.png")
            .placeholder(R.drawable.ic_music7pro_padding)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivAvatar)


        // The safe cast starts the animation only when the background is an AnimationDrawable;
        // otherwise aDw is null and nothing starts.
        binding.root.background = AppSettings.getViewEffects().getAnimatedBackground()
        val aDw = (binding.root.background as? AnimationDrawable)
        aDw?.start()
        binding.ivAvatar.setOnClickListener { this.onAvatarClicked(it) }
        binding.btnDonate.setOnClickListener { this.onDonateClicked(it) }
        binding.btnChangelog.setOnClickListener { this.onChangelogClicked(it) }
        binding.btnShare.setOnClickListener { this.onSettingsClicked(it) }
        binding.btnStore.setOnClickListener { this.onStoreClicked(it) }
        binding.btnIssues.setOnClickListener { this.onIssuesClicked(it) }
        binding.btnFeedback.setOnClickListener { this.onFeedbackClicked(it) }
        binding.tvVersion.setOnLongClickListener { this.onVersionLongClicked(it) }
        binding.btnTelegram.setOnClickListener { this.onTelegramClicked(it) }
    }

    companion object {
        /** The presenter's name of [start]. */
        fun launch(activity: Activity) = start(activity)

        fun start(from: Activity) {
            from.startActivity(Intent(from, About::class.java))
        }
    }
}
