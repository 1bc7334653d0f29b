package unnamed;

public final class AlwaysTrueA extends vi0<Boolean> implements b60<Boolean> {
    public static final AlwaysTrueA INSTANCE = new AlwaysTrueA();

    public AlwaysTrueA() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
