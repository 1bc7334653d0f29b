package unnamed

import android.content.Context
import java.io.File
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

    /** Writes the request into the songs' files. */
    suspend fun writeTags(context: Context, request: TagWriteRequest) {
        val copies = writeTagsCollect(context, request)
        withContext(Dispatchers.IO) {
            request.paths.orEmpty().zip(copies).forEach { (path, copy) ->
                copy.copyTo(File(path), overwrite = true)
                copy.delete()
            }
        }
    }

    /** Deletes the cache copies made for the songs at [paths]. */
    suspend fun deleteImageFile(context: Context, paths: List<String?>) {
        withContext(Dispatchers.IO) {
            paths.filterNotNull().forEach { File(context.cacheDir, File(it).name).delete() }
        }
    }
}
