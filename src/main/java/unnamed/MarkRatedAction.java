/*
 * Sets the rated flag in preferences to true; RateDialog passes this shared instance as the action
 * for its rated-already label.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MarkRatedAction extends Lambda implements Function0 {
    public static final MarkRatedAction INSTANCE = new MarkRatedAction();

    public MarkRatedAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        AppResources.prefs().setRated(true);
    }
}
