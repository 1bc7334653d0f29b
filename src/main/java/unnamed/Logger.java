package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Debug logger that prints the caller's stack location and records every printed line.
 */
public final class Logger {

    public static final Logger INSTANCE = new Logger();


    public final void logCaller(final Object... anyData) {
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
        ArrayUtil.reverse(stackTrace);
        final String line1 = Intrinsics.stringPlus(">>> Trace Start >>> ", StringUtil.repeat("*", 100));
        LogUtil.getLines().add(line1);
        System.out.println(line1);
        for (int i = 1, len = e.getStackTrace().length; i < len; i++) {
            final String line2 = LogUtil.format(e.getStackTrace()[i]);
            LogUtil.getLines().add(line2);
            System.out.println(line2);
        }
        final String line3 = ThrowableUtil.describe(e);
        LogUtil.getLines().add(line3);
        System.out.println(line3);
        final String line4 = Intrinsics.stringPlus(">>> Trace End >>> ", StringUtil.repeat("*", 100));
        LogUtil.getLines().add(line4);
        System.out.println(line4);
    }

}
