package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs a block in a coroutine on the main thread (see launchOnMain). */
object CoroutineRunner {
    @JvmStatic
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launchOnMain(block)
}
