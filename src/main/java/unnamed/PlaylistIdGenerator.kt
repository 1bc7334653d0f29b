package unnamed

/** Ids for new playlists: the time in milliseconds, later than any id given before in this run. */
object PlaylistIdGenerator {
    private var lastId = 0L

    @JvmStatic
    @Synchronized
    fun nextId(): Long {
        lastId = maxOf(System.currentTimeMillis(), lastId + 1)
        return lastId
    }
}
