/*
 * Callback that resets boost and then reverb on the presenter's current MediaInfo state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetSbAction extends Lambda implements Function0 {
    public ResetSbAction(MainPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    public final MainPresenter presenter;

    public final void invoke_2() {
        MediaInfo state = MainPresenter.getFragmentState(this.presenter);
        if (state != null) {
            state.resetBoost();
        }

        // The state is looked up again for the reverb reset. Each reset is skipped on its own when
        // its lookup returns null.
        state = MainPresenter.getFragmentState(this.presenter);
        if (state != null) {
            state.resetReverb();
        }

    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
