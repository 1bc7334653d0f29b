package unnamed

import siva.app.music7pro.data.model.Music

/**
 * Compare music based on their index
 */
class MusicComparator: Comparator<Music> {
    override fun compare(musicA: Music, musicB: Music): Int {
        return musicB.index.compareTo(musicA.index)
    }
}
