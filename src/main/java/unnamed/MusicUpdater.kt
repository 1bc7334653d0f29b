package unnamed

import siva.app.music7pro.data.model.Music
import siva.app.music7pro.mvvm.model.Recent

/** Records [music] as recently played unless the recent list has it already. */
class MusicUpdater(private val music: Music, private val recentViewModel: RecentList) : (Boolean) -> Unit {
    override fun invoke(hasRecent: Boolean) {
        if (!hasRecent) recentViewModel.insert(Recent(songId = music.id))
    }
}
