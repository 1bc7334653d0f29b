/*
 * Exposes the repository's playlist names as LiveData and runs single inserts and deletes as
 * coroutines on the view model scope. The largest part is a one-time import of MediaStore
 * playlists: names not yet present are inserted as new playlists, and the members of the
 * favorites-named playlist become favorites. A listener registered beforehand copies each
 * delivered playlist's member songs once. queryPlaylistNames and getPlaylistSongs read the
 * MediaStore cursors that feed this import. A flag in AppResources marks the import done so later
 * calls return at once, and onComplete fires at most once across the background tasks.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.util.concurrent.atomic.AtomicBoolean

import siva.app.music7pro.mvvm.model.Favorite
import siva.app.music7pro.mvvm.model.PlaylistName
import siva.app.music7pro.mvvm.model.PlaylistSong

class PlaylistNameViewModel(private val repo: PlaylistRepository) : ViewModel() {

    /**
     * Obtained once, when the view model is constructed, from the repository.
     */
    val playlists: LiveData<List<PlaylistName>> = repo.getPlaylists()

    /**
     * Returns the launched Job so callers can join or cancel it; viewModelScope cancels it when
     * the view model is cleared.
     */
    fun insertPlaylist(playlist: PlaylistName): Job = viewModelScope.launch { repo.insert(playlist) }

    fun deletePlaylist(playlist: PlaylistName): Job = viewModelScope.launch { repo.delete(playlist) }

    @Suppress("Deprecation", "Deprecation", "Deprecation")
    fun importLegacyPlaylists(context: Context, legacyPlaylists: List<PlaylistName>, onComplete: (() -> Unit)?) {
        Logger.logCaller(legacyPlaylists.size)
        // On the early exit onComplete still runs, so callers waiting on it are not left waiting.
        if(AppResources.getInstance().isLegacyPlaylistsConverted()) {
            Logger.logCaller("Legacy Playlists already converted.")
            onComplete?.invoke()
            return
        }

        // Songs of the legacy playlists are copied once the new playlist names are delivered, each
        // playlist's once however often the names are delivered again
        val copied = mutableSetOf<Long>()
        // More than one background task may finish; only the first to finish calls onComplete. For
        // example, if the names task ends first, a later song-copy completion calls nothing.
        val completed = AtomicBoolean(false)
        // Registered before the names task starts, so deliveries that happen while that task runs
        // reach it.
        PlayerManager.setPlaylistNamesListener { playlistNames ->
            Logger.logCaller("New Legacy Playlists: ${playlistNames.size}")
            AsyncLoader({
                for(playlistName in playlistNames) {
                    // add returns false for an id already in the set, so a playlist delivered
                    // twice is skipped. The lock is there because the set is shared by every
                    // AsyncLoader task this listener starts.
                    if (!synchronized(copied) { copied.add(playlistName.playlistId) }) continue
                    for(playlistSong in getPlaylistSongs(context, playlistName.playlistId)) {
                        Logger.logCaller("Inserting PlaylistSong: ${playlistSong.songId}")
                        // When no playlist view model is available, the safe call skips the insert
                        // and the song is dropped.
                        PlayerManager.getPlaylistViewModel()?.insert(playlistSong)
                    }
                }
            }, {
                Logger.logCaller("Coroutine: Task Completed: Legacy Playlist Songs Inserted.")
                if (completed.compareAndSet(false, true)) onComplete?.invoke()
            })
        }

        AsyncLoader({
            for(legacyPlaylist in legacyPlaylists) {
                // A legacy playlist is inserted only when no current playlist has its id and its
                // name lacks the favorites marker. For example, a playlist whose id 5 already
                // exists is skipped.
                if (PlayerManager.getPlaylistNames().filter { it.playlistId == legacyPlaylist.playlistId }.firstOrNull() == null && !legacyPlaylist.name.containsString(
                        "Music 7 Favorites"
                    )) {
                    PlayerManager.getPlaylistNameViewModel()?.insertPlaylist(legacyPlaylist)
                } else if (legacyPlaylist.name.containsString("Music 7 Favorites")) {
                    // Positions continue from the current count. For example, with 3 existing
                    // favorites the imported songs get positions 3, 4, 5 in play order.
                    var noOfFavorites = AppResources.getInstance().getFavoritesCount()
                    for (playlistSong in getPlaylistSongs(context, legacyPlaylist.playlistId)) {
                        PlayerManager.getFavoritesViewModel()?.addFavorite(
                            Favorite(
                                songId = playlistSong.songId,
                                position = noOfFavorites
                            )
                        )
                        noOfFavorites++
                    }
                }
            }
        }, {
            Logger.logCaller("Legacy Playlist Names Inserted")
            if (completed.compareAndSet(false, true)) onComplete?.invoke()
            // The flag is set when the names task completes, not when song copying does. A later
            // call therefore returns early even if song copies are still running.
            AppResources.getInstance().setLegacyPlaylistsConverted(true)
        })
    }

    /**
     * Returns an empty list when no content URI is available. On a query failure the trace is
     * printed and the rows read so far are returned.
     */
    fun queryPlaylistNames(context: Context) :List<PlaylistName> {
        val playlists = ArrayList<PlaylistName>()
        val contentUri = PlayerManager.getLocalRepository()?.getContentUri() ?: return playlists

        try {
            val projection = arrayOf(
                    MediaStore.Audio.Playlists._ID,
                    MediaStore.Audio.PlaylistsColumns.NAME
            )
            // Rows are sorted by playlist name, and each becomes a PlaylistName marked isLegacy.
            val cursor: Cursor? = context.contentResolver.query(
                contentUri, projection, null, null, MediaStore.Audio.PlaylistsColumns.NAME
            )

            // moveToFirst is false for an empty result, so no PlaylistName is built then.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val playlist = PlaylistName(
                        playlistId = cursor.getLong(cursor.getColumnIndexOrThrow(
                            MediaStore.Audio.Playlists._ID)
                        ),
                        name = cursor.getString(cursor.getColumnIndexOrThrow(
                            MediaStore.Audio.PlaylistsColumns.NAME)
                        ),
                        isLegacy = true
                    )
                    playlists.add(playlist)
                } while (cursor.moveToNext())
            }
            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return playlists
    }

    /**
     * Reads one playlist's members from the external volume in play order, keeping only rows that
     * pass the shared audio selection. Errors are logged, and an empty or partial list is
     * returned.
     */
    fun getPlaylistSongs(context: Context, playlistId: Long) : List<PlaylistSong> {
        val playlistSongs = ArrayList<PlaylistSong>()

        try {
            val projection = arrayOf(
                    MediaStore.Audio.Playlists.Members._ID,
                    MediaStore.Audio.Playlists.Members._ID,
                    MediaStore.Audio.Playlists.Members.AUDIO_ID,
                    MediaStore.Audio.Playlists.Members.PLAYLIST_ID
            )
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                    projection,
                    (SongSelection.AudioQuery).selection,
                    null,
                    MediaStore.Audio.Playlists.Members.PLAY_ORDER
                )

                if (cursor != null) {
                    // On an empty result the cursor counts as after the last row, so the loop body
                    // never runs.
                    cursor.moveToFirst()

                    while(!cursor.isAfterLast) {
                        try {
                            playlistSongs.add(
                                    PlaylistSong(
                                            playlistId = playlistId,
                                            songId = cursor.getLong(cursor
                                                    .getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.AUDIO_ID))
                                    )
                            )
                            cursor.moveToNext()
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            } finally {
                // Closes the cursor on both the normal and the failing path.
                cursor?.close()
            }
        } catch (e: Exception) { ErrorLogger.log(e) }
        return playlistSongs
    }

    /**
     * Builds the view model with the given repository whatever class is requested; the unchecked
     * cast assumes the caller asks for PlaylistNameViewModel.
     */
    class PlaylistNameViewModelFactory(private val repo: PlaylistRepository) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PlaylistNameViewModel(repo) as T
        }
    }
}
