/*
 * Exposes the DAO's playlist-name Flow as one LiveData made at construction, and runs inserts and
 * deletes on new IO-dispatcher coroutine scopes that callers can neither await nor cancel.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import siva.app.music7pro.mvvm.model.PlaylistName

class PlaylistRepository(private val dao: PlaylistNameDao) {

    private val playlists : LiveData<List<PlaylistName>> = dao.all.asLiveData()

    fun delete(pl: PlaylistName) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.delete(pl)
        }
    }

    fun getPlaylists(): LiveData<List<PlaylistName>> {
        return playlists
    }

    fun insert(pl: PlaylistName) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.insert(pl)
        }
    }
}
