/*
 * Callback for API level 26 and up whose onActivityCreated does nothing.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.RequiresApi;

@RequiresApi(26)
public final class Api26ActivityCallback implements ActivityCallback {
    @Override
    public void onActivityCreated(Activity activity) {}
}
