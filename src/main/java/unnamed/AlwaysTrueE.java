package unnamed;

public final class AlwaysTrueE extends vi0<Boolean> implements b60<Boolean> {
    public static final AlwaysTrueE INSTANCE = new AlwaysTrueE();

    public AlwaysTrueE() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
