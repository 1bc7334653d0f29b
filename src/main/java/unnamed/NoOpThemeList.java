package unnamed;

public final class NoOpThemeList extends vi0 implements b60 {
    public static final NoOpThemeList INSTANCE = new NoOpThemeList();

    public NoOpThemeList() {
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
