/*
 * Pairs a playlist song with an optional music record and a mutable selection flag that starts
 * unselected.
 */
package unnamed

import siva.app.music7pro.data.model.Music
import siva.app.music7pro.mvvm.model.PlaylistSong

data class PlaylistSelection(
    val playlistSong: PlaylistSong,
    var isSelected: Boolean = false,
    val music: Music? = null
)
