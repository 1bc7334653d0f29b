/*
 * Shared, stateless callback that stores update state 2 in settings. CheckVersionAction passes it
 * as the last of the update sheet's three actions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaterUpdateAction extends Lambda implements Function0 {
    public static final LaterUpdateAction INSTANCE = new LaterUpdateAction();

    public LaterUpdateAction() {
        super(0);
    }

    public final void invoke_2() {
        AppResources.getSettings().setUpdateState(2);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
