/*
 * Declares a coroutine dispatcher that is also Closeable, with a polymorphic context key.
 */
package unnamed

import java.io.Closeable
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.AbstractCoroutineContextKey

abstract class CloseableDispatcher : CoroutineDispatcher(), Closeable {
    /**
     * Lookup returns the context's dispatcher only if it is a CloseableDispatcher, else null.
     */
    @OptIn(ExperimentalStdlibApi::class)
    companion object CloseableDispatcherKey
        : AbstractCoroutineContextKey<CoroutineDispatcher, CloseableDispatcher>(CoroutineDispatcher, { it as? CloseableDispatcher })
}
