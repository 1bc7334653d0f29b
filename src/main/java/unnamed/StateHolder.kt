/*
 * A coroutine context element holding one mutable expanded flag, found through its companion Key.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class StateHolder : AbstractCoroutineContextElement(Key) {

    companion object Key : CoroutineContext.Key<StateHolder>

    var expanded = false
}
