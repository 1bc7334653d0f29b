/*
 * Singleton task whose onCreate passes the newly created SQLiteDatabase to
 * DatabaseHelper.setUpDatabase; getInstance always returns the one shared INSTANCE.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseCreateCallback implements DatabaseHelper.DatabaseTask {
    public static final DatabaseCreateCallback INSTANCE = new DatabaseCreateCallback();

    public static DatabaseHelper.DatabaseTask getInstance() {
        return DatabaseCreateCallback.INSTANCE;
    }

    @Override
    public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
        DatabaseHelper.setUpDatabase(sqLiteDatabase);
    }
}
