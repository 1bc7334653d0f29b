/*
 * Orders Genre objects by name; any non-Genre argument throws ClassCastException.
 */
package unnamed

import siva.app.music7pro.data.model.Genre

class GenreComparator<T> : Comparator<T> {
    override fun compare(t: T, t2: T): Int {
        return compareValues((t as Genre).name, (t2 as Genre).name)
    }
}
