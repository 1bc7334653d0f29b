/*
 * Flow whose collection runs a stored suspending block with the collector, and the block does the
 * emitting. Context, capacity and overflow policy go to BaseFlow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.channels.BufferOverflow;

public class BlockFlow<T> extends BaseFlow<T> {
    /**
     * Invoked with the collector and continuation each time the flow is collected, so every
     * collection runs the block again.
     */
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public BlockFlow(
            Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block,
            CoroutineContext context, int capacity, BufferOverflow overflow) {
        super(context, capacity, overflow);
        // The unchecked cast narrows the wildcard function type so the block can be invoked
        // directly.
        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }

    // Runs the block and returns the suspension marker unchanged, otherwise Unit.
    public static Object collectWithBlock(BlockFlow flow, FlowCollector collector, Continuation continuation) {
        Object res = flow.block.invoke(collector, continuation);
        if (res != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return Unit.INSTANCE;
        } else {
            return res;
        }
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return collectWithBlock(this, collector, continuation);
    }

    @Override
    public String toString() {
        // Prefixes BaseFlow's description with the block for debugging output.
        return "block[" + this.block + "] -> " + super.toString();
    }
}
