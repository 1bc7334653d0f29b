package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import siva.app.music7pro.mvvm.model.PlaylistName;

/** Names of the user's playlists (table playlistNames), in the order they were created. */
@Dao
public interface PlaylistNameDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(PlaylistName playlistName);

    @Delete
    void delete(PlaylistName playlistName);

    @Query("SELECT * FROM playlistNames ORDER BY SN")
    Flow<List<PlaylistName>> getAll();
}
