// Stand-in for an ad call that M7Player makes when it resumes (ad services are not rebuilt here):
// it does nothing, so the activity runs on.
package androidx.Android;

import android.app.Activity;

public final class Facebook {
    private Facebook() {
    }

    public static void Appmos(Activity activity) {
    }
}
