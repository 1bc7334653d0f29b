/*
 * Pairs a favorite with a selection flag and an optional music item.
 */
package unnamed

import siva.app.music7pro.data.model.Music
import siva.app.music7pro.mvvm.model.Favorite

data class FavoriteSelection(
    val favorite: Favorite,
    var isSelected: Boolean = false,
    val music: Music? = null,
)
