package unnamed;

public final class NegatedFlagConditionB extends vi0<Boolean> implements b60<Boolean> {
    public static final NegatedFlagConditionB INSTANCE = new NegatedFlagConditionB();

    public NegatedFlagConditionB() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return !AppResources.prefs().isPromoShown();
    }
}
