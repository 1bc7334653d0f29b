/*
 * Binds a capacity and a StoreContext for later use on a database: apply casts its argument to
 * SQLiteDatabase and returns whatever SqliteStore.runInDatabase produces for the three values.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseWorkFactory implements SqliteStore.CursorMapper {
  public final long capacity;
  public final StoreContext sentence;

  public DatabaseWorkFactory(long capacity, StoreContext sentence) {
    this.capacity = capacity;
    this.sentence = sentence;
  }

  public static SqliteStore.CursorMapper create(long capacity, StoreContext sentence) {
    return new DatabaseWorkFactory(capacity, sentence);
  }

  @Override
  public Object apply(Object db) {
    return SqliteStore.runInDatabase(capacity, sentence, (SQLiteDatabase) db);
  }
}
