package unnamed

import java.util.concurrent.atomic.AtomicReference
import siva.app.music7pro.data.model.Music

class SetSongsCoroutine(
    private val fragment: HomeFragment,
    private val songsRef: AtomicReference<List<Music>?>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // a random selection of at most ten songs
        fragment.songs = songsRef.get()!!.shuffled().take(10)
    }
}
