/*
 * Wraps the favorites DAO: writes launch on IO coroutines without waiting, lookups run on the
 * caller's thread, and the list is LiveData from the DAO's flow.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import siva.app.music7pro.mvvm.model.Favorite

class FavoritesRepo(private val dao: FavoriteDao) {
    fun delete(id:Long){
        // Fire-and-forget, so a read straight after may not yet see the change.
        CoroutineScope(Dispatchers.IO).launch { dao.deleteById(id) }
    }
    fun delete(entity: Favorite){
        CoroutineScope(Dispatchers.IO).launch { dao.delete(entity) }
    }
    fun findById(id: Long): Favorite {
        return dao.findById(id)
    }
    fun getFavorites():LiveData<List<Favorite>>{
        return favorites
    }
    fun insert(entity: Favorite){
        CoroutineScope(Dispatchers.IO).launch { dao.insert(entity) }
    }
    fun update(entity: Favorite){
        CoroutineScope(Dispatchers.IO).launch { dao.update(entity) }
    }
    /**
     * Converted once, so every getFavorites caller shares the same LiveData.
     */
    private val favorites:LiveData<List<Favorite>> = dao.getFavorites().asLiveData()
}
