package unnamed;

public final class AlwaysTrueC extends vi0<Boolean> implements b60<Boolean> {
    public static final AlwaysTrueC INSTANCE = new AlwaysTrueC();

    public AlwaysTrueC() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
