package unnamed;

public final class NoOpThemePlayer extends vi0 implements b60 {
    public static final NoOpThemePlayer INSTANCE = new NoOpThemePlayer();

    public NoOpThemePlayer() {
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
