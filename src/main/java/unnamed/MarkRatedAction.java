package unnamed;

public final class MarkRatedAction extends vi0 implements b60 {
    public static final MarkRatedAction INSTANCE = new MarkRatedAction();

    public MarkRatedAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return s02.a;
    }

    public final void invoke_2() {
        AppResources.prefs().setRated(true);
    }
}
