package unnamed;

import androidx.fragment.app.FragmentManager;

import siva.app.music7pro.R;

public final class TryFluidDialog extends vi0 implements b60 {
    public final b60<s02> callback;
    public final FragmentManager manager;

    @Override
    public Object invoke() {
        invoke_2();
        return s02.a;
    }

    public TryFluidDialog(FragmentManager $manager, b60<s02> $callback) {
        super(0);
        this.manager = $manager;
        this.callback = $callback;
    }

    public final void invoke_2() {
        // 72 marks the fourth and seventh arguments as defaulted
        new PromptDialog(AppResources.getString(R.string.try_fluid), AppResources.getString(R.string.try_fluid_desc), AppResources.getString(R.string.ok), null, AppResources.getString(R.string.not_now), new RunCallback(this.callback), null, NoOpFluid.INSTANCE, 72, null).show(this.manager);
    }

    public static final class RunCallback extends vi0 implements b60 {
        public final b60<s02> callback;

        public RunCallback(b60<s02> callback) {
            super(0);
            this.callback = callback;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return s02.a;
        }

        public final void invoke_2() {
            callback.invoke();
        }
    }
}
