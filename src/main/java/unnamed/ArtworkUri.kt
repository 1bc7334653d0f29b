package unnamed

import android.net.Uri

/** The album art Uri of an album id, as the song lists load it. */
object ArtworkUri {
    @JvmStatic
    fun fromAlbumId(albumId: Long): Uri = MusicUtils.buildAlbumArtUri(albumId)
}

/** The album art Uri of this album id. */
val Long.artworkUri: Uri
    get() = ArtworkUri.fromAlbumId(this)
