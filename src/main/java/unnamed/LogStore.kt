package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The log lines of this run, in the order they were written: Logger and ErrorLogger add to it, the
 * Logs screen lists, filters, clears and sends it. Lines come from any thread while the screen reads
 * them, so the list is copy-on-write.
 */
object LogStore {
    private val logs: MutableList<String> = CopyOnWriteArrayList()

    @JvmStatic
    fun getLogs(): MutableList<String> = logs
}
