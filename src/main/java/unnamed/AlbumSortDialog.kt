/*
 * Offers six album orderings in an ItemDialog and passes a sorted copy of the list to onConfirm.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Album

/** The orders the albums can take (by album, artist or year, either way); [onConfirm] gets them sorted. */
class AlbumSortDialog(
    private val albums: List<Album>,
    private val fragmentManager: FragmentManager,
    private val onConfirm: (List<Album>) -> Unit
) {
    /**
     * Labels and comparators share one list, so the index the dialog reports picks the comparator
     * at that same index. Album and artist names compare lowercased, so case does not change the
     * order.
     */
    private val orders: List<Pair<Int, Comparator<Album>>> = listOf(
        R.string.album_asc to compareBy { it.album.lowercase() },
        R.string.album_desc to compareByDescending { it.album.lowercase() },
        R.string.artist_asc to compareBy { it.artist.lowercase() },
        R.string.artist_desc to compareByDescending { it.artist.lowercase() },
        R.string.year_asc to compareBy { it.year },
        R.string.year_desc to compareByDescending { it.year }
    )

    fun show() {
        // sortedWith returns a new list and is stable, so two albums of the same year keep their
        // input order.
        ItemDialog(orders.map { AppResources.getString(it.first) }, { onConfirm(albums.sortedWith(orders[it].second)) })
            .show(fragmentManager)
    }
}
