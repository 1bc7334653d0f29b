/*
 * When invoked, shows a three-button sheet inviting a donation through the given fragment manager.
 * The first action, OpenDonate, starts the Donate screen from the activity captured at
 * construction; the middle slot gets null for both label and action, and the not-now slot runs the
 * shared NoOpDonate. Nothing is written to preferences, so invoking it again shows the sheet
 * again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import siva.app.music7pro.R;
import siva.app.music7pro.app.activities.Donate;

public final class DonateDialog extends Lambda implements Function0 {
    public final Activity activity;
    public final FragmentManager manager;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public DonateDialog(FragmentManager $manager, Activity $activity) {
        super(0);
        this.manager = $manager;
        this.activity = $activity;
    }

    public final void invoke_2() {
        // The donate string fills both the title and the first label; labels and actions are
        // passed in matching order.
        new Sheet3Buttons(AppResources.getString(R.string.donate), AppResources.getString(R.string.donate_desc), AppResources.getString(R.string.donate), null, AppResources.getString(R.string.not_now), new OpenDonate(this.activity), null, NoOpDonate.INSTANCE).showSheet(this.manager);
    }

    public static final class OpenDonate extends Lambda implements Function0 {
        public final Activity activity;

        public OpenDonate(Activity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            Donate.Companion.start(activity);
        }
    }
}
