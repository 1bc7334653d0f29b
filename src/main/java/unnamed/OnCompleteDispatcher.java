/*
 * Passes failed task completions to a listener on the given executor. Successful tasks return
 * early, and a null listener also stops dispatch.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public final class OnCompleteDispatcher<ResultT> implements ListenerEntry<ResultT> {
    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    public final TaskListener listener;

    public OnCompleteDispatcher(Executor executor, TaskListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public static Object lockOf(OnCompleteDispatcher dispatcher) {
        return dispatcher.lock;
    }

    public static TaskListener listenerOf(OnCompleteDispatcher dispatcher) {
        return dispatcher.listener;
    }

    @Override
    public final void onComplete(PendingTask<ResultT> task) {
        // only unsuccessful tasks are forwarded to the listener
        if (task.isSuccessful()) {
            return;
        }
        // The listener is read under the same lock that the static lockOf accessor hands out.
        synchronized(lock) {
            if (listener == null) {
                return;
            }
        }
        // The FailureNotifier is queued after the lock is released, so the listener runs on the
        // executor and not on the completing thread.
        executor.execute(new FailureNotifier(this, task));
    }
}
