/*
 * Turns a suspending block into a cold flow: each collection runs the stored block with that
 * collector and continuation, and passes back only a suspension marker or Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

public final class BuilderFlow<T> extends AbstractFlow<T> {
  public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

  public BuilderFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
    this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) block;
  }

  @Override
  public Object collectSafely(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
    Object result = block.invoke(collector, continuation);
    // COROUTINE_SUSPENDED has to go back unchanged so the caller suspends; any other value the
    // block returns is replaced by Unit.
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }
}
