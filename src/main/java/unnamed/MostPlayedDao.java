/*
 * Room access to per-song play counts: findBySongId reads one row, insert and update write it, and
 * getAll streams every row as a Flow that emits again after changes to the table.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import siva.app.music7pro.mvvm.model.MostPlayed;

/** Play counts per song (table mostPlayed), most played first. */
@Dao
public interface MostPlayedDao {

    /**
     * With IGNORE, a row that conflicts with an existing one is skipped and the stored row stays
     * as it was.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(MostPlayed mostPlayed);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(MostPlayed mostPlayed);

    @Query("SELECT * FROM mostPlayed WHERE songId = :songId LIMIT 1")
    MostPlayed findBySongId(long songId);

    /**
     * Songs with the same playCount are ordered by SN ascending.
     */
    @Query("SELECT * FROM mostPlayed ORDER BY playCount DESC, SN")
    Flow<List<MostPlayed>> getAll();
}
