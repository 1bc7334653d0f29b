/*
 * Three comparators order Music: the outer class sorts ascending by index, Descending by index
 * reversed, and ByTrackNumber ascending by trackNumber.
 */
package unnamed

import siva.app.music7pro.data.model.Music

class MusicComparator : Comparator<Music> {
    override fun compare(a: Music, b: Music) = compareValues(a.index, b.index)

    /**
     * Compare music based on their index
     */
    class Descending: Comparator<Music> {
        override fun compare(musicA: Music, musicB: Music): Int {
            // Swapping the arguments reverses the order, so index 5 sorts before index 2.
            return musicB.index.compareTo(musicA.index)
        }
    }

    class ByTrackNumber: Comparator<Music> {
        override fun compare(o1: Music, o2: Music): Int {
            return o1.trackNumber.compareTo(o2.trackNumber)
        }

    }
}
