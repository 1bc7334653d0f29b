package unnamed;

/**
 * Notifies the completion callback held inside {@link PlayerManager}.
 */
public final class CompletionNotifier extends vi0 implements d60 {
    public static final CompletionNotifier INSTANCE = new CompletionNotifier();
    public CompletionNotifier() {
        super(1);
    }

    public final void notifyCompletion(s02 it) {
        ee0.f(it, "it");
        b60<s02> callback = PlayerManager.INSTANCE.getCompletionCallback();

        if (callback != null)
            callback.invoke();
    }

    @Override
    public Object invoke(Object o) {
        notifyCompletion((s02) o);
        return s02.a;
    }
}
