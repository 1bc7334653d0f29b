/*
 * A Function1 that accepts a CoroutineScope, only checks that it is not null, and returns Unit.
 * IASHelper.onSkuDetails passes the shared INSTANCE to AsyncLoader next to InvokeCallbackHandler.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class IgnoreResultHandler extends Lambda implements Function1 {
    public static final IgnoreResultHandler INSTANCE = new IgnoreResultHandler();

    public IgnoreResultHandler() {
        super(1);
    }

    public final void handleResult(CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(coroutineScope, StringDecoder.decode(-13994097066116L));
    }

    @Override
    public Object invoke(Object obj) {
        handleResult((CoroutineScope) obj);
        return Unit.INSTANCE;
    }
}
