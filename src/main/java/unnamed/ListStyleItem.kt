package unnamed

import androidx.annotation.DrawableRes

/** One song-list style of the list-style picker: its preview image, its style id (30..37) and name. */
data class ListStyleItem(
    @DrawableRes val iconRes: Int,
    val styleId: Int,
    val name: String = ""
)
