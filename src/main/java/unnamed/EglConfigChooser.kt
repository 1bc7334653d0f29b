package unnamed

import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay

/**
 * Chooses an OpenGL ES 2 surface configuration with 8-bit red, green, blue and alpha (the fluid is
 * drawn over the screen) and a 16-bit depth buffer; the first such configuration the display offers.
 */
class EglConfigChooser : GLSurfaceView.EGLConfigChooser {

    override fun chooseConfig(egl: EGL10, display: EGLDisplay): EGLConfig {
        val attributes = intArrayOf(
            EGL10.EGL_RED_SIZE, 8,
            EGL10.EGL_GREEN_SIZE, 8,
            EGL10.EGL_BLUE_SIZE, 8,
            EGL10.EGL_ALPHA_SIZE, 8,
            EGL10.EGL_DEPTH_SIZE, 16,
            EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
            EGL10.EGL_NONE
        )
        val count = IntArray(1)
        require(egl.eglChooseConfig(display, attributes, null, 0, count) && count[0] > 0) {
            "No RGBA8888 OpenGL ES 2 configuration"
        }
        val configs = arrayOfNulls<EGLConfig>(count[0])
        egl.eglChooseConfig(display, attributes, configs, configs.size, count)
        return configs.first()!!
    }

    private companion object {
        const val EGL_OPENGL_ES2_BIT = 4
    }
}
