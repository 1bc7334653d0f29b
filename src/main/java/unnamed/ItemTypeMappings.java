/*
 * Maps each Item.Type ordinal to a case number: TYPE_A to 1 and TYPE_B to 2. Constants not listed
 * keep 0.
 */
package unnamed;

/**
 * Ordinal lookup tables used by switches over {@link Item.Type}.
 */
public final class ItemTypeMappings {
    public static final int[] typeSwitchMap = new int[Item.Type.values().length];
    /**
     * Holds the same entries as typeSwitchMap, filled in the static block below.
     */
    public static final int[] typeSwitchMapCopy;

    static {
        Item.Type typeA = Item.Type.TYPE_A;
        typeSwitchMap[typeA.ordinal()] = 1;
        Item.Type typeB = Item.Type.TYPE_B;
        typeSwitchMap[typeB.ordinal()] = 2;
        typeSwitchMapCopy = new int[Item.Type.values().length];
        typeSwitchMapCopy[typeA.ordinal()] = 1;
        typeSwitchMapCopy[typeB.ordinal()] = 2;
    }
}
