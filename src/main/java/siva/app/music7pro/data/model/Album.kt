/*
 * Immutable album record, read and written by Moshi through the generated AlbumJsonAdapter, whose
 * properties other than albumId default to empty strings. equals, hashCode and toString all cover
 * the same six properties, so albums with equal values compare equal and hash alike.
 */
package siva.app.music7pro.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Album(
    val albumId: Long,
    val album: String = "",
    val artist: String = "",
    val year: String = "",
    val noOfSongs: String = "",
    val duration: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Album) return false

        if (albumId != other.albumId) return false
        if (album != other.album) return false
        if (artist != other.artist) return false
        if (year != other.year) return false
        if (noOfSongs != other.noOfSongs) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the properties in declaration order with the factor 31, matching the fields equals
        // compares.
        var result = albumId.hashCode()
        result = 31 * result + album.hashCode()
        result = 31 * result + artist.hashCode()
        result = 31 * result + year.hashCode()
        result = 31 * result + noOfSongs.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "Album(albumId=$albumId, album=$album, artist=$artist, year=$year, noOfSongs=$noOfSongs, duration=$duration)"
    }
}
