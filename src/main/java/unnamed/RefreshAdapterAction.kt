/*
 * When invoked, it passes the fragment's current songs to its adapter.
 */
package unnamed

class RefreshAdapterAction(private val fragment: HomeFragment) :
    (Unit) -> Unit {
    override operator fun invoke(it: Unit) {
        fragment.adapter?.setSongs(fragment.songs)
    }
}
