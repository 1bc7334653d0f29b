/*
 * When invoked, shows a three-button subscription sheet with every slot used. The subscribe label
 * runs OpenSubscribe, don't-ask-again runs DisablePromptAction, which stores prompt state 3, and
 * not-now runs SnoozePromptAction, which stores state 2. OpenSubscribe resets the state to 0 and
 * then starts the Subscribe screen from the captured activity.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import siva.app.music7pro.R;
import siva.app.music7pro.app.activities.Subscribe;

public final class TrySubscriptionDialog extends Lambda implements Function0 {
    public final Activity activity;
    public final FragmentManager manager;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public TrySubscriptionDialog(FragmentManager $manager, Activity $activity) {
        super(0);
        this.manager = $manager;
        this.activity = $activity;
    }

    public final void invoke_2() {
        new Sheet3Buttons(AppResources.getString(R.string.try_subscription), AppResources.getString(R.string.try_subscription_desc), AppResources.getString(R.string.fdm_subscribe), AppResources.getString(R.string.dont_ask_again), AppResources.getString(R.string.not_now), new OpenSubscribe(this.activity), DisablePromptAction.INSTANCE, SnoozePromptAction.INSTANCE).showSheet(this.manager);
    }

    public static final class OpenSubscribe extends Lambda implements Function0 {
        public final Activity activity;

        public OpenSubscribe(Activity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            // Writing 0 before launching means SubscribePromptDue, which rules out only state 3
            // and subscribed users, still finds the prompt due if no subscription follows.
            AppResources.prefs().setSubscribePromptState(0);
            Subscribe.Companion.start(activity);
        }
    }
}
