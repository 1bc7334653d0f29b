/*
 * Receives the result of an update check as a response string and a success flag. It logs the
 * response and hands a CheckVersionAction to runIfTrue along with that flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UpdateCheckCallback extends Lambda implements Function2 {
    public UpdateCheckCallback(Function0<Unit> onComplete, MainPresenter presenter) {
        super(2);
        this.onComplete = onComplete;
        this.presenter = presenter;
    }

    public final Function0<Unit> onComplete;

    public final MainPresenter presenter;

    public final void onUpdateResult(String response, boolean success) {
        Logger.INSTANCE.logCaller(response);
        ViewExtensionsKt.runIfTrue(success, (new CheckVersionAction(response, this.presenter, this.onComplete)));

        // On failure, the continuation runs here directly, so the flow moves on without any
        // version comparison.
        if (!success) {
            this.onComplete.invoke();
        }

    }

    @Override
    public Object invoke(Object response, Object success) {
        // The flag is unboxed from Boolean, so a null second argument throws NullPointerException.
        onUpdateResult((String) response, (Boolean) success);
        return Unit.INSTANCE;
    }
}
