/*
 * Callback that rebuilds the presenter's menu through MainPresenter.buildMenuAction each time it
 * is invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {
    public ReloadAction(MainPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    public final MainPresenter presenter;

    public final void invoke_2() {
        MainPresenter.buildMenuAction(this.presenter);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
