/*
 * Plain record for a genre; -1 ids and an empty name are the defaults used when JSON omits a key.
 */
package siva.app.music7pro.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Genre(
    val id: Long = -1,
    val name: String = "",
    val albumId: Long = -1,
    val artistId: Int = -1,
    val audioId: Int = -1,
)
