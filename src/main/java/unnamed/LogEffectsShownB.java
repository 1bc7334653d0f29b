/*
 * Shared, stateless callback whose only effect on each invocation is a toast saying the effects
 * screen will display.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogEffectsShownB extends Lambda implements Function0 {
    public static final LogEffectsShownB INSTANCE = new LogEffectsShownB();

    public LogEffectsShownB() {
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
