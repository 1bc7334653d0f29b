/*
 * Room data access for the recent table: inserts that skip conflicting rows, entity updates, a
 * Flow of every row, and lookup by songId.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import siva.app.music7pro.mvvm.model.Recent;

@Dao
public abstract class RecentDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insert(Recent recent);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(Recent recent);

    /**
     * Returns the first row that queryBySongId yields, or null when none match; the query sets no
     * row order.
     */
    public final Recent findBySongId(long songId) {
        return CollectionsKt.firstOrNull(this.queryBySongId(songId));
    }

    @Query("SELECT * FROM recent")
    public abstract Flow<List<Recent>> getAll();

    @Query("SELECT * FROM recent WHERE songId=:songId")
    public abstract List<Recent> queryBySongId(long songId);
}
