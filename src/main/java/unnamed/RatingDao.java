package unnamed;

import androidx.room.Dao;

/** Song ratings (table ratings). No caller reads or writes them yet. */
@Dao
public interface RatingDao {
}
