package unnamed

// comment and extra are accepted but not kept.
class FileNode(
    val canonicalPath: FilePath,
    val isDirectory: Boolean = false,
    comment: String = "",
    extra: Long = -1L,
    val compressedSize: Long = -1L,
    val size: Long = -1L,
    val diskNumber: Int = -1,
    val lastModified: Long? = null,
    val offset: Long = -1L
) {
    val children: MutableList<FilePath> = ArrayList()
}
