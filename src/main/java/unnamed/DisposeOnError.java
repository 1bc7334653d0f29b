/*
 * Acts as an error callback that disposes the held Subscription whenever it receives a Throwable.
 */
package unnamed;

import kotlin.Unit;

public final class DisposeOnError extends ThrowableHandler {

    public final Subscription subscription;

    @Override
    public Object invoke(Object obj) {
        // The generic entry point casts its argument, so anything other than a Throwable fails
        // with ClassCastException.
        handle((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void handle(Throwable th) {
        this.subscription.dispose();
    }

    public DisposeOnError(Subscription subscription) {
        this.subscription = subscription;
    }
}
