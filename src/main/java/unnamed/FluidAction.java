/*
 * Callback that starts the Fluid activity through its companion, using the activity taken from the
 * presenter's activity view at the time of the call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import siva.app.music7pro.app.activities.Fluid;

public final class FluidAction extends Lambda implements Function0 {
    public FluidAction(MainPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    public final MainPresenter presenter;

    public final void invoke_2() {
        Fluid.Companion.start(MainPresenter.accessActivityView(this.presenter).getActivity());
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
