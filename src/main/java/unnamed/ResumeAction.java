/*
 * Callback that notifies the presenter's player view of a play-state change. When there is no
 * player view, it does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResumeAction extends Lambda implements Function0 {
    public ResumeAction(MainPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    public final MainPresenter presenter;

    public final void invoke_2() {
        PlayerView view = MainPresenter.accessPlayerView(this.presenter);
        if (view != null) {
            view.onPlayStateChanged();
        }

    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
