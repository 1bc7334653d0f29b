package unnamed;

public final class AlwaysFalse extends vi0<Boolean> implements b60<Boolean> {
    public static final AlwaysFalse INSTANCE = new AlwaysFalse();

    public AlwaysFalse() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
