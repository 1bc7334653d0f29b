/*
 * Parses an update-check response and reads its version_code. When the server's code is newer than
 * this build's, it shows a three-button update sheet; otherwise it runs the onComplete
 * continuation. Each call takes exactly one of these paths, so onComplete is not invoked from here
 * when the sheet is shown.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import siva.app.music7pro.R;

public final class CheckVersionAction extends Lambda implements Function0 {
    public CheckVersionAction(String response, MainPresenter presenter, Function0<Unit> onComplete) {
        super(0);
        this.response = response;
        this.presenter = presenter;
        this.onComplete = onComplete;
    }

    public final Function0<Unit> onComplete;

    public final String response;
    public final MainPresenter presenter;

    public final void invoke_2() {
        JsonData parsed;
        try {
            parsed = new JsonData(this.response);

        } catch (Exception e) {
            // Any parse failure falls back to an empty JsonData, so a malformed response is
            // handled like one that has no version code.
            parsed = new JsonData();
        }

        Long parsedLong = ViewExtensionsKt.getLongOrNull(parsed, "version_code");

        // A missing version_code becomes 0, which never exceeds 211, so the flow goes on to
        // onComplete. For example, 215 shows the sheet and 211 does not.
        long code = parsedLong == null ? 0 : parsedLong;
        // 211 is the version code of this build
        Logger.INSTANCE.logCaller("Latest app Version Code: " + code + ", Current app Version Code: 211");

        // The three actions are passed in the same order as the button labels: update, don't ask
        // again, not now.
        if (code > 211L) {
            (new Sheet3Buttons(AppResources.getString(R.string.new_update), AppResources.getString(R.string.new_update_desc), AppResources.getString(R.string.update), AppResources.getString(R.string.dont_ask_again), AppResources.getString(R.string.not_now), new OpenUpdateLinkAction(this.presenter), DismissUpdateAction.INSTANCE, LaterUpdateAction.INSTANCE)).showSheet(MainPresenter.getActivityView(this.presenter).fragmentManager());
        } else {
            this.onComplete.invoke();
        }

    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
