/*
 * Shared, stateless callback that stores update state 3 in settings. CheckVersionAction passes it
 * as the second of the update sheet's actions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissUpdateAction extends Lambda implements Function0 {
    public static final DismissUpdateAction INSTANCE = new DismissUpdateAction();

    public DismissUpdateAction() {
        super(0);
    }

    public final void invoke_2() {
        AppResources.getSettings().setUpdateState(3);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
