/*
 * Zero-argument function object that always returns Boolean.TRUE; callers share the single
 * INSTANCE instead of allocating their own.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueA extends Lambda<Boolean> implements Function0<Boolean> {
    public static final AlwaysTrueA INSTANCE = new AlwaysTrueA();

    public AlwaysTrueA() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
