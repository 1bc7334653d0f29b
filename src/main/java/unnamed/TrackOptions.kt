package unnamed

import siva.app.music7pro.data.model.Music

/** Holds a value that is made after the code that reads it. */
class Holder<T> {
    var value: T? = null
}

/** After a song of the queue panel was deleted: the queue drops it and the panel shows the queue again. */
class TrackOptions(
    private val music: Music,
    private val songs: List<Music>,
    private val player: MusicPlayerBase<*>
) : () -> Unit {
    override fun invoke() {
        PlayerManager.getQueue().remove(music)
        player.setupPlayer()
    }
}

/** After a song of the current album's list was deleted: the queue drops it and the album's songs are listed again. */
class CategoryTrackOptions(
    private val current: Music,
    private val tracks: List<Music>,
    private val holder: Holder<SongsListHelper>,
    private val position: Int,
    private val player: MusicPlayerBase<*>
) : () -> Unit {
    override fun invoke() {
        PlayerManager.getQueue().remove(tracks[position])
        player.showCategory(ListType.ALBUMS)
    }
}

/** After a song of the current artist's list was deleted: the queue drops it and the artist's songs are listed again. */
class ArtistTrackOptions(
    private val current: Music,
    private val tracks: List<Music>,
    private val holder: Holder<SongsListHelper>,
    private val position: Int,
    private val player: MusicPlayerBase<*>
) : () -> Unit {
    override fun invoke() {
        PlayerManager.getQueue().remove(tracks[position])
        player.showCategory(ListType.ARTISTS)
    }
}

/** After a song of the cover carousel was deleted: the queue drops it and the carousel and panel show it again. */
class CarouselTrackOptions(
    private val music: Music,
    private val songs: List<Music>,
    private val player: MusicPlayerBase<*>
) : () -> Unit {
    override fun invoke() {
        PlayerManager.getQueue().remove(music)
        player.setupPlayer()
    }
}
