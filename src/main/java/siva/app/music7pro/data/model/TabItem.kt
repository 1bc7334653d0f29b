/*
 * Tab entry pairing a drawable resource id with a name that has a default.
 */
package siva.app.music7pro.data.model

import androidx.annotation.DrawableRes
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabItem(
    @DrawableRes
    val imageRes: Int,
    val name: String = "",
)
