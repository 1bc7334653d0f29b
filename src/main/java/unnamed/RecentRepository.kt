/*
 * Keeps the recently played list. Reads go straight to RecentDao, while update and insert start on
 * Dispatchers.IO and return at once without waiting for the write. putOnTop reads the current list
 * and works out the next free top position. It then inserts or moves the song there under a shared
 * lock.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import siva.app.music7pro.mvvm.model.Recent

class RecentRepository(private val dao: RecentDao) {

    /**
     * Built once, so every caller of getRecents gets this same LiveData.
     */
    private val recents: LiveData<List<Recent>> = dao.all.asLiveData()

    fun getRecent(id: Long): Recent? {
        return dao.findBySongId(id)
    }

    fun getRecents(): LiveData<List<Recent>> {
        return recents
    }

    fun update(recent: Recent) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.update(recent)
        }
    }

    fun insert(recent: Recent) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.insert(recent)
        }
    }

    // Gives the song's entry (added when it is not listed) the position above all others, one song at a time
    fun putOnTop(songId: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            topLock.withLock {
                val recents = dao.all.first()
                // For example, positions 0, 3 and 5 give top 6. A song already at 5 is left as it
                // is, and any other listed song moves to 6. An empty list gives 0.
                val top = (recents.maxOfOrNull { it.position } ?: -1) + 1
                val listed = recents.firstOrNull { it.songId == songId }
                if (listed == null) dao.insert(Recent(songId = songId, position = top))
                else if (listed.position != top - 1) {
                    listed.position = top
                    dao.update(listed)
                }
            }
        }
    }
}

/**
 * Declared at top level, so one lock serves every repository instance, and two putOnTop calls
 * never compute the same top.
 */
private val topLock = Mutex()
