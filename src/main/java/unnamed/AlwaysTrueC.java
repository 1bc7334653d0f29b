/*
 * Zero-argument function object returning Boolean.TRUE on every call; the shared INSTANCE avoids
 * creating a new object per use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueC extends Lambda<Boolean> implements Function0<Boolean> {
    public static final AlwaysTrueC INSTANCE = new AlwaysTrueC();

    public AlwaysTrueC() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
