/*
 * Four int constants set in a static initializer. They are not compile-time constants, so readers
 * always load them from these fields.
 */
package unnamed;

public final class ResourceIds {
	public static final int firstId;
	public static final int secondId;
	public static final int thirdId;
	public static final int fourthId;

	static {
		firstId = 2131558449;
		secondId = 2131558450;
		thirdId = 2131558451;
		fourthId = 2131558452;
	}

    public ResourceIds() {
        super();
    }
}
