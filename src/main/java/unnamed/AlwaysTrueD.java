/*
 * Zero-argument function object that answers Boolean.TRUE each time it is invoked; callers use the
 * single static INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueD extends Lambda<Boolean> implements Function0<Boolean> {
    public static final AlwaysTrueD INSTANCE = new AlwaysTrueD();

    public AlwaysTrueD() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
