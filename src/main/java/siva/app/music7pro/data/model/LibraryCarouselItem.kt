package siva.app.music7pro.data.model

import androidx.annotation.DrawableRes
import unnamed.JsonClass
import unnamed.SongsCategory

@JsonClass(generateAdapter = true)
data class LibraryCarouselItem(
    val name: String = "",
    @DrawableRes val icon: Int,
    val songsCategory: SongsCategory,
)
