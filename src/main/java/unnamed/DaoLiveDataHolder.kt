package unnamed

import androidx.lifecycle.asLiveData

class DaoLiveDataHolder(val dao: RatingDao) {

    init {
        dao.getAll()
            .asLiveData() // the returned LiveData is not kept
    }
}
