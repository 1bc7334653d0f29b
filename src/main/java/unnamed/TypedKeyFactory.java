package unnamed;

/**
 * Creates a {@link TypedFactory} for a {@link StringPair} built from two strings.
 */
public class TypedKeyFactory {

    public static TypedFactory<?> create(final String cell_potential, final String channel) {
        return TypedFactory.of(StringPair.of(cell_potential, channel), StringPair.class);
    }

}
