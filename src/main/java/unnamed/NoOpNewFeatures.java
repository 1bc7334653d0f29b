package unnamed;

public final class NoOpNewFeatures extends vi0 implements b60 {
    public static final NoOpNewFeatures INSTANCE = new NoOpNewFeatures();

    public NoOpNewFeatures() {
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
