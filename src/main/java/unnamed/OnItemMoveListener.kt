package unnamed

/** Told when a list row is dragged from one position to another. */
interface OnItemMoveListener {
    fun onMove(fromPos: Int, toPos: Int)
}
