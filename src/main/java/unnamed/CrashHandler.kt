package unnamed

import android.content.Intent
import siva.app.music7pro.M7App
import siva.app.music7pro.app.activities.CrashView

/**
 * The app's handler of uncaught exceptions (M7App installs it): it opens CrashView with the
 * exception's title and trace, then hands the exception on to the handler it replaced, which ends
 * the process as before.
 */
object CrashHandler : Thread.UncaughtExceptionHandler {

    private var previous: Thread.UncaughtExceptionHandler? = null

    /** Puts this handler in place of the process's default one (once per process). */
    @JvmStatic
    fun install() {
        val current = Thread.getDefaultUncaughtExceptionHandler()
        if (current === this) return
        previous = current
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, e: Throwable) {
        try {
            M7App.appContext?.let { context ->
                context.startActivity(
                    Intent(context, CrashView::class.java)
                        .putExtra("Action", "CRASH_VIEW")
                        .putExtra("LOG_TITLE", e.javaClass.simpleName)
                        .putExtra("LOG_EXTRA", e.stackTraceToString())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
        } finally {
            previous?.uncaughtException(thread, e)
        }
    }
}
