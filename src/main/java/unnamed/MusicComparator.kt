package unnamed

import siva.app.music7pro.data.model.Music

class MusicComparator : Comparator<Music> {
    override fun compare(a: Music, b: Music) = compareValues(a.index, b.index)
}
