/*
 * Bundles a CursorMappers instance, a list and a RowConverter into one CursorMapper; apply casts
 * its argument to Cursor and forwards all four values to CursorMappers.mapCursor.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

public final class CursorFunction implements CursorMappers.CursorMapper {
    public final CursorMappers loader;
    public final List items;
    public final RowConverter converter;

    public CursorFunction(CursorMappers loader, List items, RowConverter converter) {
        this.loader = loader;
        this.items = items;
        this.converter = converter;
    }

    public static CursorMappers.CursorMapper create(CursorMappers loader, List items, RowConverter converter) {
        return new CursorFunction(loader, items, converter);
    }

    @Override
    public Object apply(Object obj) {
        // A non-Cursor argument fails this cast with ClassCastException.
        return CursorMappers.mapCursor(this.loader, this.items, this.converter, (Cursor) obj);
    }
}
