/*
 * Pipes a receive channel into a flow collector: emitAllImpl receives until the channel closes and
 * emits each element. A closing exception is rethrown. In consume mode, whatever ended the loop is
 * passed on to cancelConsumed. emitAllFromChannel always consumes, and asChannelFlow just wraps
 * consumeAsFlow.
 */
package unnamed


import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, consume: Boolean) {
    currentCoroutineContext().ensureActive()
    var cause: Throwable? = null
    try {
        while (true) {
            val result = channel.receiveCatching()
            if (result.isClosed) {
                // A channel closed with a cause rethrows that cause here; a plain close yields
                // null and just ends the loop.
                result.exceptionOrNull()?.let { throw it }
                break
            }
            emit(result.getOrThrow())
        }
    } catch (e: Throwable) {
        // The cause is recorded before rethrowing so that the finally block can hand it to
        // cancelConsumed.
        cause = e
        throw e
    } finally {
        // a consuming collector cancels the channel when done or failed
        if (consume) channel.cancelConsumed(cause)
    }
}

fun <T> ReceiveChannel<T>.asChannelFlow(): Flow<T> =
    consumeAsFlow()

suspend fun <T> FlowCollector<T>.emitAllFromChannel(channel: ReceiveChannel<T>) {
    emitAllImpl(channel, true)
}
