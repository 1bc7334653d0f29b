package unnamed;

import siva.app.music7pro.R;

@xm(c = "siva.app.music7pro.controls.util.M7Ops$deleteTracks$3", f = "M7Ops.kt", l = {}, m = "invokeSuspend")
public final class DeleteTracksSuccess extends lu1 implements r60<lj, ri<? super s02>, Object> {
    public int label;

    public DeleteTracksSuccess(ri<? super DeleteTracksSuccess> completion) {
        super(2, (ri) completion);
    }

    @Override
    public final ri<s02> create(Object value, ri<?> completion) {
        return (ri<s02>) (ri) new DeleteTracksSuccess((ri) completion);
    }

    @Override
    public final Object invoke(lj coroutineScope, ri<? super s02> completion) {
        return ((DeleteTracksSuccess) (Object) create(coroutineScope, completion)).invokeSuspend(s02.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ge0.c();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(-56694661922948L));
        }
        rg1.b(result);
        ToastHelper.INSTANCE.show(AppResources.getString(R.string.delete_success));
        return s02.a;
    }
}
