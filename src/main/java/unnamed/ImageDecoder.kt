package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.util.Locale
import java.util.concurrent.Executors

/** Album art of the media library as bitmaps and uris, and durations as text. */
object ImageDecoder {

    private val artworkExecutor = Executors.newCachedThreadPool()

    /** Uri of the album art of [albumId] in the media library. */
    @JvmStatic
    fun albumArtUri(albumId: Long): Uri = MusicUtils.buildAlbumArtUri(albumId)

    /** Decodes the album art of [albumId], or null when the album has none. */
    @JvmStatic
    fun loadBitmap(context: Context, albumId: Long): Bitmap? =
        try {
            context.contentResolver.openInputStream(albumArtUri(albumId))?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }

    /** Decodes the image at [uri] (null when there is none) and hands it to [onLoaded] before returning. */
    @JvmStatic
    fun loadBitmap(context: Context, uri: Uri?, onLoaded: (Bitmap?) -> Unit) {
        val bitmap = try {
            uri?.let { context.contentResolver.openInputStream(it)?.use { stream -> BitmapFactory.decodeStream(stream) } }
        } catch (e: Exception) {
            null
        }
        onLoaded(bitmap)
    }

    /**
     * Hands the album art of [albumId] (null when there is none) to [onLoaded]: on a background
     * thread when [async], else before returning.
     */
    @JvmStatic
    fun loadArtwork(albumId: Long, context: Context, async: Boolean, onLoaded: (Bitmap?) -> Unit) {
        if (async) artworkExecutor.execute { onLoaded(loadBitmap(context, albumId)) }
        else onLoaded(loadBitmap(context, albumId))
    }

    /**
     * [time] as "m:ss", or "h:mm:ss" from one hour on; [time] is in seconds when [inSeconds], else in
     * milliseconds. [padMinutes] writes the minutes with two digits.
     */
    @JvmStatic
    fun formatDuration(time: Long, inSeconds: Boolean, padMinutes: Boolean): String {
        val total = if (inSeconds) time else time / 1000
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val seconds = total % 60
        return when {
            hours > 0 -> String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
            padMinutes -> String.format(Locale.US, "%02d:%02d", minutes, seconds)
            else -> String.format(Locale.US, "%d:%02d", minutes, seconds)
        }
    }
}

/** Puts the album art that [ImageDecoder.loadArtwork] loaded into the song's media session metadata. */
class ArtworkLoadCallback(
    private val builder: android.support.v4.media.MediaMetadataCompat.Builder
) : (Bitmap?) -> Unit {
    override fun invoke(art: Bitmap?) {
        if (art != null) {
            builder.putBitmap(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ALBUM_ART, art)
        }
    }
}
