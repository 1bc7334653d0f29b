package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import siva.app.music7pro.mvvm.model.Favorite;

/**
 * Favourite songs (table favorites). The ids the repository passes are song ids; the list comes in
 * the order the user arranged (position).
 */
@Dao
public interface FavoriteDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Favorite favorite);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(Favorite favorite);

    @Delete
    void delete(Favorite favorite);

    @Query("DELETE FROM favorites WHERE songId = :songId")
    void deleteById(long songId);

    @Query("SELECT * FROM favorites WHERE songId = :songId LIMIT 1")
    Favorite findById(long songId);

    @Query("SELECT * FROM favorites ORDER BY position, SN")
    Flow<List<Favorite>> getFavorites();
}
