package unnamed;

public final class DisablePromptAction extends vi0 implements b60 {
    public static final DisablePromptAction INSTANCE = new DisablePromptAction();

    public DisablePromptAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return s02.a;
    }

    public final void invoke_2() {
        AppResources.prefs().setSubscribePromptState(3);
    }
}
