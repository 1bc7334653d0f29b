package unnamed;

public final class NoOpThemeAnim extends vi0 implements b60 {
    public static final NoOpThemeAnim INSTANCE = new NoOpThemeAnim();

    public NoOpThemeAnim() {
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
