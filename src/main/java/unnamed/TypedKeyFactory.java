package unnamed;

import com.google.firebase.components.Component;

/**
 * Creates a {@link Component} for a {@link StringPair} built from two strings.
 */
public class TypedKeyFactory {

    public static Component<?> create(final String cell_potential, final String channel) {
        return Component.intoSet(StringPair.of(cell_potential, channel), StringPair.class);
    }

}
