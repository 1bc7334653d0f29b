/*
 * Orders Music items by title, descending, by swapping the arguments to compareValues, so null
 * titles come last.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import siva.app.music7pro.data.model.Music;

public final class TitleDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object music, Object music2) {
        return ComparisonsKt.compareValues(((Music) music2).getTitle(), ((Music) music).getTitle());
    }
}
