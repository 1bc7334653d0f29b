package unnamed

/** A list holder that keeps which positions a drag has selected. */
interface ReorderableViewHolderCallback {
    val selectionCount: Int
    fun select(position: Int)
}
