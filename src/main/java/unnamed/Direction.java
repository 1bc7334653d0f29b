/*
 * Two-constant enum; allValues returns a new array holding both constants on each call.
 */
package unnamed;

public enum Direction {
    TOP_DOWN,
    BOTTOM_UP;

    public static final Direction[] allValues() {
        return new Direction[]{TOP_DOWN, BOTTOM_UP};
    }

    Direction() {
    }
}
