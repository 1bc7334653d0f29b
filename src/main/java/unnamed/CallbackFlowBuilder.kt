/*
 * Runs a producer block into a channel-backed flow and, once the block returns, requires that the
 * channel is already closed for sending.
 */
package unnamed


import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.ChannelFlowBuilder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CallbackFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {
    override suspend fun collectTo(collector: ProducerScope<T>) = super.collectTo(collector).also {
        // super.collectTo has run the block to its end, so a block that returns while the channel
        // is still open, such as one without awaitClose, fails here instead of completing.
        if (!collector.isClosedForSend)
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details."
            )
    }

    /**
     * Operator fusion calls this to apply new context, capacity or overflow settings, and it
     * builds this same class so the closing check is kept.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = CallbackFlowBuilder(block, context, capacity, onBufferOverflow)
}
