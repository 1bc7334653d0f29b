/*
 * Wraps a throwable with a handled flag that can be set once across threads: markHandled moves it
 * from 0 to 1 atomically and returns true only for the first caller.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class HandledException(@JvmField val cause         :  Throwable,
                            handled               :    Boolean = false) {
    val isHandled                    get(    )    = _handled != 0

    fun markHandled                  (       ) :   Boolean = updater  .compareAndSet(  this  , 0,1)

    /**
     * A volatile int, as AtomicIntegerFieldUpdater requires.
     */
    @Volatile
    private var _handled             = if (handled) 1 else 0

    companion object{
        @JvmField
        val updater: AtomicIntegerFieldUpdater<HandledException> =
            AtomicIntegerFieldUpdater.newUpdater(HandledException::class.java, "_handled")
    }

    override fun toString()          = "${this.nameOf()}[$cause]"
}
