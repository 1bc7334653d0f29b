/*
 * Song record that Moshi can serialize and that can turn itself into a MediaMetadataCompat.
 * toMediaMetadata copies only part of the fields into the metadata builder.
 */
package siva.app.music7pro.data.model

import android.support.v4.media.MediaMetadataCompat
import com.squareup.moshi.JsonClass
import unnamed.MusicUtils

/**
 * index is a constructor property, so changing it changes equals and hashCode; trackNumber is
 * declared in the body, so it takes no part in either.
 */
@JsonClass(generateAdapter = true)
data class Music(
    val artist: String,
    val year: Long,
    val track: Int,
    val title: String,
    val displayName: String,
    val duration: Long,
    val album: String,
    val albumId: Long,
    val relativePath: String,
    val id: Long,
    val launchedBy: String,
    val startFrom: Int,
    val dateAdded: Int,
    var index: Int = -1
) {
    /** Position the favourites list sorts by (MusicComparator.ByTrackNumber). */
    var trackNumber: Int = -1

    /**
     * The media id is the numeric id as a string, the art URI is built from albumId, and duration
     * and year go in as longs. track, displayName, launchedBy, startFrom, dateAdded, index and
     * trackNumber are not carried over.
     */
    fun toMediaMetadata(): MediaMetadataCompat {
        return MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id.toString())
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                MusicUtils.buildAlbumArtUri(albumId).toString()
            )
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
            .putString(MediaMetadataCompat.METADATA_KEY_GENRE, "")
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, relativePath)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
            .putLong(MediaMetadataCompat.METADATA_KEY_YEAR, year)
            .build()
    }
}
