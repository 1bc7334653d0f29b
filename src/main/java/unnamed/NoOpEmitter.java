package unnamed;

public final class NoOpEmitter implements FlowCollector<Object> {

    public static final NoOpEmitter INSTANCE = new NoOpEmitter();

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
