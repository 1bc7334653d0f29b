/*
 * Holds helpers for flow collectors and context-switched calls. safeFlow wraps an emitter in an
 * UndispatchedCollector for the given context unless it is already a SendingEmitter or
 * NoOpEmitter. withContextUndispatched runs a two-argument block inside that context's thread
 * state, with an UndispatchedFrame as its continuation. It restores the previous thread state
 * afterwards.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowContextKt  {

    public static final FlowCollector asSafeFlow(FlowCollector $this$asSafeFlow, CoroutineContext context) {
        return safeFlow($this$asSafeFlow, context);
    }

    /**
     * Wraps the emitter so it runs in the given context, unless it is already a sending or no-op emitter.
     */
    public static final <T> FlowCollector<T> safeFlow(FlowCollector<? super T> $this$safeFlow,
            CoroutineContext context) {
        FlowCollector<T> l;
        // SendingEmitter and NoOpEmitter come back unchanged; any other collector gets wrapped.
        if (!((($this$safeFlow instanceof SendingEmitter) ? true : ($this$safeFlow instanceof NoOpEmitter)))) {
            l = new UndispatchedCollector<>($this$safeFlow, context);
        } else {
            l = (FlowCollector<T>) $this$safeFlow;
        }
        return l;
    }

    public static final <T, V> Object withContextUndispatched(CoroutineContext context, V value, Object countOrElement,
            Function2<? super V, ? super Continuation<? super T>, ? extends Object> block,
            Continuation<? super T> continuation) {
        Object oldValue;
        Object result;
        // The previous value is kept so the finally block can put it back, even when the block
        // throws.
        oldValue = ThreadContexts.update(context, countOrElement);
        try {
            UndispatchedFrame coroutine = new UndispatchedFrame<>(continuation, context);
            // checkArity confirms the block takes two arguments before it is invoked with the
            // value and the frame.
            result = ((Function2) FunctionCasts.checkArity(block, 2)).invoke(value, coroutine);
        } finally {
            ThreadContexts.restore(context, oldValue);
        }
        // When the block suspends instead of returning a value, the suspension probe is told about
        // the caller's continuation.
        if (result == CoroutineSuspension.marker()) {
            SuspendProbes.onSuspended(continuation);
        }
        return result;
    }

    public static Object withContextUndispatched$default(CoroutineContext context, Object value, Object countOrElement, Function2 block, Continuation continuation, int mask, Object unused) {
        // Bit 4 of the mask marks the countOrElement argument as omitted, so it is recomputed from
        // the context; a mask of 4 or 5 takes this branch, and a mask of 1 does not.
        if ((mask & 4) != 0) {
            countOrElement = ThreadContexts.countOf(context);
        }

        return withContextUndispatched(context, value, countOrElement, block, continuation);
    }
}
