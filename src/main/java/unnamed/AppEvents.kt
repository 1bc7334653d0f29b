package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's in-process events: a screen emits an event id with a value, and the listeners that
 * registered for events receive both.
 */
object AppEvents {
    /** What happened to a paid item (a style, background or font). */
    enum class PurchaseEventType { PURCHASED, TRIAL }

    private val listeners = CopyOnWriteArrayList<(Int, Int) -> Unit>()

    @JvmStatic
    fun addListener(listener: (Int, Int) -> Unit) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: (Int, Int) -> Unit) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun emit(id: Int, value: Int) {
        for (listener in listeners) listener(id, value)
    }
}
