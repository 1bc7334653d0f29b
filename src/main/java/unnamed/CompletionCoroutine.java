/*
 * Runs as a coroutine whose final state goes back to a caller's continuation. The state is turned
 * into a result against that continuation and is either resumed directly or dispatched in the
 * continuation's context. It exposes the continuation as its caller frame and reports its resumes
 * as cancellable.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.ChildHandle;

/**
 * A coroutine that forwards its outcome to the given completion continuation.
 */
public class CompletionCoroutine<T> extends AbstractCoroutine<T> implements CoroutineStackFrame {

    public final Continuation<T> completion;


    public CompletionCoroutine(final CoroutineContext parentContext,
                               final Continuation<? super T> completion) {
        super(parentContext, true, true);
        // The unchecked cast lets the continuation be resumed with a result for T, which its
        // super-T bound accepts.
        this.completion = (Continuation<T>)completion;
    }


    @Override
    public void resumeCompletion(final Object state) {
        this.completion.resumeWith(ResultUtil.toResult(state, this.completion));
    }

    public final Job getParent() {
        final ChildHandle handle = getParentHandle();
        return handle == null ? null : handle.getParent();
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // Only a continuation that is itself a stack frame can be linked; otherwise the frame
        // chain ends here.
        return (this.completion instanceof CoroutineStackFrame) ? (CoroutineStackFrame)this.completion : null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public void dispatchResume(final Object state) {
        DispatchUtil.dispatch(IntrinsicsUtil.contextOf(this.completion), ResultUtil.toResult(state, this.completion), null, 2, null);
    }

    @Override
    public final boolean isCancellableResume() {
        return true;
    }

}
