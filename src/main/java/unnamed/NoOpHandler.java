package unnamed;

/**
 * Ignores the scope it receives.
 */
public final class NoOpHandler extends vi0 implements d60 {

    public static final NoOpHandler INSTANCE = new NoOpHandler();

    public NoOpHandler() {
        super(1);
    }

    public final void handle(lj it) {
        ee0.f(it, "it");
    }

    @Override
    public Object invoke(Object o) {
        handle((lj) o);
        return s02.a;
    }
}
