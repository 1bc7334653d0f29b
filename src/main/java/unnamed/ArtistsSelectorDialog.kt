package unnamed

import androidx.fragment.app.FragmentManager
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Artist

/** Chooses which of the artists the library shows. */
class ArtistsSelectorDialog(artists: List<Artist>, fragmentManager: FragmentManager, onSelected: (List<Artist>) -> Unit) :
    SelectorDialog<Artist>(artists, fragmentManager, AppResources.getString(R.string.lib_artists), { it.artist }, onSelected)
