/*
 * Defines three action buttons and converts integer indices back to them.
 */
package unnamed

enum class ActionButton(index: Int) {
    POSITIVE(0),
    NEGATIVE(1),
    NEUTRAL(2);

    companion object {
        /**
         * Maps 0, 1 and 2 in declaration order; any other index throws IndexOutOfBoundsException.
         */
        fun fromIndex(index: Int): ActionButton {
            return when (index) {
                0 -> ActionButton.POSITIVE
                1 -> ActionButton.NEGATIVE
                2 -> ActionButton.NEUTRAL
                else -> throw IndexOutOfBoundsException("$index is not an action button index.")
            }
        }
    }
}
