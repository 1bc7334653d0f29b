/*
 * Applies a TagWriteRequest's field edits and cover-art change to cache copies of each audio file,
 * leaving the originals as they were, and returns the copies it wrote. The bitmap is compressed
 * once into a temp JPEG, and that artwork is used for every file. A failure on one file is printed
 * and that file is skipped.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.audio.exceptions.CannotReadException
import org.jaudiotagger.audio.exceptions.CannotWriteException
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException
import org.jaudiotagger.tag.TagException
import org.jaudiotagger.tag.images.AndroidArtwork

/**
 * The scope parameter is not used.
 */
class WriteTagsToFilesSuspend(
    val request: TagWriteRequest,
    val context: Context
) : suspend (CoroutineScope) -> List<File> {

    override suspend fun invoke(scope: CoroutineScope): List<File> {
        val resultList = mutableListOf<File>()

        try {
            // These flags are read once after the loop, so the MusicUtils call runs at most once,
            // however many files changed.
            var
                    hasCoverArt = false
            var
                    removeCoverArt = false
            val cover = request.coverArt
            val bitmap = cover?.bitmap

            var tempFile: File? = null
            var newArtwork: AndroidArtwork? = null

            // Convert bitmap to temp artwork file
            if (bitmap != null) {
                // If compression fails, newArtwork stays null and the files keep their existing
                // artwork.
                try {
                    tempFile = MusicUtils.instance.newTempFile(context).canonicalFile
                    tempFile.outputStream().use { output ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                    }
                    newArtwork = AndroidArtwork.createArtworkFromFile(tempFile)
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }

            // If paths is null, the outer catch prints the error and an empty list is returned.
            request.paths!!.forEach { path ->
                try {
                    val original = File(path)
                    val copy = File(context.cacheDir, original.name)

                    // Copy original to cache
                    original.inputStream().use { input ->
                        copy.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }

                    val audioFile = AudioFileIO.read(copy)
                    val tag = audioFile.tagOrCreateAndSetDefault

                    // Apply fields
                    request.fields?.forEach { (key, value) ->
                        try {
                            // Each field is set on its own, so one bad key does not stop the
                            // others.
                            tag.setField(key, value)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Replace or remove artwork
                    if (cover != null) {
                        // A cover with a null bitmap means the artwork is removed. A null cover
                        // leaves the artwork untouched.
                        if (cover.bitmap == null) {
                            tag.deleteArtworkField()
                            removeCoverArt = true

                        } else if (newArtwork != null) {
                            tag.deleteArtworkField()
                            tag.setField(newArtwork)
                            hasCoverArt = true
                        }
                    }
                    audioFile.commit()

                    // Only committed copies are returned. For example, with three paths and one
                    // unreadable file, two are returned.
                    resultList += copy
                } catch (e: CannotReadException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: CannotWriteException) {
                    e.printStackTrace()
                } catch (e: TagException) {
                    e.printStackTrace()
                } catch (e: ReadOnlyFileException) {
                    e.printStackTrace()
                } catch (e: InvalidAudioFrameException) {
                    e.printStackTrace()
                }
            }

            if (hasCoverArt) {
                // tempFile is non-null here because hasCoverArt is only set when newArtwork was
                // built from it.
                MusicUtils.instance.updateAudioTitle(context, cover!!.id, tempFile!!.path)
            } else if (removeCoverArt) {
                MusicUtils.instance.deleteAudioEntry(context, cover!!.id)
            }
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so it still propagates. Any other error returns the copies
            // collected so far.
            if (throwable is CancellationException) throw throwable
            throwable.printStackTrace()
        }

        return resultList
    }
}
