/*
 * A suspend function object that keeps only the given songs belonging to the fragment's selected
 * playlist. It stores them as filteredSongsList and then rebuilds the adapter.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import siva.app.music7pro.mvvm.model.PlaylistSong

class PlaylistSongFilter(private val songs: List<PlaylistSong>, private val fragment: PlaylistsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.apply {
            // With no selected playlist the id falls back to -1L, so only songs whose playlistId
            // is -1 match.
            val filtered = this@PlaylistSongFilter.songs.filter { it.playlistId == (selectedPlaylist?.playlistId ?: -1L) }

            filteredSongsList = filtered

            rebuildAdapter()
        }
    }
}
