/*
 * Coroutine completion that resumes its continuation inside that continuation's thread context,
 * and can carry a claimed context-value pair that is restored before the resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine whose context carries a marker element; a saved context is restored before resuming.
 */
public final class DispatchedContinuation<T> extends CompletionCoroutine<T>  {

	public DispatchedContinuation(CoroutineContext context, Continuation<? super T> coContext) {
		// ContextMarker is added only when the context lacks it, so the element is never added
		// twice.
		super(context.get(ContextMarker.INSTANCE) == null ? context.plus(ContextMarker.INSTANCE) : context, coContext);
	}

	@Override
	public void resumeCompletion(Object state) {
		DispatchedContinuation<?> reusedValue = null;
		// A pair stored by claim is restored first and then dropped, so it is applied at most
		// once.
		if (savedContext != null) {
			ThreadContexts.restoreContext(savedContext, savedValue);
			savedContext = null;
			savedValue = null;
		}

		Object result = ResultUtil.recoverResult(state, coContext);
		Continuation<T> continuation = coContext;
		CoroutineContext context = continuation.getContext();
		Object oldValue = ThreadContexts.updateContext(context, null);
		if (oldValue != ThreadContexts.NO_ELEMENTS) {
			reusedValue = UndispatchedSupport.findCompletion(continuation, context, oldValue);
		}
		try {
			coContext.resumeWith(result);
			VoidResult unit = VoidResult.INSTANCE;
		} finally {
			// The context is put back unless a completion found above still holds a claim;
			// tryClearClaim clears that claim and returns true, or returns false when none was
			// set.
			if (reusedValue == null || reusedValue.tryClearClaim()) {
				ThreadContexts.restoreContext(context, oldValue);
			}
		}
	}

    public Object savedValue;
    public CoroutineContext savedContext;

    public final boolean tryClearClaim() {
        if (savedContext == null) {
            return false;
        }
        savedContext = null;
        savedValue = null;
        return true;
    }

    public final void claim(CoroutineContext coroutineContext, Object caughtException) {
        savedContext = coroutineContext;
        savedValue = caughtException;
    }
}
