/*
 * Callback that closes a loading dialog and then shows the category for the captured ListType
 * through the presenter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContinueAction extends Lambda implements Function0 {
    public ContinueAction(LoadingDialog loadingDialog, MainPresenter presenter, ListType type) {
        super(0);
        this.loadingDialog = loadingDialog;
        this.presenter = presenter;
        this.listType = type;
    }

    public final LoadingDialog loadingDialog;
    public final MainPresenter presenter;
    public final ListType listType;

    public final void invoke_2() {
        // The dialog is dismissed before the category is shown, so it is already gone when the
        // category screen appears.
        this.loadingDialog.dismiss();
        MainPresenter.accessShowCategory(this.presenter, this.listType);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
