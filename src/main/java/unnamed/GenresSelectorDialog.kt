package unnamed

import androidx.fragment.app.FragmentManager
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Genre

/** Chooses which of the genres the library shows. */
class GenresSelectorDialog(genres: List<Genre>, fragmentManager: FragmentManager, onSelected: (List<Genre>) -> Unit) :
    SelectorDialog<Genre>(genres, fragmentManager, AppResources.getString(R.string.lib_genres), { it.name }, onSelected)
