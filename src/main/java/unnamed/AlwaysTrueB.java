/*
 * Zero-argument function object whose invoke always yields Boolean.TRUE; the static INSTANCE is
 * the one copy callers need to share.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueB extends Lambda<Boolean> implements Function0<Boolean> {
    public static final AlwaysTrueB INSTANCE = new AlwaysTrueB();

    public AlwaysTrueB() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
