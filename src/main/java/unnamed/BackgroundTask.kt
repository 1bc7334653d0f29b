package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a task off the main thread (Dispatchers.Default) and hands its result to onResult on the main
 * thread. Unlike AsyncLoader, the task may suspend.
 */
object BackgroundTask {
    @JvmStatic
    fun <T> execute(task: suspend () -> T, onResult: (T) -> Unit): Job =
        CoroutineScope(Dispatchers.Default).launch {
            val result = task()
            withContext(Dispatchers.Main) { onResult(result) }
        }
}
