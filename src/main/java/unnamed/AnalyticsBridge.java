/*
 * Receives analytics messages, takes an event name and a parameter bundle from each, and forwards
 * the event to one of two listeners that can be set. The "_o" entry in the parameters picks the
 * listener. Messages with no data or no name are dropped, and a missing params bundle becomes an
 * empty one.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnalyticsBridge implements AnalyticsChannel.MessageListener {

  public AnalyticsEventListener crashlyticsListener;
  public AnalyticsEventListener internalListener;

  public static void dispatchEvent(@Nullable AnalyticsEventListener listener, @NonNull String name,
      @NonNull Bundle bundle) {
    // A listener that was never set, or was cleared with null, drops the event silently.
    if (listener == null) {
      return;
    }

    listener.onEvent(name, bundle);
  }

  @Override
  public void onMessage(int action, @Nullable Bundle data) {
    CrashLogger.getInstance().debug("Received Analytics message: " + action + " " + data);
    if (data == null) {
      return;
    }

    String string = data.getString("name");
    if (string != null) {
      Bundle bundle = data.getBundle("params");
      if (bundle == null) {
        bundle = new Bundle();
      }
      routeEvent(string, bundle);
    }
  }

  public final void routeEvent(@NonNull String name, @NonNull Bundle params) {
    String stringValue = params.getString("_o");
    // Only the exact value "clx" selects crashlyticsListener. Any other value, including an absent
    // "_o" entry, goes to internalListener.
    AnalyticsEventListener
        analyticsListener = "clx".equals(stringValue) ? this.crashlyticsListener
        : this.internalListener;
    dispatchEvent(analyticsListener, name, params);
  }

  public void setInternalListener(@Nullable AnalyticsEventListener analyticsListener) {
    this.internalListener = analyticsListener;
  }

  public void setCrashlyticsListener(@Nullable AnalyticsEventListener analyticsListener) {
    this.crashlyticsListener = analyticsListener;
  }
}
