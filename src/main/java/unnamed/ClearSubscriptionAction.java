/*
 * Wraps IASHelper.resetSubscription as a no-argument Kotlin function. IASHelper.connect hands the
 * shared INSTANCE to runIfTrue, and invoke clears the subscription and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearSubscriptionAction extends Lambda implements Function0 {
    public static final ClearSubscriptionAction INSTANCE = new ClearSubscriptionAction();

    public ClearSubscriptionAction() {
        super(0);
    }

    public final void clearSubscription() {
        IASHelper.INSTANCE.resetSubscription();
    }

    @Override
    public Object invoke() {
        clearSubscription();
        return Unit.INSTANCE;
    }
}
