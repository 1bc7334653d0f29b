package unnamed;

public final class NotPremiumCondition extends vi0<Boolean> implements b60<Boolean> {
    public static final NotPremiumCondition INSTANCE = new NotPremiumCondition();

    public NotPremiumCondition() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return !AppResources.prefs().isPremium();
    }
}
