/*
 * Sorts MostPlayed entries by swapping the arguments to Long.compare, so 9 plays sort before 5;
 * any other type fails its cast.
 */
package unnamed;

import java.util.Comparator;

import siva.app.music7pro.mvvm.model.MostPlayed;

public final class MostPlayedComparator<T> implements Comparator {
    // Highest play count first.
    @Override
    public final int compare(Object a, Object b) {
        return Long.compare(((MostPlayed) b).getPlayCount(), ((MostPlayed) a).getPlayCount());
    }
}
