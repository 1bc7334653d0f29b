package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes the tag editor's changes into audio files. The tags are written into copies in the cache
 * ([writeTagsCollect], for a write request on API 30+); [writeTags] then puts the copies over the
 * songs themselves, and [deleteImageFile] removes the copies.
 */
object ImageTag {

    /** Writes the request into cache copies of the songs and returns the copies. */
    suspend fun writeTagsCollect(context: Context, request: TagWriteRequest): List<File> =
        withContext(Dispatchers.IO) { WriteTagsToFilesSuspend(request, context).invoke(this) }

    /**
     * Writes the request into the songs' files. A path "<file>###/SAF/###<tree uri>" (TagEditor's,
     * once the folder picker granted the tree of the file's volume) is written through that tree.
     */
    suspend fun writeTags(context: Context, request: TagWriteRequest) {
        val paths = request.paths.orEmpty()
        val copies = writeTagsCollect(context, request.copy(paths = paths.map { it.substringBefore(SAF) }))
        withContext(Dispatchers.IO) {
            // A copy that could not be written is left out, so each path takes the copy of its own name.
            paths.mapNotNull { p -> copies.find { it.name == File(p.substringBefore(SAF)).name }?.let { p to it } }.forEach { (path, copy) ->
                if (path.contains(SAF)) {
                    val out = context.contentResolver.openOutputStream(
                        documentOf(path.substringBefore(SAF), Uri.parse(path.substringAfter(SAF))), "wt"
                    ) ?: throw FileNotFoundException(path)
                    out.use { output -> copy.inputStream().use { it.copyTo(output) } }
                } else {
                    copy.copyTo(File(path), overwrite = true)
                }
                copy.delete()
            }
        }
    }

    private const val SAF = "###/SAF/###"

    /**
     * The document of the file at [path] in the picker's [tree]: the picker names a volume's
     * documents "<volume id>:<path in the volume>", and the volume's files lie under "/<volume id>/".
     */
    private fun documentOf(path: String, tree: Uri): Uri {
        val volume = DocumentsContract.getTreeDocumentId(tree).substringBefore(':')
        return DocumentsContract.buildDocumentUriUsingTree(tree, "$volume:${path.substringAfter("/$volume/")}")
    }

    /** Deletes the cache copies made for the songs at [paths]. */
    suspend fun deleteImageFile(context: Context, paths: List<String?>) {
        withContext(Dispatchers.IO) {
            paths.filterNotNull().forEach { File(context.cacheDir, File(it).name).delete() }
        }
    }
}
