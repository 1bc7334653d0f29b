package unnamed

import androidx.annotation.DrawableRes

/** An entry of the main menu: its label, its icon (0 for none) and what it opens. */
data class MenuItem(
    val title: String,
    @DrawableRes val iconRes: Int,
    val kind: MenuKind,
)
