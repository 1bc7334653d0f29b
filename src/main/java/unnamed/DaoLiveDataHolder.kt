package unnamed

import androidx.lifecycle.asLiveData

class DaoLiveDataHolder(val dao: MostPlayedDao) {

    init {
        dao.getAll()
            .asLiveData() // the returned LiveData is not kept
    }
}
