package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Runs the task for every list item in its own coroutine and hands each result to onTaskComplete on the completion context
class TaskLauncher<T, U>(
    delayBefore: Long = 0L,
    delayAfter: Long = 0L,
    taskContext: CoroutineContext = Dispatchers.Default,
    taskCompleteContext: CoroutineContext = Dispatchers.Main,

    list: List<U>,
    task: (Int, U) -> T,
    onTaskComplete: (Int, T) -> Unit
) {
    /**
     * Work starts as soon as the launcher is constructed, and each item gets its own scope.
     */
    init {
        list.forEachIndexed { i, item ->
            CoroutineScope(taskContext).launch {
                if (delayBefore >= 0) delay(delayBefore)
                // Completions can arrive in any order, so the index is passed along to match each
                // result to its item.
                val result: T = task.invoke(i, item)
                if (delayAfter >= 0) delay(delayAfter)
                // The task itself runs on taskContext; only the callback moves to
                // taskCompleteContext.
                withContext(taskCompleteContext) {
                    onTaskComplete.invoke(i, result)
                }
            }
        }
    }
}
