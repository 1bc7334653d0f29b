package unnamed


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

/**
 * Ignores all emitted Flow elements.
 */
suspend fun Flow<*>.collectIgnoring() = collect(NoOpEmitter.INSTANCE)

/**
 * Collects this [Flow], handing its values to [action].
 */
suspend fun <T> Flow<T>.collectWith(action: suspend (value: T) -> Unit) {
    mapLatest(action).buffer(0).collect()
}

/**
 * Emits every value of [flow] into this collector.
 */
suspend fun <T> FlowCollector<T>.collectInto(flow: Flow<T>) {
    emitAll(flow)
}

/**
 * Performs [Flow] collection under the specified [scope].
 */
fun <T> Flow<T>.launchIn(scope: CoroutineScope): Job = scope.launch { this@launchIn.collect() }
