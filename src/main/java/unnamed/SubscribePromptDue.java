package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscribePromptDue extends Lambda<Boolean> implements Function0<Boolean> {
    public static final SubscribePromptDue INSTANCE = new SubscribePromptDue();

    public SubscribePromptDue() {
        super(0);
    }

    // State 3 is stored when the user picks "don't ask again".
    @Override
    public final Boolean invoke() {
        return !Billing.INSTANCE.isSubscribed() && AppResources.prefs().getSubscribePromptState() != 3;
    }
}
