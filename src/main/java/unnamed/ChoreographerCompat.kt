package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends coroutines until the next Choreographer frame and builds main-looper handlers.
 */
object ChoreographerCompat {
    
    /** Main-thread choreographer, cached on first use */
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds a dispatcher on the main looper; failures are ignored and the result is not kept
        runCatching { createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher() }.getOrNull()
    }

    /**
     * Returns a [HandlerDispatcher] that posts its tasks to [handler] under the given [name].
     */
    fun createHandlerDispatcher(handler: Handler, name: String?): HandlerDispatcher =
        handler.asCoroutineDispatcher(name)

    fun scheduleFrame(choreographer: Choreographer, cont: CancellableContinuation<Long>) {
        postFrameCallback(choreographer, cont)
    }

    private inline fun resumeOnFrame(
        contt: CancellableContinuation<Long>,
        timeNanos: Long
    ) = with(contt) {
        // Resumes directly inside the frame callback instead of posting another main-thread task,
        // so the caller runs within that frame.
        Dispatchers.Main.resumeUndispatched(timeNanos)
    }

    private inline fun postFrameCallback(
        choreographer: Choreographer,
        cont: CancellableContinuation<Long>
    ) {
        choreographer.postFrameCallback { timeNanos -> resumeOnFrame(cont, timeNanos) }
    }

    private fun awaitFrame(contt: CancellableContinuation<Long>) {
        // Runs on the main thread, so the choreographer fetched here is the main one
        val choreographer = choreographer ?: Choreographer.getInstance().also { choreographer = it }
        postFrameCallback(choreographer, contt)
    }

    private fun awaitFrameOnMain(contt: CancellableContinuation<Long>) {
        // Choreographer.getInstance belongs to the calling thread's looper, so the first lookup is
        // moved onto the main thread.
        Dispatchers.Main.dispatch(EmptyCoroutineContext, Runnable { awaitFrame(contt) })
    }

    /**
     * Suspends until the next frame and returns its time in nanoseconds.
     */
    suspend fun awaitNextFrame(): Long = choreographer?.let { choreographer ->
        suspendCancellableCoroutine { scheduleFrame(choreographer, it) }
    } ?: suspendCancellableCoroutine { awaitFrameOnMain(it) }

    @VisibleForTesting
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // Async handlers need API 16. Otherwise a plain handler is returned.
        if (!async || Build.VERSION.SDK_INT < 16)
            return Handler(looper)

        // API 28 and up offer createAsync, looked up reflectively.
        if (Build.VERSION.SDK_INT >= 28)
            return Handler::class
                .java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler

        // API 16 to 27 use a hidden constructor whose last argument marks the handler async. Only
        // a missing constructor falls back.
        return try {
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
                .newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Fallback to a regular handler to avoid any runtime failures
            Handler(looper)
        }
    }
}
