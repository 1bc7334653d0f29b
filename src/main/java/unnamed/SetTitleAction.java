/*
 * Callback that sets the captured title on the presenter's playback view when that view exists.
 * The title string is passed without any check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetTitleAction extends Lambda implements Function0 {
    public SetTitleAction(MainPresenter presenter, String title) {
        super(0);
        this.presenter = presenter;
        this.title = title;
    }

    public final String title;
    public final MainPresenter presenter;

    public final void invoke_2() {
        PlaybackView view = MainPresenter.getPlaybackView(this.presenter);
        if (view != null) {
            view.setTitle(this.title);
        }

    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
