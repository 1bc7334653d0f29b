/*
 * Carousel entry made of a label, a drawable resource id and a ListType; only name has a default.
 */
package siva.app.music7pro.data.model

import androidx.annotation.DrawableRes
import com.squareup.moshi.JsonClass
import unnamed.ListType

@JsonClass(generateAdapter = true)
data class LibraryCarouselItem(
    val name: String = "",
    @DrawableRes val icon: Int,
    val songsCategory: ListType,
)
