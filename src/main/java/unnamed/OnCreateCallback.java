/*
 * Stateless DatabaseSchema callback whose execute hands the database to
 * DatabaseSchema.applyOnCreate; getInstance returns one shared static instance.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class OnCreateCallback implements DatabaseSchema.Callback {
  public static final OnCreateCallback instance = new OnCreateCallback();

  public static DatabaseSchema.Callback getInstance() {
    return instance;
  }

  @Override
  public void execute(SQLiteDatabase db) {
    DatabaseSchema.applyOnCreate(db);
  }
}
