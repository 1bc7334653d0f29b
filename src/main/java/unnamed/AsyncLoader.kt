/*
 * Runs a task as soon as the object is built, in a new coroutine scope on the given context
 * (Dispatchers.Default by default), then hands its result to the callback on the main dispatcher.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AsyncLoader<T : Any?>(
  coroutineContext : CoroutineContext,
  private  val task: ((CoroutineScope) -> T),
  onTaskComplete: ((T) -> Unit)
) {

  constructor( task:        ((CoroutineScope) -> T),
               onTaskComplete:  ((T) -> Unit)) : this( Dispatchers.Default, task, onTaskComplete)

  init {

    // The scope is not stored, so nothing outside can cancel this work once it starts.
    CoroutineScope( coroutineContext).launch {
      val result = task( this)
      // deliver the result on the main thread
      withContext( Dispatchers.Main) {
        onTaskComplete( result)
      }
    }
  }
}
