package unnamed;

public final class NegatedFlagConditionA extends vi0<Boolean> implements b60<Boolean> {
    public static final NegatedFlagConditionA INSTANCE = new NegatedFlagConditionA();

    public NegatedFlagConditionA() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return !AppResources.prefs().hasRated();
    }
}
