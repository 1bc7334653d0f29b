/*
 * Zero-argument wrapper that runs the captured action each time it is invoked and then returns
 * Unit. It adds no behaviour of its own.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeAction extends Lambda implements Function0 {
    public InvokeAction(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    public final Function0<Unit> action;

    public final void invoke_2() {
        this.action.invoke();
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
