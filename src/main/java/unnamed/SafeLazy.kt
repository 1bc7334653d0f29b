/*
 * Holds a value computed on first access and shared across threads. It stores the value with a
 * compare-and-set, so only one computed result is ever kept.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SafeLazy<T>(initializer: () -> T): Lazy<T>, Serializable {

    @Volatile
    private var initializer: (() -> T)? = initializer

    // Named "f" because VALUE_UPDATER looks this field up by name.
    @Volatile
    private var f: Any? = UNINITIALIZED_VALUE

    override fun isInitialized(): Boolean = f !== UNINITIALIZED_VALUE

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val currentValue = f
            if (currentValue !== UNINITIALIZED_VALUE) {
                return currentValue as T
            }
            val initializerValue = initializer
            if (initializerValue != null) {
                // Concurrent callers may each run the initializer, but only the first to swap f
                // away from the sentinel wins.
                val typedValue = initializerValue()
                if (VALUE_UPDATER.compareAndSet(this, UNINITIALIZED_VALUE, typedValue)) {
                    // The initializer is dropped after a win so the lambda and what it captures
                    // can be released.
                    initializer = null
                    return typedValue
                }
            }
            // Losers, and callers that find the initializer already cleared, read the winner's
            // stored value.
            return f as T
        }

    override fun toString(): String {
        return if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    }

    companion object {
        private val VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SafeLazy::class.java, Any::class.java, "f"
        )
    }
}
