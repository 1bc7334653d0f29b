package unnamed;

public interface ItemMoveListener {

    /**
     * Called when the item at {@code dragged} is moved to {@code target}.
     * @param dragged - the position being moved from
     * @param target - the position being moved to
     */
    void onMove(int dragged, int target);
}
