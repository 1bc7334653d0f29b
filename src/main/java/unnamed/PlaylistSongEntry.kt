package unnamed

import siva.app.music7pro.data.model.Music
import siva.app.music7pro.mvvm.model.PlaylistSong

/** A song of the library as a playlist holds it (or could): its entry, whether it is in the playlist, the song. */
data class PlaylistSongEntry(
    val song: PlaylistSong,
    var isSelected: Boolean = false,
    val music: Music? = null
)
