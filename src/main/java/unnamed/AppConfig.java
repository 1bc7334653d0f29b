package unnamed;

import android.app.Activity;
import android.content.Context;

/** The subscription helper as the presenter calls it: IASHelper, with the presenter's listener. */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    /** Receives the billing status messages. */
    public interface Listener {
        Context getContext();

        void onStatus(String status);
    }

    public void connect(Activity activity, Listener listener, boolean forceReconnect) {
        IASHelper.INSTANCE.connect(activity, new IASHelper.Listener() {
            @Override
            public Context getContext() {
                return listener.getContext();
            }

            @Override
            public void onMessage(String infoMessage) {
                listener.onStatus(infoMessage);
            }
        }, forceReconnect);
    }

    public boolean isSubscribed() {
        return IASHelper.INSTANCE.hasActiveSubscription();
    }
}
