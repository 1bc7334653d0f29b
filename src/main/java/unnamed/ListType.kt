package unnamed

/** The song lists the library can show. */
enum class ListType {
    QUEUE, ALL_SONGS, NEW_SONGS, ALBUMS, ARTISTS, GENRES, FOLDERS, FAVORITES, PLAYLISTS, RECENT, HOME
}
