package unnamed;

public final class NegatedFlagConditionC extends vi0<Boolean> implements b60<Boolean> {
    public static final NegatedFlagConditionC INSTANCE = new NegatedFlagConditionC();

    public NegatedFlagConditionC() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return !AppResources.prefs().isNoticeShown();
    }
}
