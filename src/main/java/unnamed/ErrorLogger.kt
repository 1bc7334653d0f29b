package unnamed

/**
 * Records caught exceptions: each goes, with its stack trace, into the log lines the Logs screen
 * shows and to the error stream.
 */
object ErrorLogger {

    @JvmStatic
    fun log(e: Throwable) {
        LogUtil.error(Throwable().stackTrace[1], e.stackTraceToString())
    }

    @JvmStatic
    fun logError(e: Throwable) {
        LogUtil.error(Throwable().stackTrace[1], e.stackTraceToString())
    }

    @JvmStatic
    fun report(e: Throwable) {
        LogUtil.error(Throwable().stackTrace[1], e.stackTraceToString())
    }
}
