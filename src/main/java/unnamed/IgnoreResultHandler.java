package unnamed;

public final class IgnoreResultHandler extends Lambda implements Function1 {
    public static final IgnoreResultHandler INSTANCE = new IgnoreResultHandler();

    public IgnoreResultHandler() {
        super(1);
    }

    public final void handleResult(CoroutineScope coroutineScope) {
        Intrinsics.f(coroutineScope, StringDecoder.decode(-13994097066116L));
    }

    @Override
    public Object invoke(Object obj) {
        handleResult((CoroutineScope) obj);
        return Unit.INSTANCE;
    }
}
