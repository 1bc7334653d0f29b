/*
 * Stores subscribe-prompt state 2 in preferences; TrySubscriptionDialog runs it for the not-now
 * choice, unlike state 3, which DisablePromptAction writes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SnoozePromptAction extends Lambda implements Function0 {
    public static final SnoozePromptAction INSTANCE = new SnoozePromptAction();

    public SnoozePromptAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        AppResources.prefs().setSubscribePromptState(2);
    }
}
