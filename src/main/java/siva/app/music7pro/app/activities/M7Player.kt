/*
 * Hosts the player screen as a PlayerHost, so a presenter and a PlaybackController can drive its
 * layout, theme, visualizer and back handling through the overridden members. onCreate sets up the
 * window, loads fluid presets, starts the optional native fluid engine on a GL surface and the
 * snow view, creates an audio session id, and opens a file or shortcut passed in the launch
 * intent. The engine is built in a fixed order: native interface, then GL surface and renderer,
 * then settings. The contentReady flag, set only in setupLayout, gates isVisible and the pause
 * work, while the resume and pause callbacks forward to the surface, native engine, snow view and
 * listener.
 */
package siva.app.music7pro.app.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.Android.Facebook
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import android.renderscript.RenderScript

import com.magicfluids.FluidCallbacks
import com.magicfluids.FluidType
import com.magicfluids.NativeInterface
import com.magicfluids.Settings

import java.io.File

import siva.app.music7pro.R
import siva.app.music7pro.controls.base.BaseAct

import unnamed.AppResources
import unnamed.EglConfigChooser
import unnamed.FluidRenderer
import unnamed.Logger
import unnamed.M7PlayerBinding
import unnamed.M7PlayerRootBinding
import unnamed.MainPresenter
import unnamed.MusicUtils
import unnamed.NetworkUtils
import unnamed.PlaybackController
import unnamed.PlayerHost
import unnamed.PlayerManager
import unnamed.PreferencesHelper
import unnamed.SettingsHelper
import unnamed.SystemBarsHelper
import unnamed.VisualizerFragment
import dev.chrisbanes.insetter.applyInsetter
import unnamed.runIfTrue
import unnamed.runOnUiThreadIfVisible

class M7Player() : BaseAct(), PlayerHost<M7PlayerBinding> {
    /**
     * Assigned only inside initEngine, so any code that may run with the engine off checks
     * isInitialized or catches the exception first.
     */
    lateinit var nativeInterface: NativeInterface
    /**
     * Two bindings exist: the root layout is shown first in onCreate, and setupLayout later
     * replaces it with the content layout that holds the surface, snow and visualizer views.
     */
    private val rootBinding by lazy { M7PlayerRootBinding.inflate(layoutInflater) }
    private val contentBinding by lazy { M7PlayerBinding.inflate(layoutInflater) }
    private var listener: PlaybackController? = null

    companion object Launcher {
        fun launch(activity: Activity) =
            activity.startActivity(Intent(activity, M7Player::class.java))

        fun launchWithAction(activity: Activity, action: String) =
            activity.startActivity(Intent(activity, M7Player::class.java).apply { this.action = action })

        fun launchShortcut(activity: Activity, shortcut: String) =
            activity.startActivity(Intent(activity, M7Player::class.java).apply {
                // onCreate checks for this extra key and hands the launch to Logger.handleShortcut
                // instead of opening a file.
                putExtra("Music7Pro.SHORTCUT", shortcut)
            })
    }

    fun applySettings(){
        // Saved values are loaded under the name "Settings" (the same name onPause saves under),
        // then the stored preset key picks a preset from the registry filled in onCreate. If that
        // key is absent, get returns null and toPreset throws, which initEngine catches.
        SettingsHelper.reset()
        PreferencesHelper.load(this, Settings.Current, "Settings")
        Settings.Current.setFromInternalPreset(
            FluidType.registry.presets().get(
                AppResources.prefs().presetKey()
            ).toPreset()
        )
        SettingsHelper.applyTo(Settings.Current, nativeInterface)

        // Settings are processed and then pushed to the native side, so the engine only receives
        // the final values.
        Settings.Current.process()
        nativeInterface.updateSettings(Settings.Current)
    }

    fun initEngine(){
        try {
            // Order matters: the renderer and applySettings both use nativeInterface, so it must
            // exist first. Any exception is printed and the rest of the sequence is skipped.
            initNativeInterface()
            setupGlSurface()
            applySettings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setupGlSurface(){
        try {
            contentBinding.clickableSurfaceView.apply {
                // GLSurfaceView needs the client version and config chooser set before
                // setRenderer, and setRenderer may be called only once per view. A second call
                // throws, which the catch below swallows.
                setEGLContextClientVersion(2)
                setEGLConfigChooser(EglConfigChooser())
                // Draws the GL surface above the window, so the fluid appears over the activity's
                // other content.
                setZOrderOnTop(true)
                setEGLConfigChooser(8, 8, 8, 8, 16, 0)
                holder.setFormat(PixelFormat.RGBA_8888)
                FluidRenderer(this@M7Player, nativeInterface, FluidCallbacks(this@M7Player, application), Settings.Current).apply {
                    setRenderer(this)
                    // 300 by 200 matches the size passed to nativeInterface.onCreate in
                    // initNativeInterface.
                    setSize(300,200)
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun initNativeInterface(){
        nativeInterface = NativeInterface()
        // The object is still assigned when the library failed to load, but it never gets the
        // asset manager or the onCreate call.
        if(NativeInterface.loadingFailed){
            return
        }
        nativeInterface.setAssetManager(assets)
        nativeInterface.onCreate(300,200,false)
    }

    private fun updateSnowEffect() {
        with(AppResources.prefs()) {
            contentBinding.snowView.apply {
                setSnowflakesNum(snowflakesNum())
                setSnowflakeAlphaMax(snowAlphaMax())
                setSnowflakeSpeedMax(snowSpeedMax())
                // The minimum speed is derived as 30% of the maximum and truncated: a maximum of 7
                // gives 2.1, stored as 2.
                setSnowflakeSpeedMin((snowSpeedMax() * 0.3).toInt())
                setSnowFlakesSize(snowSize())
                invalidate()
            }
        }
    }

    private fun removeVisualization() {
        Logger.reset()
        // Finds the fragment by the visualizer's tag. commitAllowingStateLoss lets the removal run
        // even after state has been saved.
        supportFragmentManager.findFragmentByTag(VisualizerFragment.instance.tag())?.let { fragment ->
            supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * The visualizer is refreshed before the bar colors are chosen. Default themes get transparent
     * bars.
     */
    override fun applyTheme(isDefault: Boolean) {
        updateVisualization()
        if (isDefault) return setSystemBarColors()

        // Mode 7 tints both bars with the accent color. In mode 19, theme 702 gives white bars,
        // 703 gives black bars, and any other theme uses its primary and secondary colors. Every
        // other mode falls back to transparent bars.
        when (AppResources.theme().modeType()) {
            7 -> setSystemBarColors(AppResources.theme().accentColor(), AppResources.theme().accentColor())
            19 -> {
                when (AppResources.theme().themeId()) {
                    702 -> setSystemBarColors(Color.WHITE, Color.WHITE)
                    703 -> setSystemBarColors(Color.BLACK, Color.BLACK)
                    else -> setSystemBarColors(AppResources.theme().primaryColor(), AppResources.theme().secondaryColor())
                }
            }
            else -> setSystemBarColors()
        }
    }

    /**
     * Becomes true once setupLayout has run.
     */
    override val isContentReady: Boolean
        get() = contentReady

    override fun openMenu() {
        Logger.reset()
        listener?.showMenu()
    }

    override fun recreateActivity() {
        recreate()
    }

    override fun setupLayout() {
        setContentView(contentBinding.root)
        // The flag is set right after the content view is swapped in, so isVisible and onPause
        // only touch content views after this point.
        contentReady = true
        // The window draws edge to edge (see onCreate), so the content container takes its padding
        // from the system bar insets here.
        contentBinding.clContent.applyInsetter {
            type(false, true) { padding() }
            type(false, false, true) { padding() }
        }
    }

    override fun closeActivity() = finish()

    /** Whether the activity is visible */

    override val isVisible: Boolean
        get() = !isDestroyed && !isFinishing && contentReady && contentBinding.root.isVisible

    override fun updateVisualization(bIsVisualizerEnabled: Boolean, bPermissionJustGranted: Boolean, revertBottomMargin: Boolean) {
        Logger.log("Show: $bIsVisualizerEnabled, IsTemporary: $bPermissionJustGranted, IsPrefsEnabled: ${AppResources.prefs().isAudioVisualizerEnabled()}")
        // bIsVisualizerEnabled counts only when the permission was just granted. Otherwise only
        // the preference and the RECORD_AUDIO grant decide. Example: preference on, permission
        // granted, bIsVisualizerEnabled false and bPermissionJustGranted false gives visible =
        // true.
        val visible = when (bPermissionJustGranted) {
            true -> bIsVisualizerEnabled && AppResources.prefs().isAudioVisualizerEnabled() && Manifest.permission.RECORD_AUDIO in PlayerManager.getGrantedPermissions()
            else -> AppResources.prefs().isAudioVisualizerEnabled() && Manifest.permission.RECORD_AUDIO in PlayerManager.getGrantedPermissions()
        }

        // Any existing visualizer fragment is removed first, so repeated calls do not stack
        // fragments in the container.
        removeVisualization()
        contentBinding.flVisualization.isVisible = visible
        if (visible) {
            VisualizerFragment.instance.show(contentBinding.flVisualization.id, supportFragmentManager, AppResources.theme().accentColor()) {
                VisualizerFragment.instance.show(contentBinding.flVisualization.id, supportFragmentManager, AppResources.theme().accentColor()) {
                    Logger.handleShortcut()
                }
            }
        }
        // When asked, the container's vertical bias is reset to the value stored in preferences.
        revertBottomMargin.runIfTrue {
            contentBinding.flVisualization.updateLayoutParams<ConstraintLayout.LayoutParams> {
                verticalBias = AppResources.prefs().verticalBias()
            }
        }
    }

    override fun applyBackground(bg: Drawable) {
        Logger.reset()
        runOnUiThreadIfVisible {
            with(contentBinding.root) {
                // Theme 701 and unknown themes use the given drawable. Theme 702 gets a black
                // background and 703 a white one, the reverse of the bar colors these themes get
                // in applyTheme.
                when (AppResources.theme().themeId()) {
                    701 -> background = bg
                    702 -> background = ColorDrawable(Color.BLACK)
                    703 -> background = ColorDrawable(Color.WHITE)
                    else -> background = bg
                }
            }
        }
    }

    /** Assigns the listener */
    override fun setListener(listener: PlaybackController?) {
        this.listener = listener
    }

    /** Returns the fragment manager of the activity */
    override fun getFragmentManagerCompat(): FragmentManager = supportFragmentManager

    /** Forwards the back press to the listener */
    override fun onBackPressed() = listener?.onBackPressed(false) ?: Unit

    /** Sets up the layout and effects and opens a file passed in the launch intent */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws the window behind the system bars; setupLayout then pads the content by the
        // insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (AppResources.prefs().useImmersive()) {
            SystemBarsHelper.applyImmersive(window)
        }
        when {
            // The TaskDescription constructor that takes a drawable resource id and color exists
            // from API 28, so older versions pass only the label.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                setTaskDescription(
                    ActivityManager.TaskDescription(
                        getString(R.string.app_name),
                        R.drawable.ic_music7pro,
                        Color.BLACK
                    )
                )
            }
            else -> {
                setTaskDescription(
                    ActivityManager.TaskDescription(
                        getString(R.string.app_name)
                    )
                )
            }
        }

        // The RenderScript context is created once and kept in SystemBarsHelper, so later
        // activities reuse it.
        if(SystemBarsHelper.renderScript() == null){
            SystemBarsHelper.setRenderScript(RenderScript.create(this))
        }
        
        setContentView(rootBinding.root)

        try { MainPresenter(this) }
        catch (e: Exception) { e.printStackTrace() }

        // Presets must be loaded before initEngine, because applySettings looks up the selected
        // preset in this registry.
        FluidType.registry.loadPresets(assets);

        // With the engine off, the surface is hidden. That also makes onPause and onResume skip
        // the GL surface calls, since both check for VISIBLE.
        if(AppResources.prefs().isVisualizerEnabled() && !NativeInterface.loadingFailed){
            initEngine()
        } else {
            contentBinding.clickableSurfaceView.visibility = View.GONE
        }
        contentBinding.snowView.visibility = if(AppResources.prefs().isSnowEnabled()) View.VISIBLE else View.GONE
        if(AppResources.prefs().isSnowEnabled()){
            updateSnowEffect();
        }

        try {
            // Failures while creating the audio session id are silently ignored.
            PlayerManager.setAudioSessionId((getSystemService(Context.AUDIO_SERVICE) as AudioManager).generateAudioSessionId())
        } catch (e: Exception) {}
        NetworkUtils.initialize(baseContext)

        if (intent.action != null) {
            if (intent.hasExtra("Music7Pro.SHORTCUT")) {
                Logger.handleShortcut()
            } else {
                intent.data?.let { data ->
                    var songFile = try {
                        File(MusicUtils.instance.resolveImagePath(baseContext, data))
                    } catch (e: Exception) {
                        File(MusicUtils.instance.getDisplayName(baseContext, data))
                    }

                    // As a last resort the URI's own path is used, with a leading "/root" removed:
                    // "/root/storage/emulated/0/a.mp3" becomes "/storage/emulated/0/a.mp3".
                    if (!songFile.exists()) {
                        data.path?.let { path ->
                            songFile = File(if (path.startsWith("/root")) path.removePrefix("/root") else path)
                        }
                    }

                    // Only a file that exists on disk is passed to the player.
                    if (songFile.exists()) PlayerManager.setOutputFile(songFile)
                }
            }
        }
    }

    /** Cleans up the listener on destroy */
    override fun onDestroy() {
        super.onDestroy()
        listener?.onDestroy()
        // Without the isInitialized check, touching the lateinit field when the engine was never
        // started would throw UninitializedPropertyAccessException.
        if (::nativeInterface.isInitialized && !NativeInterface.loadingFailed) {
            nativeInterface.onDestroy()
        }
    }

    override fun onPause() {
        // Before setupLayout runs, nothing is paused and the listener is not notified. onResume
        // has no such guard.
        if (contentReady) {
            (contentBinding.clickableSurfaceView.visibility == View.VISIBLE).runIfTrue {
                contentBinding.clickableSurfaceView.onPause()
            }
            if(AppResources.prefs().isVisualizerEnabled()) {
                // Pausing the engine and saving the settings share one try, so if onPause throws
                // (for example, nativeInterface was never assigned), the save is skipped too.
                try {
                    nativeInterface.onPause()
                    PreferencesHelper.save(this, Settings.Current, "Settings")
                }catch (e: Exception){}
            }
            if(AppResources.prefs().isSnowEnabled()) {
                try {
                    contentBinding.snowView.stop()
                }catch (e: Exception){}
            }
            listener?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        Facebook.Appmos(this)
        super.onResume()
        try {
            (contentBinding.clickableSurfaceView.visibility == View.VISIBLE).runIfTrue {
                contentBinding.clickableSurfaceView.onResume()
            }
            // The isInitialized check keeps resume from throwing when the visualizer preference is
            // on but the engine was never built.
            if(AppResources.prefs().isVisualizerEnabled() && ::nativeInterface.isInitialized) {
                nativeInterface.onResume()
            }
            if(AppResources.prefs().isSnowEnabled()) {
                try {
                    contentBinding.snowView.start()
                } catch (e: Exception){}
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        listener?.onResume();
    }
    
    /** Finishes all activities in the task */
    override fun finishAll() {
        finishAffinity();
    }
    /**
     * Gives PlayerHost callers the content binding, not the root binding.
     */
    override fun getBinding(): M7PlayerBinding {
        return contentBinding
    }
    /** UI readiness flag */
    private var contentReady = false

    /** Sets the status and navigation bar colors */
    private fun setSystemBarColors(status: Int = Color.TRANSPARENT, nav: Int = Color.TRANSPARENT) {
        // Both parameters default to transparent, which the default-theme and fallback paths in
        // applyTheme rely on.
        window.statusBarColor = status
        window.navigationBarColor = nav
    }

    override fun getContext2() = this;

    override fun getActivity() = this;
}
