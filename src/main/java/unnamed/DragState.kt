package unnamed

/** The positions of a list row picked up for dragging, each counted once. */
class DragState {
    private val positions = mutableSetOf<Int>()

    fun select(position: Int) {
        positions.add(position)
    }

    fun count(): Int = positions.size
}
