package unnamed;

import kotlin.ExceptionsKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Debug logger that prints the caller's stack location and records every printed line.
 */
public final class Logger {

    public static final Logger INSTANCE = new Logger();

    /** The same logger under the names its callers reach it by. */
    public static final Logger instance = INSTANCE;

    public static final Logger Companion = INSTANCE;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public static void logCaller(final Object... anyData) {
        Intrinsics.checkNotNull(anyData, "anyData");
        final Exception e = new Exception();
        e.fillInStackTrace();
        final String message = LogUtil.format(e.getStackTrace()[1]);
        if (anyData.length == 0) {
            LogUtil.getLines().add(message);
            System.out.println(message);
        } else for (final Object data : anyData) {
            final String logMessage = "." + message + " ::: " + data;
            LogUtil.getLines().add(logMessage);
            System.out.println(logMessage);
        }
    }

    public final void logValue(final Object... anyData) {
        Intrinsics.checkNotNull(anyData, "anyData");
        final Exception e = new Exception();
        e.fillInStackTrace();
        final String message = LogUtil.format(e.getStackTrace()[1]);
        if (anyData.length == 0) {
            LogUtil.getLines().add(message);
            System.out.println(message);
        } else for (final Object data : anyData) {
            final String logMessage = message + " ::: " + data;
            LogUtil.getLines().add(logMessage);
            System.out.println(logMessage);
        }
    }

    public final void logTodo() {
        final Exception e = new Exception();
        e.fillInStackTrace();
        final String logMessage = Intrinsics.stringPlus(LogUtil.format(e.getStackTrace()[1]), " ::: TODO : Not handled..!");
        LogUtil.getLines().add(logMessage);
        System.out.println(logMessage);
    }

    public final void logStackTrace() {
        final Exception e = new Exception();
        e.fillInStackTrace();
        final StackTraceElement[] stackTrace = e.getStackTrace();
        ArraysKt.reverse(stackTrace);
        final String line1 = Intrinsics.stringPlus(">>> Trace Start >>> ", StringUtil.repeat("*", 100));
        LogUtil.getLines().add(line1);
        System.out.println(line1);
        for (int i = 1, len = stackTrace.length; i < len; i++) {
            final String line2 = LogUtil.format(stackTrace[i]);
            LogUtil.getLines().add(line2);
            System.out.println(line2);
        }
        final String line3 = ExceptionsKt.stackTraceToString(e);
        LogUtil.getLines().add(line3);
        System.out.println(line3);
        final String line4 = Intrinsics.stringPlus(">>> Trace End >>> ", StringUtil.repeat("*", 100));
        LogUtil.getLines().add(line4);
        System.out.println(line4);
    }

    /*
     * The members below serve the two ways callers reach the logger: statically (Logger.log(x),
     * Logger.trace()) and through the instance (Logger.instance.log(x), Logger.Companion.log(x)).
     * Each line starts with the caller's location, as in logValue.
     */

    /** Records the caller's location. */
    public static void log() {
        print(caller());
    }

    /** Records the caller's location and the value. */
    public static void log(final Object data) {
        print(caller() + " ::: " + data);
    }

    /** Records the caller's location and each value (the caller's location alone when there are none). */
    public final void log(final Object... anyData) {
        printAll(caller(), anyData);
    }

    /** Same as log(Object...). */
    public final void debug(final Object... anyData) {
        printAll(caller(), anyData);
    }

    /** Records the caller's location and the message as an error, printed to the error stream. */
    public final void error(final Object message) {
        final String line = caller() + " ::: ERROR : " + message;
        LogUtil.getLines().add(line);
        System.err.println(line);
    }

    /** Records that the caller reached a case it does not handle. */
    public static void warn() {
        print(caller() + " ::: WARN : Not handled..!");
    }

    /** Records that the caller ran. */
    public static void trace() {
        print(caller());
    }

    /** Records that the caller ran, like trace(). */
    public static void reset() {
        print(caller());
    }

    /** Records that the caller ran, like trace(). */
    public static void handleShortcut() {
        print(caller());
    }

    /** The location of the code that called the public method that calls this. */
    private static String caller() {
        return LogUtil.format(new Exception().getStackTrace()[2]);
    }

    private static void printAll(final String location, final Object[] anyData) {
        if (anyData.length == 0) {
            print(location);
        } else for (final Object data : anyData) {
            print(location + " ::: " + data);
        }
    }

    private static void print(final String line) {
        LogUtil.getLines().add(line);
        System.out.println(line);
    }

}
