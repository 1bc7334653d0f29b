/*
 * A one-argument Kotlin function object that, when invoked with Unit, looks up PlayerManager's
 * completion callback and runs it if one is set; setQueue passes the shared INSTANCE to the loader
 * it creates.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Notifies the completion callback held inside {@link PlayerManager}.
 */
public final class CompletionNotifier extends Lambda implements Function1 {
    public static final CompletionNotifier INSTANCE = new CompletionNotifier();
    public CompletionNotifier() {
        super(1);
    }

    public final void notifyCompletion(Unit it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The callback is read at call time, so one set after setQueue still runs, and a null
        // callback means nothing happens.
        Function0<Unit> callback = PlayerManager.INSTANCE.getCompletionCallback();

        if (callback != null)
            callback.invoke();
    }

    @Override
    public Object invoke(Object o) {
        notifyCompletion((Unit) o);
        return Unit.INSTANCE;
    }
}
