/*
 * Handles the artist songs list. A non-empty list shows the section and fills it with a
 * MusicListFragment whose deletions reload every home section. An empty list hides the container
 * and leaves any child fragment in it as it was.
 */
package unnamed

import android.view.View
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music

class SectionVisibilityHandler(private val fragment: HomeFragment) :
    (List<Music>) -> Unit {
    override operator fun invoke(it: List<Music>) {
        fragment.binding.rlArtistSongs.visibility =
            if (it.isNotEmpty()) View.VISIBLE else View.GONE
        it.isNotEmpty().runIfTrue {
            val sectionFragment = MusicListFragment.create(
                playbackController = fragment.navigator,
                musicHelper = fragment.controller!!,
                title = AppResources.string(R.string.artist_songs),
                musicList = it,
                onDelete = { fragment.loadSections() }
            )
            fragment.replaceChildFragment(fragment.binding.rlArtistSongs.id, sectionFragment)
        }
    }
}
