package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import siva.app.music7pro.data.model.Music

/** The covers of the queue as pages (MusicCoverFragment), one per song, for the retro player's pager. */
@Suppress("DEPRECATION")
class MusicPagerAdapter(fragmentManager: FragmentManager, private val songs: List<Music>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = songs.size

    override fun getItem(position: Int): Fragment = MusicCoverFragment.newInstance(songs[position])
}
