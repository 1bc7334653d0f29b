/*
 * Wraps a PlaylistSongDao. The songs stream is exposed as LiveData. Insert, update and delete
 * launch coroutines on the IO dispatcher and return at once, while deleteById and
 * getSongsByPlaylistId call the DAO on the caller's thread.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import siva.app.music7pro.mvvm.model.PlaylistSong

class PlaylistSongsRepo(private val dao: PlaylistSongDao) {
    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val songs: LiveData<List<PlaylistSong>> = dao.getSongs().asLiveData()

    fun deleteById(id: Long) {
        dao.deleteById(id)
    }

    fun getSongsByPlaylistId(id: Long): List<PlaylistSong> = dao.getSongsByPlaylistId(id)

    fun insert(playlistSong: PlaylistSong) {
        // Each call builds its own scope, so the write is not tied to any lifecycle or cancelled
        // with the caller.
        CoroutineScope(Dispatchers.IO).launch {
            dao.insert(playlistSong)
        }
    }

    fun update(playlistSong: PlaylistSong) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.update(playlistSong)
        }
    }

    fun delete(playlistSong: PlaylistSong) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.delete(playlistSong)
        }
    }
}
