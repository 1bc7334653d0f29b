/*
 * Zero-argument callback that tells the presenter's player view that playback stopped. When the
 * presenter has no player view, the call does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearAction extends Lambda implements Function0 {
    public ClearAction(MainPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    public final MainPresenter presenter;

    public final void invoke_2() {
        PlayerView view = MainPresenter.accessPlayerView(this.presenter);
        if (view != null) {
            view.onStopped();
        }

    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
