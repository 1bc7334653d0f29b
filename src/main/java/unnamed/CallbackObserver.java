/*
 * Holds three callbacks for values, errors and completion, and is itself an atomic slot for a
 * disposable resource; disposing it hands the observer to ResourceDisposer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T> extends AtomicReference<DisposableResource> implements ResultObserver<T>, DisposableResource {
    public final ValueConsumer<? super T> onNext;
    public final ValueConsumer<? super Throwable> onError;
    public final CompletionAction onComplete;

    public CallbackObserver(ValueConsumer<? super T> onNext, ValueConsumer<? super Throwable> onError, CompletionAction onComplete) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void dispose() {
        // The observer passes itself, so the resource held in its atomic slot is what gets
        // disposed, not a separate field.
        ResourceDisposer.dispose(this);
    }
}
