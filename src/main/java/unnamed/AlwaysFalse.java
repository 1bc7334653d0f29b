/*
 * Zero-argument function object that always returns Boolean.FALSE; callers share the single
 * INSTANCE instead of allocating their own.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalse extends Lambda<Boolean> implements Function0<Boolean> {
    public static final AlwaysFalse INSTANCE = new AlwaysFalse();

    public AlwaysFalse() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
