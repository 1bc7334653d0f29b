/*
 * Zero-argument function object that always returns Boolean.TRUE; the static INSTANCE lets every
 * caller reuse one shared object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueE extends Lambda<Boolean> implements Function0<Boolean> {
    public static final AlwaysTrueE INSTANCE = new AlwaysTrueE();

    public AlwaysTrueE() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
