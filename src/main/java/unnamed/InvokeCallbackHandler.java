/*
 * A Function1 that takes a Unit and runs IASHelper's acknowledgedCallback when one is set, doing
 * nothing otherwise. onSkuDetails hands the shared INSTANCE to AsyncLoader. invoke casts its
 * argument to Unit, so an argument of another type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvokeCallbackHandler extends Lambda implements Function1 {
    public static final InvokeCallbackHandler INSTANCE = new InvokeCallbackHandler();

    public InvokeCallbackHandler() {
        super(1);
    }

    public final void invokeCallback(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, StringDecoder.decode(-14041341706372L));
        Function0<Unit> function0 = IASHelper.INSTANCE.getAcknowledgedCallback();
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public Object invoke(Object obj) {
        invokeCallback((Unit) obj);
        return Unit.INSTANCE;
    }
}
