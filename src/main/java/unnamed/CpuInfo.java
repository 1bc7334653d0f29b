/*
 * Reports how many processors the Java runtime says are available.
 */
package unnamed;

/** What ProcessorCountSupplier supplies. */
public final class CpuInfo {
    public static int processorCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
