/*
 * Callback that sends a captured position to the presenter's player view as a progress update. It
 * is skipped when there is no view.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SeekAction extends Lambda implements Function0 {
    public SeekAction(MainPresenter presenter, long position) {
        super(0);
        this.presenter = presenter;
        this.position = position;
    }

    public final long position;
    public final MainPresenter presenter;

    public final void invoke_2() {
        PlayerView view = MainPresenter.accessPlayerView(this.presenter);
        if (view != null) {
            // The long position is narrowed to int, which keeps only its low 32 bits. Positions
            // above Integer.MAX_VALUE therefore do not arrive unchanged.
            view.onProgressUpdate((int) this.position);
        }

    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
