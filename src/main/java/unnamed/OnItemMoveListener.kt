package unnamed

/** Told when a dragged list item is dropped at another place. */
interface OnItemMoveListener {
    fun onMove(from: Int, to: Int)
}
