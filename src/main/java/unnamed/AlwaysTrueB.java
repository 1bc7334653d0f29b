package unnamed;

public final class AlwaysTrueB extends vi0<Boolean> implements b60<Boolean> {
    public static final AlwaysTrueB INSTANCE = new AlwaysTrueB();

    public AlwaysTrueB() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
