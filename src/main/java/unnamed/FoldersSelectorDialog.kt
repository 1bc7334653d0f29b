package unnamed

import androidx.fragment.app.FragmentManager
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Folder

/** Chooses which of the folders the library shows. */
class FoldersSelectorDialog(folders: List<Folder>, fragmentManager: FragmentManager, onSelected: (List<Folder>) -> Unit) :
    SelectorDialog<Folder>(folders, fragmentManager, AppResources.getString(R.string.lib_folders), { it.name }, onSelected)
