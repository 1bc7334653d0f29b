package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import siva.app.music7pro.data.model.Album
import siva.app.music7pro.data.model.Artist
import siva.app.music7pro.data.model.Folder
import siva.app.music7pro.data.model.Genre
import siva.app.music7pro.data.model.Music

/** The songs of the device's media library ([MusicRepository]), whole or by album, artist, genre or folder. */
class SongsViewModel(private val repository: MusicRepository) : ViewModel() {

    val allSongs: List<Music>
        get() = repository.songs

    /** The songs added most recently. */
    val newSongs: List<Music>
        get() = repository.recentSongs

    /** All songs by id. */
    val musicMap: Map<Long, Music>
        get() = allSongs.associateBy { it.id }

    /** Where the media library keeps its playlists. */
    fun getContentUri(): Uri = repository.playlistsUri

    fun getSongsByAlbum(album: Album): List<Music> = repository.getSongsFiltered(null, album, null, null, null)

    fun getSongsByArtist(artist: Artist): List<Music> = repository.getSongsFiltered(null, null, artist, null, null)

    fun getSongsByGenre(genre: Genre): List<Music> = repository.getSongsFiltered(null, null, null, genre, null)

    fun getSongsByFolder(folder: Folder): List<Music> = repository.getSongsFiltered(null, null, null, null, folder)

    /**
     * Loads the songs of [category] (the newest songs for NEW_SONGS, else all songs; those whose
     * title holds [filter] when one is given) in the background and hands them to [onLoaded] on the
     * main thread.
     */
    fun loadSongsByCategory(filter: String? = null, category: ListType, onLoaded: (List<Music>) -> Unit) {
        AsyncLoader({
            when {
                filter != null && category == ListType.NEW_SONGS -> repository.getSongsFiltered(filter, null, null, null, null)
                    .map { it.id }.toSet().let { ids -> newSongs.filter { it.id in ids } }
                filter != null -> repository.getSongsFiltered(filter, null, null, null, null)
                category == ListType.NEW_SONGS -> newSongs
                else -> allSongs
            }
        }, onLoaded)
    }

    /** Loads the albums (those whose name holds [filter] when one is given), as [loadSongsByCategory]. */
    fun loadAlbums(filter: String? = null, onLoaded: (List<Album>) -> Unit) {
        AsyncLoader({ repository.getAlbums(filter, false, -1) }, onLoaded)
    }

    /** Loads the artists (those whose name holds [filter] when one is given), as [loadSongsByCategory]. */
    fun loadArtists(filter: String? = null, onLoaded: (List<Artist>) -> Unit) {
        AsyncLoader({ repository.getArtists(filter, false) }, onLoaded)
    }

    /** Loads the genres, as [loadSongsByCategory]. */
    fun loadGenres(filter: String? = null, onLoaded: (List<Genre>) -> Unit) {
        AsyncLoader({ repository.getGenres(filter, false) }, onLoaded)
    }

    /** Loads the folders that hold songs, as [loadSongsByCategory]. */
    fun loadFolders(filter: String? = null, onLoaded: (List<Folder>) -> Unit) {
        AsyncLoader({ repository.getFolders(filter, false) }, onLoaded)
    }

    class Factory(context: Context) : ViewModelProvider.Factory {
        private val appContext = context.applicationContext

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SongsViewModel(MusicRepository(appContext)) as T
    }
}
