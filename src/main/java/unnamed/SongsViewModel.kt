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

    class Factory(context: Context) : ViewModelProvider.Factory {
        private val appContext = context.applicationContext

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SongsViewModel(MusicRepository(appContext)) as T
    }
}
