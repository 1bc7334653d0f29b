/*
 * A one-argument Kotlin function object that accepts a CoroutineScope and does nothing with it
 * beyond the null check; setQueue passes its shared INSTANCE as the first argument of the loader
 * it creates.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Ignores the scope it receives.
 */
public final class NoOpHandler extends Lambda implements Function1 {

    public static final NoOpHandler INSTANCE = new NoOpHandler();

    public NoOpHandler() {
        super(1);
    }

    public final void handle(CoroutineScope it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object o) {
        handle((CoroutineScope) o);
        return Unit.INSTANCE;
    }
}
