package unnamed;

public final class BuilderFlow<T> extends BaseFlow<T> {
  public final BiCallable<ValueCollector<? super T>, Resumption<? super UnitResult>, Object> block;

  public BuilderFlow(BiCallable<? super ValueCollector<? super T>, ? super Resumption<? super UnitResult>, ? extends Object> block) {
    this.block = (BiCallable<ValueCollector<? super T>, Resumption<? super UnitResult>, Object>) block;
  }

  @Override
  public Object collectInto(ValueCollector<? super T> collector, Resumption<? super UnitResult> continuation) {
    Object result = block.invoke(collector, continuation);
    return result == SuspendMarker.suspended() ? result : UnitResult.INSTANCE;
  }
}
