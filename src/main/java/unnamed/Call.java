/*
 * Declares a cancellable, cloneable call over OkHttp requests that runs asynchronously with a
 * callback or synchronously, plus a factory that creates calls.
 */
package unnamed;

import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public interface Call extends Cloneable {
    void cancel();

    void enqueue(Callback callback);

    Request request();

    Response execute();

    boolean a();

    public static interface Factory {
        Call newCall(Request request);
    }
}
