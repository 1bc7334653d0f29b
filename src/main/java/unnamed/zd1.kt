package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import siva.app.music7pro.mvvm.model.Recent

class RecentRepository(private val dao: RecentDao) {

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
}
