/*
 * When invoked, shows a three-button sheet from the try_fluid strings through the given fragment
 * manager. The ok label runs RunCallback, which just invokes the callback supplied at
 * construction; the middle label and action are null, and not-now runs the shared NoOpFluid.
 * Unlike NewFeaturesDialog, nothing is written to preferences, so repeated invokes show the sheet
 * each time.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentManager;

import siva.app.music7pro.R;

public final class TryFluidDialog extends Lambda implements Function0 {
    public final Function0<Unit> callback;
    public final FragmentManager manager;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public TryFluidDialog(FragmentManager $manager, Function0<Unit> $callback) {
        super(0);
        this.manager = $manager;
        this.callback = $callback;
    }

    public final void invoke_2() {
        new Sheet3Buttons(AppResources.getString(R.string.try_fluid), AppResources.getString(R.string.try_fluid_desc), AppResources.getString(R.string.ok), null, AppResources.getString(R.string.not_now), new RunCallback(this.callback), null, NoOpFluid.INSTANCE).showSheet(this.manager);
    }

    public static final class RunCallback extends Lambda implements Function0 {
        public final Function0<Unit> callback;

        public RunCallback(Function0<Unit> callback) {
            super(0);
            this.callback = callback;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            // The callback runs only on the ok choice; its result is ignored.
            callback.invoke();
        }
    }
}
