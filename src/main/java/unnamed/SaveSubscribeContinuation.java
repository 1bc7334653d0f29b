/*
 * Coroutine body that saveSubscribeValueToPref launches. On entry it rethrows any failure passed
 * in, runs IASHelper's subscribedCallback when one is set, and finishes with Unit without ever
 * suspending. invoke creates a fresh instance through create for each start and runs it directly.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "siva.app.music7pro.controls.helpers.IASHelper$saveSubscribeValueToPref$2", f = "IASHelper.kt", l = {}, m = "invokeSuspend")
public final class SaveSubscribeContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;

    public SaveSubscribeContinuation(Continuation<? super SaveSubscribeContinuation> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveSubscribeContinuation((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // label is 0 on entry; any other value leads to the IllegalStateException below.
        if (this.label == 0) {
            // Rethrows the exception wrapped in a failed Result, so the callback never runs on a
            // failed start.
            ResultKt.throwOnFailure(obj);
            Function0<Unit> subscribeCallback = IASHelper.INSTANCE.getSubscribedCallback();
            if (subscribeCallback != null) {
                subscribeCallback.invoke();
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(-14019866869892L));
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SaveSubscribeContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
