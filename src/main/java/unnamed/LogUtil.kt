package unnamed

/** Formatting and storage of the lines Logger writes. */
object LogUtil {

    /** The lines written so far; the same list the Logs screen shows. */
    @JvmStatic
    fun getLines(): MutableList<String> = LogStore.getLogs()

    /** A code location as "Class.method(File.kt:12)". */
    @JvmStatic
    fun format(element: StackTraceElement): String =
        "${element.className.substringAfterLast('.')}.${element.methodName}(${element.fileName}:${element.lineNumber})"

    /** Records the message as an error of the caller's location and prints it to the error stream. */
    @JvmStatic
    fun logError(message: String?) {
        error(Throwable().stackTrace[1], message)
    }

    internal fun error(location: StackTraceElement, message: String?) {
        val line = "${format(location)} ::: ERROR : $message"
        getLines().add(line)
        System.err.println(line)
    }
}
