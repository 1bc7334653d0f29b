/*
 * Wraps a Flow as a subclass of ld that copies itself for new channel settings, exposes h as it
 * is, and collects h straight into the caller's collector.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowChannelFlow<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) :  ld<T, T>(flow, context, capacity, onBufferOverflow) {
    /**
     * Returns a new instance over the same h rather than changing this one.
     */
    override fun i(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): id<T> =
        FlowChannelFlow(h, context, capacity, onBufferOverflow)

    override fun j(): Flow<T> = h

    override suspend fun q(collector: FlowCollector<T>) = h.collect(collector)
}
