/*
 * Forwards a throwable and its ErrorSource unchanged to ErrorDispatcher.dispatch.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ErrorReporter {

    public static final void reportError(
            @NonNull final ErrorSource<?> ctrl,
            @NonNull final Throwable t
    ) {
        ErrorDispatcher.dispatch(ctrl, t);
    }

}
