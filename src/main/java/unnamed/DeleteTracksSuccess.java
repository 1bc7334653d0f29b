/*
 * Coroutine body that shows a delete-success toast. invoke goes through create, which makes a
 * fresh instance bound to the given continuation, and then runs invokeSuspend with Unit; the scope
 * argument is not kept. The body has no suspension points, so it finishes in one step.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;

import siva.app.music7pro.R;

@DebugMetadata(c = "siva.app.music7pro.controls.util.M7Ops$deleteTracks$3", f = "M7Ops.kt", l = {}, m = "invokeSuspend")
public final class DeleteTracksSuccess extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // State-machine step read by invokeSuspend; it stays 0 here, and any other value makes
    // invokeSuspend throw.
    public int label;

    public DeleteTracksSuccess(Continuation<? super DeleteTracksSuccess> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteTracksSuccess((Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        return ((DeleteTracksSuccess) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(-56694661922948L));
        }
        // Rethrows the carried exception if the incoming result holds a failure, before any toast
        // is shown.
        ResultKt.throwOnFailure(result);
        ToastHelper.INSTANCE.show(AppResources.getString(R.string.delete_success));
        return Unit.INSTANCE;
    }
}
