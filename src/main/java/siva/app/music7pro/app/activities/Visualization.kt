/*
 * Shows the player's audio visualizer and lets the user step through 22 numbered modes, pick a
 * color and toggle an album-art background. Every setting lives in AppResources.prefs(), so each
 * handler writes a pref first and then calls updateViews, which rereads index and color, redraws
 * the labels and background, and shows VisualizerFragment again in visualizerContainer. Taps on
 * the root are forwarded to visualizerContainer, whose own click listener flips fullScreen and
 * hides or shows clContent and the system bars.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import siva.app.music7pro.R
import siva.app.music7pro.controls.base.BaseAct

import unnamed.AppResources
import unnamed.VisualizerFragment
import unnamed.Logger
import unnamed.MusicUtils
import unnamed.PaletteDialog
import unnamed.PlayerManager
import unnamed.SystemBarsHelper
import unnamed.VisualizationBinding

class Visualization : BaseAct() {

    companion object {
        /** The presenter's name of [start]. */
        fun launch(activity: Activity) = start(activity)

        fun start(activity: Activity) =
            activity.startActivity(Intent(activity, Visualization::class.java))
    }

    /**
     * Starts false and is flipped only by onFullScreenClick. It is not set when onCreate applies
     * immersive mode at start, so the first tap after that still counts as entering full screen
     * and hides clContent.
     */
    private var fullScreen: Boolean = false
    private val binding by lazy { VisualizationBinding.inflate(layoutInflater) }

    /**
     * Inclusive bounds of the mode index; they must match the branches of modeName and the total
     * shown in tvCount.
     */
    private val minIndex = 1
    private val maxIndex = 22

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onFullScreenClick(view: View?) {
        fullScreen = !fullScreen
        updateFullScreen()
    }

    /**
     * performClick routes root taps to the container's listener, onFullScreenClick, so a tap
     * anywhere on the screen toggles full screen.
     */
    private fun onRootClick(view: View?) {
        binding.visualizerContainer.performClick()
    }

    private val modeName: String
        get() = when (AppResources.prefs().index) {
            1 -> AppResources.getString(R.string.vz_circle_line)
            2 -> AppResources.getString(R.string.vz_hifi)
            3 -> AppResources.getString(R.string.vz_blob)
            4 -> AppResources.getString(R.string.vz_blast)
            5 -> AppResources.getString(R.string.vz_wave)
            6 -> AppResources.getString(R.string.vz_bar)
            7 -> AppResources.getString(R.string.vz_bar_2)
            8 -> AppResources.getString(R.string.vz_circle_bar)
            9 -> AppResources.getString(R.string.vz_circle)
            10 -> AppResources.getString(R.string.vz_line_bar)
            11 -> AppResources.getString(R.string.vz_line)
            12 -> AppResources.getString(R.string.vz_square_bar)
            13 -> AppResources.getString(R.string.vz_nier_1)
            14 -> AppResources.getString(R.string.vz_nier_2)
            15 -> AppResources.getString(R.string.vz_nier_3)
            16 -> AppResources.getString(R.string.vz_nier_4)
            17 -> AppResources.getString(R.string.vz_nier_line)
            18 -> AppResources.getString(R.string.vz_nier_circle_bar)
            19 -> AppResources.getString(R.string.vz_nier_circle)
            20 -> AppResources.getString(R.string.vz_nier_compound_1)
            21 -> AppResources.getString(R.string.vz_nier_compound_2)
            22 -> AppResources.getString(R.string.vz_nier_compound_3)
            else -> ""
        }

    private fun onNextClick(view: View?) {
        // Steps forward with wraparound: index 5 becomes 6, while index 22 fails the <= maxIndex
        // test and becomes minIndex, 1. The pref is written before updateViews, so the redraw
        // reads the new value.
        AppResources.prefs().index =
            if (AppResources.prefs().index + 1 <= maxIndex)
                AppResources.prefs().index + 1
            else minIndex
        updateViews()
        MusicUtils.setVisualizationChanged(true)
    }

    private fun onPrevClick(view: View?) {
        // Mirror of onNextClick: index 1 fails the >= minIndex test and wraps to maxIndex, 22.
        AppResources.prefs().index =
            if (AppResources.prefs().index - 1 >= minIndex)
                AppResources.prefs().index - 1
            else maxIndex
        updateViews()
        MusicUtils.setVisualizationChanged(true)
    }

    private fun onPaletteClick(view: View?) {
        // The dialog opens on the stored color. Its callback stores the picked color and calls
        // refreshViews, which retints btnColor and shows the fragment again with that color.
        PaletteDialog(
            baseContext,
            supportFragmentManager,
            AppResources.prefs().color
        ) {
            Logger.log(it)
            AppResources.prefs().color = it
            refreshViews()
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppResources.getAppState().isFullScreenOnStart) {
            SystemBarsHelper.applyImmersive(
                window
            )
        }

        // binding is lazy, so this first use inflates the layout; the listeners below are wired
        // only after the view is set.
        setContentView(binding.root)

        binding.toolbar.tvTitle.text = AppResources.getString(R.string.visualizations)
        binding.toolbar.btnBack.setOnClickListener(::onBackClick)
        binding.toolbar.tvTitle.setTheme(4)
        binding.toolbar.btnBack.setTheme(4)

        binding.visualizerContainer.setOnClickListener(::onFullScreenClick)
        binding.root.setOnClickListener(::onRootClick)
        binding.btnNext.setOnClickListener(::onNextClick)
        binding.btnPrev.setOnClickListener(::onPrevClick)

        binding.mediaBgRow.tvSwitchTitle.text = AppResources.getString(R.string.media_bg)
        binding.mediaBgRow.sSwitch.isSwitchOn = AppResources.prefs().mediaBackground
        // Toggling the switch stores the choice and repaints only the window background, without
        // showing the fragment again.
        binding.mediaBgRow.sSwitch.setSwitchChangeListener {
            AppResources.prefs().mediaBackground = it
            refreshBackground()
        }

        binding.btnColor.setOnClickListener(::onPaletteClick)

        // Initial draw from the stored prefs; it also shows the visualizer when a track is
        // current.
        updateViews()
    }

    override fun onBackPressed() {
        finish()
    }

    private fun refreshBackground() {
        applyBackground()
    }

    private fun refreshViews() {
        updateViews()
    }

    /**
     * Sets the window background rather than a view's, so it sits behind the whole layout: album
     * art from PlayerManager when mediaBackground is on, otherwise plain black.
     */
    private fun applyBackground() {
        if (AppResources.prefs().mediaBackground)
            window.setBackgroundDrawable(PlayerManager.getAlbumArt())
        else
            window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
    }

    private fun updateFullScreen() {
        Logger.log("Full Screen: $fullScreen")
        // GONE removes the controls from layout in full screen, so the remaining views can take
        // their space; VISIBLE restores them on exit.
        binding.clContent.visibility = if (fullScreen) View.GONE else View.VISIBLE
        if (fullScreen) {
            SystemBarsHelper.hideSystemBars(
                window
            )
        } else {
            SystemBarsHelper.showSystemBars(window)
        }
    }

    private fun updateViews() {
        val i = AppResources.prefs().index
        // Counter text such as "5 / 22".
        val x = "$i / $maxIndex"
        binding.tvCount.text = x
        binding.tvName.text = modeName
        binding.btnColor.setColorFilter(AppResources.prefs().color)
        applyBackground()
        // The fragment is shown only when PlayerManager reports a current index above -1;
        // otherwise only a warning is logged. The fragment's callback finishes this activity
        // through onBackPressed.
        if (PlayerManager.getCurrentIndex() > -1) {
            VisualizerFragment.instance.show(
                binding.visualizerContainer.id,
                supportFragmentManager,
                AppResources.prefs().color
            ) { onBackPressed() }
        } else {
            Logger.warn()
        }
    }
}
