package unnamed

import siva.app.music7pro.data.model.Music

/**
 * Records [music] as the most recently played: a new entry, or the one the recent list has
 * already, goes above all others.
 */
class MusicUpdater(private val music: Music, private val recentViewModel: RecentList) : (Boolean) -> Unit {
    override fun invoke(hasRecent: Boolean) {
        recentViewModel.putOnTop(music.id)
    }
}
