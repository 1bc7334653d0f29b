package unnamed;

public final class NoOpPromote extends vi0 implements b60 {
    public static final NoOpPromote INSTANCE = new NoOpPromote();

    public NoOpPromote() {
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
