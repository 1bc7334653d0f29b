/*
 * Exposes the play-count table as LiveData and counts plays. Each bindId call starts a coroutine
 * on the IO dispatcher that reads the song's row and then writes it back with one more play,
 * holding a mutex around both steps.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import siva.app.music7pro.mvvm.model.MostPlayed

/** Play counts per song, most played first; bindId counts one more play of a song. */
class MostPlayedViewModel(private val dao: MostPlayedDao) : ViewModel() {

    val mostPlayedLiveData: LiveData<List<MostPlayed>> = dao.getAll().asLiveData()

    private val playCountMutex = Mutex()

    fun bindId(songId: Long): Job = viewModelScope.launch(Dispatchers.IO) {
        // The read and the write must not interleave. Without the lock, two calls for a song at
        // count 5 could both read 5 and both write 6; with it, the second call reads 6 and writes
        // 7.
        playCountMutex.withLock {
            val entry = dao.findBySongId(songId)
            if (entry == null)
                dao.insert(MostPlayed(songId = songId, playCount = 1L))
            else
                dao.update(MostPlayed(entry.sn, songId, entry.playCount + 1))
        }
    }

    /**
     * The cast is unchecked, so whatever class is requested, this factory returns a
     * MostPlayedViewModel built on the given dao.
     */
    class Factory(private val dao: MostPlayedDao) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MostPlayedViewModel(dao) as T
    }
}
