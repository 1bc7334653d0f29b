package unnamed;

public final class NoOpFluid extends vi0 implements b60 {
    public static final NoOpFluid INSTANCE = new NoOpFluid();

    public NoOpFluid() {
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
