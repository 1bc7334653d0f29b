package unnamed

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle

/** Library helpers shared by the screens, the player and the service. */
object MusicUtils {
    private val albumArtBase: Uri = Uri.parse("content://media/external/audio/albumart")

    @JvmStatic
    val instance: MusicUtils
        get() = this

    fun buildAlbumArtUri(albumId: Long): Uri = ContentUris.withAppendedId(albumArtBase, albumId)

    /**
     * One page of a MediaStore query: [limit] rows from row [offset], sorted by [sortColumn].
     * From Android 8 the page goes as query arguments (Android 11 refuses LIMIT in the sort order).
     */
    fun queryAudio(
        resolver: ContentResolver, uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortColumn: String, ascending: Boolean, limit: Int, offset: Int
    ): Cursor? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val args = Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
                putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(sortColumn))
                putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    if (ascending) ContentResolver.QUERY_SORT_DIRECTION_ASCENDING
                    else ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )
                putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
            }
            return resolver.query(uri, projection, args, null)
        }
        // Older media providers read the page from the uri's limit parameter ("offset,count").
        val page = uri.buildUpon().appendQueryParameter("limit", "$offset,$limit").build()
        return resolver.query(page, projection, selection, selectionArgs, sortColumn + if (ascending) " ASC" else " DESC")
    }
}
