package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the block in a coroutine on the main thread. As in AsyncLoader, the scope is made per call and
 * not kept.
 */
fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(Dispatchers.Main).launch(block = block)
