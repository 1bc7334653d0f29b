/*
 * Plain data holder for a folder's name, path and child counts, all with defaults.
 */
package siva.app.music7pro.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Folder(
    val name: String = "",
    val path: String = "",
    val songsCount: Int = 0,
    val foldersCount: Int = 0
)
