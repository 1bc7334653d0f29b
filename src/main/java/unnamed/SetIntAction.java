/*
 * Callback that sends a captured int to the player view as a progress update. Unlike SeekAction,
 * the value needs no narrowing, and a null view skips the call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetIntAction extends Lambda implements Function0 {
    public SetIntAction(MainPresenter presenter, int value) {
        super(0);
        this.presenter = presenter;
        this.value = value;
    }

    public final int value;
    public final MainPresenter presenter;

    public final void invoke_2() {
        PlayerView view = MainPresenter.accessPlayerView(this.presenter);
        if (view != null) {
            view.onProgressUpdate(this.value);
        }

    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
