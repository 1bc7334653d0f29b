package unnamed;

public final class NoOpRate extends vi0 implements b60 {
    public static final NoOpRate INSTANCE = new NoOpRate();

    public NoOpRate() {
        super(0);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return s02.a;
    }

    public final void invoke_2() {
    }
}
