package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import siva.app.music7pro.mvvm.model.PlaylistSong;

/**
 * Songs of the user's playlists (table playlists); column id holds the playlist id. Each playlist's
 * songs come in their position order.
 */
@Dao
public interface PlaylistSongDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(PlaylistSong playlistSong);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(PlaylistSong playlistSong);

    @Delete
    void delete(PlaylistSong playlistSong);

    /** Removes every song of the playlist. */
    @Query("DELETE FROM playlists WHERE id = :playlistId")
    void deleteById(long playlistId);

    @Query("SELECT * FROM playlists WHERE id = :playlistId ORDER BY position, SN")
    List<PlaylistSong> getSongsByPlaylistId(long playlistId);

    @Query("SELECT * FROM playlists ORDER BY id, position, SN")
    Flow<List<PlaylistSong>> getSongs();
}
