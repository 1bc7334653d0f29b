/*
 * When invoked, shows a three-button rating sheet that fills every slot: the rate label runs
 * OpenRate, which starts the Rate screen from the captured activity; the rated-already label runs
 * the shared MarkRatedAction, which stores the rated flag; and not-now runs NoOpRate. Only the
 * middle choice writes preferences, so opening the Rate screen leaves the rated flag unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import siva.app.music7pro.R;
import siva.app.music7pro.app.activities.Rate;

public final class RateDialog extends Lambda implements Function0 {
    public final Activity activity;
    public final FragmentManager manager;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public RateDialog(FragmentManager $manager, Activity $activity) {
        super(0);
        this.manager = $manager;
        this.activity = $activity;
    }

    public final void invoke_2() {
        // Three labels and three actions, passed in matching order.
        new Sheet3Buttons(AppResources.getString(R.string.rate_music_7), AppResources.getString(R.string.rate_music_7_desc), AppResources.getString(R.string.fdm_rate), AppResources.getString(R.string.rated_already), AppResources.getString(R.string.not_now), new OpenRate(this.activity), MarkRatedAction.INSTANCE, NoOpRate.INSTANCE).showSheet(this.manager);
    }

    public static final class OpenRate extends Lambda implements Function0 {
        public final Activity activity;

        public OpenRate(Activity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            Rate.Companion.start(activity);
        }
    }
}
