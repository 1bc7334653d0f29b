package unnamed;

import androidx.room.Dao;

/** Access to the legacy database (m7prodata). No caller reads or writes it yet. */
@Dao
public interface DataDao {
}
