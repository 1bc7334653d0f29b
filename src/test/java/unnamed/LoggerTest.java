/*
 * Clears the list that LogStore.getLogs returns and logs once through each of four entry points.
 * It checks that every line starts with this test method's frame and carries its message. The
 * final clear leaves the store empty again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

public class LoggerTest {

    /** Each line names the code that logged it, and lands in the store the Logs screen lists and clears. */
    @Test
    public void linesNameTheirCallerAndReachTheLogsStore() {
        List<String> logs = LogStore.getLogs();
        logs.clear();

        Logger.log("static");
        Logger.instance.log("via instance");
        Logger.trace();
        ErrorLogger.log(new IllegalStateException("boom"));

        assertEquals(4, logs.size());
        // The prefix stops before the line number, so the check holds wherever the calls sit in
        // the method.
        String caller = "LoggerTest.linesNameTheirCallerAndReachTheLogsStore(LoggerTest.java:";
        for (String line : logs) {
            assertTrue(line, line.startsWith(caller));
        }
        assertTrue(logs.get(0).endsWith(" ::: static"));
        assertTrue(logs.get(1).endsWith(" ::: via instance"));
        assertTrue(logs.get(3).contains(" ::: ERROR : java.lang.IllegalStateException: boom"));

        logs.clear();
        assertTrue(LogStore.getLogs().isEmpty());
    }
}
