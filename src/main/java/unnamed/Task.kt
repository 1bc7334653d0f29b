/*
 * Runs a block once on a background context by default, then passes its result to a callback on
 * the main context, with optional pauses before each step. The work is launched from the
 * constructor, so creating a Task starts it.
 */
package unnamed


import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Task<T>(

    taskDelay: Long = 0,

    completeDelay: Long = 0,

    taskContext: CoroutineContext = Dispatchers.getDefault(),

    taskCompleteContext: CoroutineContext = Dispatchers.getMain(),

    task: () -> T,

    onTaskComplete: (T) -> Unit

){
    init {
        CoroutineScope(taskContext).launch {
            // A negative delay skips the pause; zero returns at once.
            if(taskDelay >= 0){
                delay(taskDelay)
            }

            val result = task()

            if(completeDelay >= 0){
                delay(completeDelay)
            }

            withContext(taskCompleteContext){
                onTaskComplete(result)
            }
        }
    }
}

/** The dispatchers under the getter names that Task's defaults call. */
fun Dispatchers.getDefault(): CoroutineContext = Dispatchers.Default
fun Dispatchers.getMain(): CoroutineContext = Dispatchers.Main
