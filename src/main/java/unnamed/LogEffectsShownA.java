/*
 * Shared, stateless callback that shows a toast announcing the effects screen each time it is
 * invoked, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogEffectsShownA extends Lambda implements Function0 {
    public static final LogEffectsShownA INSTANCE = new LogEffectsShownA();

    public LogEffectsShownA() {
        super(0);
    }

    public final void invoke_2() {
        ToastHelper.INSTANCE.showToast("Effects screen will display.");
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
