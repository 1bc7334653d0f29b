package unnamed;

public final class NoOpDonate extends vi0 implements b60 {
    public static final NoOpDonate INSTANCE = new NoOpDonate();

    public NoOpDonate() {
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
