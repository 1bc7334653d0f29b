package unnamed

import android.content.ContentUris
import android.net.Uri

/** Library helpers shared by the screens, the player and the service. */
object MusicUtils {
    private val albumArtBase: Uri = Uri.parse("content://media/external/audio/albumart")

    @JvmStatic
    val instance: MusicUtils
        get() = this

    fun buildAlbumArtUri(albumId: Long): Uri = ContentUris.withAppendedId(albumArtBase, albumId)
}
