/*
 * Exposes playlist-song data to the UI. Writes go through the repository inside viewModelScope
 * coroutines, while deleteById and loadPlaylistSongs hand a repository call and a wrapped callback
 * to AsyncLoader. Membership checks and music lookups read PlayerManager's playlist songs instead
 * of the repository. Factory builds the view model around a given repository.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import siva.app.music7pro.data.model.Music
import siva.app.music7pro.mvvm.model.PlaylistSong

class PlaylistSongsVM(private val repo: PlaylistSongsRepo) : ViewModel() {

    val playlistSongs: LiveData<List<PlaylistSong>> = repo.songs

    // Song Operations
    fun insert(playlistSong: PlaylistSong) = viewModelScope.launch {
        repo.insert(playlistSong)
    }

    fun update(playlistSong: PlaylistSong) = viewModelScope.launch {
        repo.update(playlistSong)
    }

    fun delete(playlistSong: PlaylistSong) = viewModelScope.launch {
        repo.delete(playlistSong)
    }

    /**
     * A null onComplete is allowed, and UnitCallback then returns Unit without calling anything.
     */
    fun deleteById(playlistId: Long, onComplete: (() -> Unit)?) {
        AsyncLoader({ repo.deleteById(playlistId) }, UnitCallback(onComplete))
    }

    // Playlist Operations
    fun loadPlaylistSongs(playlistId: Long, onResult: (List<PlaylistSong>) -> Unit) {
        AsyncLoader({ repo.getSongsByPlaylistId(playlistId) }, ListResultCallback(onResult))
    }

    /**
     * Checks the cached playlist songs until one matches both ids, for example playlist 3 with
     * song 7.
     */
    fun containsSong(playlistId: Long, songId: Long) =
        PlayerManager.getPlaylistSongs().any { it.playlistId == playlistId && it.songId == songId }

    fun getPlaylistMusic(playlistId: Long): List<Music> {
        val songs = PlayerManager.getPlaylistSongs()
            .filter { it.playlistId == playlistId }
        // Without a local repository the map is empty, so the result is an empty list.
        val musicMap = PlayerManager.getLocalRepository()?.musicMap ?: emptyMap()
        // Song ids missing from the map are dropped, so the result can be shorter than songs.
        return songs.mapNotNull { musicMap[it.songId] }
    }

    private class UnitCallback(private val callback: (() -> Unit)?) : (Unit) -> Unit {
        override fun invoke(p1: Unit) = callback?.invoke() ?: Unit
    }

    private class ListResultCallback(private val onResult: (List<PlaylistSong>) -> Unit) :
        (List<PlaylistSong>) -> Unit {
        override fun invoke(p1: List<PlaylistSong>) = onResult(p1)
    }

    /**
     * The cast returns a PlaylistSongsVM whatever modelClass asks for.
     */
    open class Factory(private val songsRepo: PlaylistSongsRepo) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PlaylistSongsVM(songsRepo) as T
    }
}
