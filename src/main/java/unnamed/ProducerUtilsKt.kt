@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

/**
 * Suspends the coroutine until the channel is closed or cancelled and only then
 * invokes the specified [block], also when the waiting fails.
 * Must be invoked from the producer coroutine itself.
 */
suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    if (kotlin.coroutines.coroutineContext[Job] !== this) error("awaitClose() can only be invoked from the producer context")
    try { suspendCancellableCoroutine<Unit> { cont -> invokeOnClose { cont.resume(Unit) } } }
    finally { block() }
}

/**
 * Extension to [CoroutineScope] that allows for the creation of a read-only hot channel ([ReceiveChannel]) produced within the scope.
 *
 * The resulting channel can be configured with [capacity], [onBufferOverflow], [start] as well as [onCompletion] handler.
 *
 * @param [context] additional to [CoroutineScope.coroutineContext] context of coroutine.
 * @param [capacity] - capacity of the channel's buffer (no buffer by default).
 * @param [onBufferOverflow] - configures an action on buffer overflow (optional, defaults to
 *   a suspending attempt to send the value).
 * @param [start] coroutine start option. The default value is [CoroutineStart.DEFAULT].
 * @param [onCompletion] - optional completion handler for the producer coroutine.
 * @param [block] coroutine code.
 */
fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity, onBufferOverflow)
    val newContext = newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    if (onCompletion != null) coroutine.invokeOnCompletion(handler = onCompletion)
    coroutine.start(start, coroutine, block)
    return coroutine
}
