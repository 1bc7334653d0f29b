package unnamed;

public final class AlwaysTrueD extends vi0<Boolean> implements b60<Boolean> {
    public static final AlwaysTrueD INSTANCE = new AlwaysTrueD();

    public AlwaysTrueD() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
