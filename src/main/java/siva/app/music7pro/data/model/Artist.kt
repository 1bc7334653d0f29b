/*
 * Plain data holder for an artist; every field has a default value.
 */
package siva.app.music7pro.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Artist(
    val id: Long = -1,
    val artist: String = "",
    val noOfAlbums: Int = 0,
    val noOfSongs: Int = 0,
    val albumId: Long = -1
)
