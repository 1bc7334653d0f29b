package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Task<T>(

    taskDelay: Long = 0,

    completeDelay: Long = 0,

    taskContext: CoroutineContext = lr.a(),

    taskCompleteContext: CoroutineContext = lr.c(),

    task: () -> T,

    onTaskComplete: (T) -> Unit

){
    init {
        CoroutineScope(taskContext).launch {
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
