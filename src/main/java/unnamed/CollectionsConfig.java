package unnamed;

/**
 * Global configuration of certain properties in the {@code kotlin.collections} implementations.
 */
public final class CollectionsConfig {
	public static final boolean convertArgToSetInRemoveAll;
	static {
		new CollectionsConfig();
		String property = System.getProperty("kotlin.collections.convert_arg_to_set_in_removeAll");
		convertArgToSetInRemoveAll = property == null ? false : Boolean.parseBoolean(property);
	}
	
    public CollectionsConfig() {
        super();
    }
}
