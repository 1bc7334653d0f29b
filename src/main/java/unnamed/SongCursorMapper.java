/*
 * Singleton adapter that casts each incoming object to a Cursor and delegates row mapping to
 * Song.map.
 */
package unnamed;

import android.database.Cursor;

public final class SongCursorMapper implements Song.CursorMapper {
	/**
	 * Shared stateless instance; getInstance returns this same object on every call.
	 */
	public static final SongCursorMapper instance = new SongCursorMapper();

	public static Song.CursorMapper getInstance() {
		return instance;
	}

	@Override
	public Object apply(Object c) {
		return Song.map((Cursor) c);
	}
}
