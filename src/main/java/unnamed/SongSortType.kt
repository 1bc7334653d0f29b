package unnamed

/** Orders the song list can take; MusicRepository turns each into a MediaStore sort order. */
enum class SongSortType {
    TITLE_ASC, TITLE_DES,
    ALBUM_ASC, ALBUM_DES,
    ARTIST_ASC, ARTIST_DES,
    TRACK_ASC, TRACK_DES,
    DATE_ASC, DATE_DES,
    YEAR_ASC, YEAR_DES
}
