package unnamed;

import android.app.Activity;

/** Told when an activity is created (the library of Api26ActivityCallback is not served). */
public interface ActivityCallback {
    void onActivityCreated(Activity activity);
}
