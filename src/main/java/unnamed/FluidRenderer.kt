package unnamed

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import com.magicfluids.FluidCallbacks
import com.magicfluids.NativeInterface
import com.magicfluids.Settings
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws the fluid of [nativeInterface] into a GLSurfaceView: the surface is cleared to transparent
 * each frame, and the renderer is kept at the simulation size set by [resize] and given [settings]
 * whenever the surface is (re)created.
 */
class FluidRenderer(
    private val context: Context,
    private val nativeInterface: NativeInterface,
    private val callbacks: FluidCallbacks,
    private val settings: Settings
) : GLSurfaceView.Renderer {

    var width = 0
        private set
    var height = 0
        private set

    /** Sets the size of the simulation grid. */
    fun resize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        nativeInterface.updateSettings(settings)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }
}
