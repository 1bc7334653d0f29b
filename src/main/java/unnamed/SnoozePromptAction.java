package unnamed;

public final class SnoozePromptAction extends vi0 implements b60 {
    public static final SnoozePromptAction INSTANCE = new SnoozePromptAction();

    public SnoozePromptAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return s02.a;
    }

    public final void invoke_2() {
        AppResources.prefs().setSubscribePromptState(2);
    }
}
