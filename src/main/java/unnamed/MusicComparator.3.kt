package unnamed

import siva.app.music7pro.data.model.Music

class MusicComparator: Comparator<Music> {
    override fun compare(o1: Music, o2: Music): Int {
        return o1.trackNumber.compareTo(o2.trackNumber)
    }

}
