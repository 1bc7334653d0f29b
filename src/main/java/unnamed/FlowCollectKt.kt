package unnamed


import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Ignores all emitted Flow elements.
 */
suspend fun Flow<*>.collectIgnoring() = collect(NoOpEmitter)

/**
 * Collects this [Flow], handing its values to [action].
 */
suspend fun <T> Flow<T>.collectWith(action: suspend (value: T) -> Unit) {
    FlowKt.f(FlowKt.d(FlowKt.u(this, action), 0))
}

/**
 * Emits every value of [flow] into this collector.
 */
suspend fun <T> FlowCollector<T>.collectInto(flow: Flow<T>) {
    FlowKt.n(this)
    flow.collect(this)
}

/**
 * Performs [Flow] collection under the specified [scope].
 */
fun <T> Flow<T>.launchIn(scope: CoroutineScope): Job = scope.launch { FlowKt.f(this@launchIn) }
