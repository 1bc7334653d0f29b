/*
 * Orders Folder objects by name; any non-Folder argument throws ClassCastException.
 */
package unnamed

import siva.app.music7pro.data.model.Folder

class FolderComparator<T> : Comparator<T> {
    override fun compare(t: T, t2: T): Int {
        return compareValues((t as Folder).name, (t2 as Folder).name)
    }
}
