/*
 * Static wrappers over coroutine flow operators, callable from Java. Each method passes its
 * receiver (the $this$ parameter) and its arguments straight to a FlowKt, StateFlowKt,
 * FlowCollectKt or ChannelsFlowKt function and returns that result unchanged. Methods that take a
 * Continuation are suspend calls as seen from the JVM, so they may return the suspension marker
 * rather than a value. Intermediate operators only build a new cold Flow, and nothing runs until a
 * terminal call such as collectWith or first collects it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.collections.IndexedValue;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SendingCollector;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowOperators {

    /**
     * Skips the first count emissions, so zero passes everything through; the library rejects a
     * negative count.
     */
    public static final <T> Flow<T> drop(Flow<? extends T> $this$drop, int count) {
        return FlowKt.drop($this$drop, count);
    }

    public static final <T> Flow<T> filter(Flow<? extends T> $this$filter, Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate) {
        return FlowKt.filter($this$filter, predicate);
    }

    /**
     * When a new upstream value arrives, the transform still running for the previous value is
     * cancelled before the new one starts.
     */
    public static final <T, R> Flow<R> transformLatest(Flow<? extends T> $this$transformLatest, Function3<? super ProducerScope<? super R>, ? super T, ? super Continuation<? super Unit>, ? extends Object> transform) {
        return FlowKt.transformLatest($this$transformLatest, transform);
    }

    /**
     * Pairs each value with its zero-based position, so a, b becomes (0, a), (1, b).
     */
    public static final <T> Flow<IndexedValue<T>> withIndex(Flow<? extends T> $this$withIndex) {
        return FlowKt.withIndex($this$withIndex);
    }

    /**
     * Gives out a read-only StateFlow view, so holders of it cannot set the value.
     */
    public static final <T> StateFlow<T> asStateFlow(MutableStateFlow<T> $this$asStateFlow) {
        return StateFlowKt.asStateFlow($this$asStateFlow);
    }

    public static final <T> SharedFlow<T> asSharedFlow(ValueState<T> $this$asSharedFlow) {
        return StateFlowKt.asSharedFlow($this$asSharedFlow);
    }

    public static final <T> Flow<T> buffer(Flow<? extends T> $this$buffer, int capacity, BufferOverflow onBufferOverflow) {
        return FlowKt.buffer($this$buffer, capacity, onBufferOverflow);
    }

    /**
     * Follows Kotlin's default-argument convention: bits set in mask choose which of capacity and
     * onBufferOverflow take their declared defaults.
     */
    public static Flow buffer$default(Flow $this$buffer, int capacity, BufferOverflow onBufferOverflow, int mask, Object marker) {
        return FlowKt.buffer$default($this$buffer, capacity, onBufferOverflow, mask, marker);
    }

    public static final <T> Flow<T> flow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        return FlowKt.flow(block);
    }

    public static final Object collectOnce(Flow<?> $this$collectOnce, Continuation<? super Unit> continuation) {
        return FlowCollectKt.collectIgnoring($this$collectOnce, continuation);
    }

    public static final <T> Object collectWith(Flow<? extends T> $this$collectWith, Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> action, Continuation<? super Unit> continuation) {
        return FlowCollectKt.collectWith($this$collectWith, action, continuation);
    }

    /**
     * Keeps only the latest value while a slow collector is busy, so intermediate values can be
     * dropped.
     */
    public static final <T> Flow<T> conflate(Flow<? extends T> $this$conflate) {
        return FlowKt.conflate($this$conflate);
    }

    public static final <T> Flow<T> asFlow(ReceiveChannel<? extends T> $this$asFlow) {
        return ChannelsFlowKt.asChannelFlow($this$asFlow);
    }

    /**
     * Suppresses consecutive equal values by equals, so 1, 1, 2, 1 emits 1, 2, 1.
     */
    public static final <T> Flow<T> distinctUntilChanged(Flow<? extends T> $this$distinctUntilChanged) {
        return FlowKt.distinctUntilChanged($this$distinctUntilChanged);
    }

    /**
     * Completes after count values; the library rejects zero or a negative count.
     */
    public static final <T> Flow<T> take(Flow<? extends T> $this$take, int count) {
        return FlowKt.take($this$take, count);
    }

    /**
     * Wrapping the producer scope in a SendingCollector turns each collected value into a send on
     * that scope's channel, which suspends while the channel is full.
     */
    public static final <T> Object collectInto(ProducerScope<? super T> producerScope, Flow<? extends T> $this$collectInto, Continuation<? super Unit> continuation) {
        return FlowCollectKt.collectInto(new SendingCollector<>(producerScope), $this$collectInto, continuation);
    }

    public static final <T> Object emitAll(ProducerScope<? super T> $this$emitAll, ReceiveChannel<? extends T> channel, Continuation<? super Unit> continuation) {
        return ChannelsFlowKt.emitAll($this$emitAll, channel, continuation);
    }

    public static final void close(ProducerScope<?> $this$close) {
        FlowKt.close($this$close);
    }

    public static final <T> Flow<T> buffered(Flow<? extends T> $this$buffered) {
        return FlowKt.buffered($this$buffered);
    }

    /**
     * Suspends until the first value that passes predicate arrives, then stops collecting. The
     * library throws NoSuchElementException if the flow ends without such a value.
     */
    public static final <T> Object first(Flow<? extends T> $this$first, Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate, Continuation<? super T> continuation) {
        return FlowKt.first($this$first, predicate, continuation);
    }

    /**
     * Unlike flow, the block may send from other coroutines it launches, because emissions go
     * through a channel.
     */
    public static final <T> Flow<T> channelFlow(Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        return FlowKt.channelFlow(block);
    }

    public static final <T> Flow<T> flowOf(T t) {
        return FlowKt.flowOf(t);
    }

    public static final <T> Flow<T> flowOfAll(T... items) {
        return FlowKt.flowOfAll(items);
    }

    public static final <T> Job launchIn(Flow<? extends T> $this$launchIn, CoroutineScope scope) {
        return FlowCollectKt.launchIn($this$launchIn, scope);
    }

    /**
     * As with transformLatest, a new upstream value cancels the transform still computing the
     * previous result.
     */
    public static final <T, R> Flow<R> mapLatest(Flow<? extends T> $this$mapLatest, Function2<? super T, ? super Continuation<? super R>, ? extends Object> transform) {
        return FlowKt.mapLatest($this$mapLatest, transform);
    }

    public static final <T> Flow<T> catchAll(Flow<? extends T> $this$catchAll, Function3<? super ProducerScope<? super T>, ? super Throwable, ? super Continuation<? super Unit>, ? extends Object> transform) {
        return FlowKt.catchAll($this$catchAll, transform);
    }

    public static final <T> Flow<T> onEach(Flow<? extends T> $this$onEach, Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> action) {
        return FlowKt.onEach($this$onEach, action);
    }

    public static final <T> Flow<T> onCompletion(Flow<? extends T> $this$onCompletion, Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> action) {
        return FlowKt.onCompletion($this$onCompletion, action);
    }

    public static final <T> StateFlow<T> transformState(StateFlow<? extends T> $this$transformState, Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> transform) {
        return StateFlowKt.transformState($this$transformState, transform);
    }

    public static final <T> StateFlow<T> stateIn(Flow<? extends T> $this$stateIn, CoroutineScope scope, SharingStarted started, int replay) {
        return StateFlowKt.stateIn($this$stateIn, scope, started, replay);
    }
}
