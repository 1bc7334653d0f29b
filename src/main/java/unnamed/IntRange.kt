/*
 * Models a closed Int range with step 1 on top of IntProgression, so start and endInclusive read
 * first and last. All empty ranges compare equal and hash to -1; for example, IntRange(5, 2)
 * equals EMPTY (1..0).
 */
package unnamed

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {

    override val endInclusive: Int get() = last

    override fun equals(other: Any?): Boolean {
        return other is IntRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)
    }

    override fun contains(value: Int): Boolean = first <= value && value <= last

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * first + last
    }

    override val start: Int get() = first
    override fun isEmpty(): Boolean { return first > last }
    override fun toString(): String = "$first..$last"

    companion object {
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
