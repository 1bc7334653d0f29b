/*
 * Shows a native fluid simulation on a GL surface. onCreate first loads the fluid presets from
 * assets and creates the native engine. It then builds the GL view, whose renderer wraps that
 * engine, and finally loads the saved settings, overlays the preset chosen in preferences and
 * pushes the result to the engine. Pause, resume and destroy are forwarded to both the surface
 * view and the native engine, and settings are saved under the same key on every pause.
 */
package siva.app.music7pro.app.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.Bundle
import com.magicfluids.FluidCallbacks
import com.magicfluids.FluidType
import com.magicfluids.NativeInterface
import com.magicfluids.Settings
import siva.app.music7pro.controls.base.BaseAct
import unnamed.ActivityFluidBinding
import unnamed.AppSettings
import unnamed.EglConfigChooser
import unnamed.FluidRenderer
import unnamed.Logger
import unnamed.SettingsHelper
import unnamed.PreferencesHelper
import unnamed.SystemBarsHelper

class Fluid : BaseAct() {

    /**
     * Assigned in initNativeEngine during onCreate; any lifecycle callback reaching it earlier
     * would throw.
     */
    lateinit var ntv: NativeInterface

    override fun onBackPressed() {
        finish()
    }

    private val binding by lazy{ActivityFluidBinding.inflate(layoutInflater)}

    companion object {
        /** The presenter's name of [start]. */
        fun launch(activity: Activity) = start(activity)

        fun start(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity, Fluid::class.java
                )
            )
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (AppSettings.preferences().isFullScreen()) {
            SystemBarsHelper.enableFullScreen(window)
        } else {
            SystemBarsHelper.setTransparentStatusBar(window)
            SystemBarsHelper.setTransparentNavigationBar(window)
            SystemBarsHelper.applyBarIconColors(this)
        }
        setContentView(binding.root)

        // Must run before applySettings, which indexes into the loaded preset list.
        FluidType.registry.loadPresets(assets)

        // This order matters: ntv must exist before the renderer and applySettings receive it.
        initNativeEngine()
        setupGlView()
        applySettings()
    }

    private fun applySettings() {
        // Resets, loads the saved values, then applies the preset on top, so the preset's values
        // take effect over loaded ones for whatever it sets.
        SettingsHelper.reset()
        PreferencesHelper.load(this,Settings.Current, "Settings")
        // fluidPresetIndex selects from the loaded presets; an index outside the list throws here.
        Settings.Current.setFromInternalPreset(FluidType.registry.presets()[AppSettings.preferences().fluidPresetIndex()].toPreset())
        SettingsHelper.applyTo(Settings.Current, ntv)
        Settings.Current.process()
        ntv.updateSettings(Settings.Current)
    }

    private fun setupGlView() {
        // Requests an OpenGL ES 2.0 context.
        binding.surfaceView.setEGLContextClientVersion(2)
        binding.surfaceView.setEGLConfigChooser(EglConfigChooser())
        // The surface is placed above the window, and the RGBA_8888 format gives it an alpha
        // channel.
        binding.surfaceView.setZOrderOnTop(true)
        binding.surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        binding.surfaceView.holder.setFormat(PixelFormat.RGBA_8888)

        val renderer = FluidRenderer(
            this,
            ntv,
            FluidCallbacks(
                this,
                application
            ),
            Settings.Current
        )
        // The EGL settings above are made before setRenderer, as GLSurfaceView requires.
        binding.surfaceView.setRenderer(renderer)
        // 300 by 200 matches the size passed to the native onCreate.
        renderer.setSize(300, 200)
    }

    private fun initNativeEngine() {
        ntv = NativeInterface()
        // On a failed load it only logs and returns, so ntv stays assigned but never receives the
        // asset manager or onCreate.
        if (NativeInterface.loadingFailed) {
            Logger.log("Magic Fluids loading failed.")
            return
        }

        ntv.setAssetManager(assets)
        ntv.onCreate(300, 200, false)
    }

    override fun onDestroy() {
        // The native engine is torn down before the activity's own destroy.
        ntv.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Rendering is paused before the engine, and settings are saved under the same key that
        // applySettings loads.
        binding.surfaceView.onPause()
        ntv.onPause()

        PreferencesHelper.save(this,Settings.Current, "Settings")
    }

    override fun onResume() {
        super.onResume()
        // Resumes the surface first and then the engine, the reverse of onPause.
        binding.surfaceView.onResume()
        ntv.onResume()
    }
}
