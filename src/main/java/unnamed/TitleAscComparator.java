/*
 * Orders Music items by title, ascending; Kotlin's compareValues places a null title before any
 * non-null title.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import siva.app.music7pro.data.model.Music;

public final class TitleAscComparator<T> implements Comparator {
    @Override
    public final int compare(Object music, Object music2) {
        return ComparisonsKt.compareValues(((Music) music).getTitle(), ((Music) music2).getTitle());
    }
}
