package unnamed;

/**
 * Every thread sees its own ThreadContext. The ThreadLocal is static, so all holders share it.
 */
public final class ThreadLocalHolder {
  public static final ThreadLocalHolder INSTANCE = new ThreadLocalHolder();

  public static final ThreadLocal<ThreadContext> threadLocal = new ThreadLocal<>();

  public final ThreadContext get() {
    return threadLocal.get();
  }

  /**
   * Creates the context lazily, once per thread. Later calls on that thread return it until
   * clear() or set() replaces it.
   */
  public final ThreadContext getOrCreate() {
    ThreadLocal<ThreadContext> local = threadLocal;
    ThreadContext current = local.get();
    ThreadContext result = current;
    if (current == null) {
      ThreadContext created = ThreadContexts.create();
      local.set(created);
      result = created;
    }
    return result;
  }

  /**
   * After this, the next getOrCreate() on this thread builds a new context.
   */
  public final void clear() {
    threadLocal.set(null);
  }

  public final void set(ThreadContext context) {
      threadLocal.set(context);
  }
}
