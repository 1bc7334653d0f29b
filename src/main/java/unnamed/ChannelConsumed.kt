package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel

/** Cancels a channel its consumer is done with, keeping the consumer's failure as the cause (kotlinx.coroutines keeps its own internal). */
internal fun ReceiveChannel<*>.cancelConsumed(cause: Throwable?) =
    cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
