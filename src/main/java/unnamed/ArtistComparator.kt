/*
 * Orders Artist objects by their artist field; compareValues puts a null artist first.
 */
package unnamed

import siva.app.music7pro.data.model.Artist

class ArtistComparator<T> : Comparator<T> {
    override fun compare(t: T, t2: T): Int {
        return compareValues((t as Artist).artist, (t2 as Artist).artist)
    }
}
