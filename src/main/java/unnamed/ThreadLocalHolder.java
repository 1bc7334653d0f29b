/*
 * Per-thread store for a coroutine EventLoop, reached through the shared INSTANCE. getOrCreate
 * lazily creates a loop for the calling thread, while clear and set replace the entry.
 */
package unnamed;

import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.EventLoopKt;

/**
 * Every thread sees its own EventLoop. The ThreadLocal is static, so all holders share it.
 */
public final class ThreadLocalHolder {
  public static final ThreadLocalHolder INSTANCE = new ThreadLocalHolder();

  public static final ThreadLocal<EventLoop> threadLocal = new ThreadLocal<>();

  public final EventLoop get() {
    return threadLocal.get();
  }

  public final EventLoop getOrCreate() {
    ThreadLocal<EventLoop> local = threadLocal;
    EventLoop current = local.get();
    EventLoop result = current;
    // A loop is created at most once per thread until clear or set(null) removes it. No locking is
    // needed because each thread reads and writes only its own slot.
    if (current == null) {
      EventLoop created = EventLoopKt.createEventLoop();
      local.set(created);
      result = created;
    }
    return result;
  }

  public final void clear() {
    threadLocal.set(null);
  }

  public final void set(EventLoop context) {
      threadLocal.set(context);
  }
}
