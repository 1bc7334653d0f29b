package unnamed;

/**
 * Maps a {@link StatusHolder} to its boolean value.
 */
public final class BooleanMapper implements Converter<StatusHolder, Boolean> {

    public static final BooleanMapper INSTANCE = new BooleanMapper();


    @Override
    public Boolean apply(final StatusHolder input) {
        return input.getValue();
    }
    
}
