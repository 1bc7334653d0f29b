/*
 * Mutable record for a player entry; when JSON lacks productId or onlySubscribe, the declared
 * defaults are used.
 */
package siva.app.music7pro.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Player(
    var pos: Int,
    var name: String,
    var desc: String,
    var designBy: String,
    var imageRes: Int,
    var id: Int,
    var productId: String = "com.example.player",
    var onlySubscribe: Boolean = false
)
