/*
 * Wraps a collector so that each emitted value is forwarded through withUndispatchedContext, using
 * the fixed context and a state captured once.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class UndispatchedContextCollector<T>(
    collector: FlowCollector<in T>,
    val scope: CoroutineContext
) : FlowCollector<T> {
    val state: Any? = initialThreadState(scope)

    /**
     * Built once, so every emit passes the same lambda.
     */
    val emitRef: suspend (T) -> Unit = {
        collector.emit(it)
    }

    override suspend fun emit(value: T) {
        withUndispatchedContext(scope, value, state, emitRef)
    }
}
