/*
 * First action of the update sheet. It stores update state 0 in settings and then restarts the
 * current activity through BitmapTransformer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenUpdateLinkAction extends Lambda implements Function0 {
    public OpenUpdateLinkAction(MainPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    public final MainPresenter presenter;

    public final void invoke_2() {
        // The state is written before the restart, so it is already saved when the activity starts
        // again.
        AppResources.getSettings().setUpdateState(0);
        BitmapTransformer.INSTANCE.restartActivity(MainPresenter.getActivityView(this.presenter).getActivity());
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
