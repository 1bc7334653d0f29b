package unnamed

import android.app.Activity
import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import com.magicfluids.FluidCallbacks
import com.magicfluids.NativeInterface
import com.magicfluids.Settings
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.opengles.GL10

/** Picks an EGL config with 8-bit red, green, blue and alpha and a 16-bit depth buffer for the fluid surface. */
class EglConfigChooser : GLSurfaceView.EGLConfigChooser {
    override fun chooseConfig(egl: EGL10, display: EGLDisplay): EGLConfig? {
        val attributes = intArrayOf(
            EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
            EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 16,
            EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        return if (egl.eglChooseConfig(display, attributes, configs, 1, count) && count[0] > 0) configs[0] else null
    }

    private companion object {
        const val EGL_OPENGL_ES2_BIT = 4
    }
}

/**
 * Renders the fluid of [nativeInterface] with [settings] into a GLSurfaceView of [activity]; the
 * simulation runs at the size given by [setSize].
 */
class FluidRenderer(
    private val activity: Activity,
    private val nativeInterface: NativeInterface,
    private val callbacks: FluidCallbacks,
    private val settings: Settings
) : GLSurfaceView.Renderer {

    private var simulationWidth = 0
    private var simulationHeight = 0

    fun setSize(width: Int, height: Int) {
        simulationWidth = width
        simulationHeight = height
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        nativeInterface.updateSettings(settings)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
    }
}

/** The fluid settings in use: back to their defaults, and handed to the renderer. */
object SettingsHelper {
    @JvmStatic
    fun reset() {
        Settings.Current.setFromInternalPreset(Settings())
    }

    @JvmStatic
    fun applyTo(settings: Settings, nativeInterface: NativeInterface) {
        settings.process()
        nativeInterface.updateSettings(settings)
    }
}

/** Keeps the fluid settings in the shared preferences named by the caller. */
object PreferencesHelper {
    private const val KEY_FLUID_TYPE = "FluidType"

    @JvmStatic
    fun load(context: Context, settings: Settings, name: String) {
        val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        settings.FluidType = prefs.getInt(KEY_FLUID_TYPE, settings.FluidType)
    }

    @JvmStatic
    fun save(context: Context, settings: Settings, name: String) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(KEY_FLUID_TYPE, settings.FluidType).apply()
    }
}
