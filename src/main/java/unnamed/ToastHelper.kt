package unnamed

import android.app.ActivityThread
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Shows short messages as toasts from any thread (they are posted to the main thread when needed).
 * The toasts use the application's context.
 */
object ToastHelper {

    @JvmField
    val instance: ToastHelper = this

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun show(message: CharSequence?) = toast(message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(message: CharSequence?) = toast(message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun displayToast(message: CharSequence?) = toast(message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showSuccess(message: CharSequence?) = toast(message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showError(message: CharSequence?) = toast(message, Toast.LENGTH_LONG)

    @JvmStatic
    fun showLongToast(message: CharSequence?) = toast(message, Toast.LENGTH_LONG)

    private fun toast(message: CharSequence?, duration: Int) {
        // The application object of this process (M7App.appContext is not in the build yet).
        val context = ActivityThread.currentApplication() ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, duration).show()
        } else {
            mainHandler.post { Toast.makeText(context, message, duration).show() }
        }
    }
}
