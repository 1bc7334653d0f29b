package unnamed;

public final class SubscribePromptDue extends vi0<Boolean> implements b60<Boolean> {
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
