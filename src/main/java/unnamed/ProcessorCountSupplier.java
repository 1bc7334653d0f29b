/*
 * Dagger factory that reports the processor count from CpuInfo, asking again on every get call.
 * Its shared instance sits in a nested holder class, created when the holder is first used.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProcessorCountSupplier implements Factory<Integer> {

    public static final class SingletonHolder {

        public static final ProcessorCountSupplier INSTANCE = new ProcessorCountSupplier();

        public static ProcessorCountSupplier getInstance() {
            return INSTANCE;
        }
    }

    public static int processorCount() {
        return CpuInfo.processorCount();
    }

    public static ProcessorCountSupplier getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public Integer get() {
        return processorCount();
    }
}
