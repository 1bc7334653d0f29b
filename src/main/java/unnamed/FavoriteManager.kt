package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import siva.app.music7pro.data.model.Music
import siva.app.music7pro.mvvm.model.Favorite

/** The favourite songs (Room table favorites) and whether the current song is one of them. */
class FavoriteManager(private val repo: FavoritesRepo) : ViewModel() {

    val favoritesLiveData: LiveData<List<Favorite>> = repo.getFavorites()

    /** The library's songs that are favourites, in the order of the favourites list. */
    val favoriteSongs: List<Music>
        get() {
            val musicMap = PlayerManager.localRepository?.musicMap ?: emptyMap()
            return PlayerManager.favorites.mapNotNull { musicMap[it.songId] }
        }

    fun getFavorites(): List<Music> = favoriteSongs

    fun addFavorite(favorite: Favorite) = repo.insert(favorite)

    fun removeFavorite(favorite: Favorite) = repo.delete(favorite.songId)

    fun updateFavorite(favorite: Favorite) = repo.update(favorite)

    /** Tells [onResult] whether the current song is a favourite. */
    fun checkFavorite(onResult: (Boolean) -> Unit) = onResult(isFavorite(PlayerManager.currentMusic))

    /** Adds the current song to the favourites or removes it, and tells [onResult] its new state. */
    fun toggleFavorite(onResult: (Boolean) -> Unit) {
        val music = PlayerManager.currentMusic ?: return onResult(false)
        val favorite = !isFavorite(music)
        if (favorite) repo.insert(Favorite(songId = music.id, position = PlayerManager.favorites.size))
        else repo.delete(music.id)
        onResult(favorite)
    }

    private fun isFavorite(music: Music?): Boolean =
        music != null && PlayerManager.favorites.any { it.songId == music.id }

    class Factory(private val dao: FavoriteDao) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FavoriteManager(FavoritesRepo(dao)) as T
    }
}
