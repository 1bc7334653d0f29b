package unnamed

/** The positions selected by dragging over a list item. */
class DragState {
    private val selected = LinkedHashSet<Int>()

    fun select(position: Int) {
        selected.add(position)
    }

    fun count(): Int = selected.size
}
