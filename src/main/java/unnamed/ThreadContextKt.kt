package unnamed


import kotlinx.coroutines.internal.Symbol
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Marker returned when the context has no thread context elements; it is compared by identity.
 */
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

// Folds to 0 without thread context elements, to the element itself for one, and to their count for more
private val countElements: (Any?, CoroutineContext.Element) -> Any? =
    { state: Any?, element: CoroutineContext.Element ->
        if (element is ThreadContextElement<*>)
            when {
                (state as? Int ?: 1) != 0 -> (state as? Int ?: 1) + 1
                else -> element
            }
        else state
    }

/**
 * Keeps the first ThreadContextElement met in the fold, or null if there is none.
 */
private val findFirstElement: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { element: ThreadContextElement<*>?, next: CoroutineContext.Element ->
        element ?: (next as? ThreadContextElement<*>)
    }

private val updateThreadState: (ThreadState, CoroutineContext.Element) -> ThreadState =
    { state: ThreadState, element: CoroutineContext.Element ->
        if (element is ThreadContextElement<*>) {
            // Each element is stored with the value it replaced, so restore can put that value
            // back.
            val newState = state.apply { append(element, element.updateThreadContext(context)) }
            newState
        } else state
    }

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // Nothing was changed for a context without thread context elements
    if (oldState === NO_THREAD_ELEMENTS) return
    when (oldState) {
        // Several elements: the collected state restores each of them
        is ThreadState -> oldState.restore(context)
        else -> {
            // A single element: the state is its own previous value
            @Suppress("UNCHECKED_CAST")
            val element = context.fold(
                null,
                findFirstElement
            ) as ThreadContextElement<Any?>
            // Only valid if the context still holds the single element whose previous value is
            // oldState.
            element.restoreThreadContext(context, oldState)
        }
    }
}

/**
 * Never null, because the fold starts from 0 and only ever yields an Int or an element.
 */
internal fun initialThreadState(context: CoroutineContext) =
    context.fold(0, countElements)!!

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is taken as an already computed initial state and skips the counting
    // fold.
    val newState = oldState ?: initialThreadState(context)
    return when {
        newState === 0 -> NO_THREAD_ELEMENTS
        // Several elements: collect their previous values in a ThreadState
        newState is Int -> context.fold(
            ThreadState(context, newState),
            updateThreadState
        )
        // A single element
        else -> (newState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
