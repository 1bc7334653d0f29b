package unnamed;

public final class FlowContextKt  {

    public static final Emitter asSafeFlow(Emitter $this$asSafeFlow, ExecContext context) {
        return safeFlow($this$asSafeFlow, context);
    }

    /**
     * Wraps the emitter so it runs in the given context, unless it is already a sending or no-op emitter.
     */
    public static final <T> Emitter<T> safeFlow(Emitter<? super T> $this$safeFlow,
            ExecContext context) {
        Emitter<T> l;
        if (!((($this$safeFlow instanceof SendingEmitter) ? true : ($this$safeFlow instanceof NoOpEmitter)))) {
            l = new UndispatchedCollector<>($this$safeFlow, context);
        } else {
            l = (Emitter<T>) $this$safeFlow;
        }
        return l;
    }

    public static final <T, V> Object withContextUndispatched(ExecContext context, V value, Object countOrElement,
            Callback2<? super V, ? super Resumable<? super T>, ? extends Object> block,
            Resumable<? super T> continuation) {
        Object oldValue;
        Object result;
        oldValue = ThreadContexts.update(context, countOrElement);
        try {
            UndispatchedFrame coroutine = new UndispatchedFrame<>(continuation, context);
            result = ((Callback2) FunctionCasts.checkArity(block, 2)).invoke(value, coroutine);
        } finally {
            ThreadContexts.restore(context, oldValue);
        }
        if (result == CoroutineSuspension.marker()) {
            SuspendProbes.onSuspended(continuation);
        }
        return result;
    }

    public static Object withContextUndispatched$default(ExecContext context, Object value, Object countOrElement, Callback2 block, Resumable continuation, int mask, Object unused) {
        if ((mask & 4) != 0) {
            countOrElement = ThreadContexts.countOf(context);
        }

        return withContextUndispatched(context, value, countOrElement, block, continuation);
    }
}
