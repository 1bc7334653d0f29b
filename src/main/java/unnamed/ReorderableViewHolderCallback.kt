package unnamed

/** A list row that can be picked up for reordering: the positions picked so far. */
interface ReorderableViewHolderCallback {
    val selectionCount: Int

    fun select(position: Int)
}
