/*
 * Runs a coroutine block on a BlockingTask and blocks the calling thread until awaitResult
 * returns. It works out which event loop to use and builds the combined context first.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs a coroutine body and blocks the calling thread until it has a result.
 */
public final class RunBlockingKt {
  public static final <T> T runBlocking(CoroutineContext context,
      Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
    Thread currentThread = Thread.currentThread();
    Interceptor interceptor = context.get(Interceptor.KEY);
    LoopDispatcher eventLoop;
    CoroutineContext newContext;
    // When the context has no interceptor, the thread's own loop is obtained and added to the
    // context, so the coroutine runs on this thread.
    if (interceptor == null) {
      // no dispatcher given: run on the thread's own event loop
      eventLoop = ThreadLoops.INSTANCE.obtain();
      newContext = ScopeContexts.combine(RootScope.INSTANCE, context.plus(eventLoop));
    } else {
      eventLoop = null;
      LoopDispatcher candidate;
      if (interceptor instanceof LoopDispatcher) {
        candidate = (LoopDispatcher) interceptor;
      } else {
        candidate = null;
      }
      // A supplied dispatcher is used as the loop only when it is a LoopDispatcher that reports
      // itself reusable.
      if (candidate != null && candidate.isReusable()) {
        eventLoop = candidate;
      }
      if (eventLoop == null) {
        // Otherwise the loop already attached to the thread, if any, is used, and the caller's
        // context is kept unchanged.
        eventLoop = ThreadLoops.INSTANCE.peek();
      }
      newContext = ScopeContexts.combine(RootScope.INSTANCE, context);
    }
    BlockingTask coroutine = new BlockingTask<>(newContext, currentThread, eventLoop);
    coroutine.start(StartMode.DEFAULT, coroutine, block);
    return (T) coroutine.awaitResult();
  }

  public static Object runBlockingDefault(CoroutineContext context, Function2 block, int mask, Object unused) {
    // Bit 1 of the mask means the context was omitted, so EmptyContext is used in its place.
    return Builders.runBlocking((mask & 1) != 0 ? EmptyContext.INSTANCE : context, block);
  }
}
