/*
 * Serves the media library and the web player's own files over HTTP by overriding NanoHTTPD's
 * serve callback. serve turns away every method other than GET and HEAD, then routes by path. The
 * song list is read from MediaStore page by page into one JSON array, a song id is looked up for
 * its file path and MIME type, and any other path is mapped into the textures directory. Both
 * kinds of file go through send, which answers with the whole file or one byte range. An exception
 * raised while answering becomes a 500 response that carries the exception's text.
 */
package unnamed

import android.content.Context
import android.provider.MediaStore
import fi.iki.elonen.NanoHTTPD
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.net.URLConnection

/**
 * The web player's HTTP server (ServiceWebPlayer starts and stops it) on port [PORT]. It answers GET and HEAD:
 * - `/songs`: the songs of the media library as a JSON array of {id, title, artist, album, duration};
 * - `/songs/<id>`: the audio file of that song (one byte range when the request asks for it);
 * - any other path: the file of that name in the textures directory (the web player's files that
 *   WebPlayer copies there); `/` gives its index page: index.html, else its first HTML file.
 */
class WebServer(private val context: Context) : NanoHTTPD(PORT) {

    /**
     * Stays null until setTexturesDirectory is called; while it is null, every path outside /songs
     * answers 404.
     */
    private var texturesDirectory: File? = null

    /** The directory whose files the server sends. */
    fun setTexturesDirectory(path: String) {
        texturesDirectory = File(path)
    }

    override fun serve(session: IHTTPSession): Response {
        // Other methods get 405 with an empty body before the path is read.
        if (session.method != Method.GET && session.method != Method.HEAD) {
            return newFixedLengthResponse(Response.Status.METHOD_NOT_ALLOWED, MIME_PLAINTEXT, "")
        }
        val path = session.uri
        return try {
            when {
                // Exact match only; "/songs/" with nothing after it goes to song with an empty id,
                // which is not a number, so the answer is 404.
                path == SONGS -> songList()
                // Cuts off "/songs/", so "/songs/42" passes "42"; the Range header is read under
                // its lower-case name, the form in which NanoHTTPD keys request headers.
                path.startsWith("$SONGS/") -> song(path.substring(SONGS.length + 1), session.headers["range"])
                else -> file(path)
            }
        } catch (e: Exception) {
            Logger.log(e)
            // The body is the exception's toString, that is, its class name and message.
            newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString())
        }
    }

    private fun songList(): Response {
        val songs = JSONArray()
        var offset = 0
        // A page with fewer than PAGE rows ends the loop, so pages of 500, 500 and 200 rows take
        // three queries at offsets 0, 500 and 1000.
        while (true) {
            // A null cursor ends the loop, and the songs gathered up to that point are still sent.
            val cursor = MusicUtils.queryAudio(
                context.contentResolver, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE, true, PAGE, offset
            ) ?: break
            // use closes the cursor once its rows are copied and yields this page's row count;
            // columns are read by their position in SONG_COLUMNS.
            val count = cursor.use {
                while (it.moveToNext()) {
                    songs.put(
                        JSONObject()
                            .put("id", it.getLong(0))
                            .put("title", it.getString(1))
                            .put("artist", it.getString(2))
                            .put("album", it.getString(3))
                            .put("duration", it.getLong(4))
                    )
                }
                it.count
            }
            if (count < PAGE) break
            offset += PAGE
        }
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", songs.toString())
    }

    private fun song(id: String, range: String?): Response {
        // A non-numeric id skips the query and leaves cursor null, which gives 404; the id goes in
        // as a bound argument rather than into the selection text.
        val cursor = id.toLongOrNull()?.let {
            MusicUtils.queryAudio(
                context.contentResolver, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, FILE_COLUMNS,
                MediaStore.Audio.Media._ID + " = ?", arrayOf(it.toString()), MediaStore.Audio.Media._ID, true, 1, 0
            )
        }
        val (file, mime) = cursor?.use {
            if (it.moveToFirst()) File(it.getString(0)) to (it.getString(1) ?: "audio/*") else null
        } ?: return notFound()
        // A path from the library whose file is gone or is not a regular file answers 404.
        if (!file.isFile) return notFound()
        return send(file, mime, range)
    }

    private fun file(path: String): Response {
        // Made canonical so that the containment check below compares resolved paths.
        val directory = texturesDirectory?.canonicalFile ?: return notFound()
        // "/" asks for the index page; any other path is resolved under the directory and made
        // canonical, so "/../x" resolves to a file outside it.
        val file = if (path == "/") indexOf(directory) ?: return notFound() else File(directory, path).canonicalFile
        // The resolved path must start with the directory path plus a separator, so a path that
        // leaves the directory through ".." or links answers 404, and so does the directory
        // itself.
        if (!file.isFile || !file.path.startsWith(directory.path + File.separator)) return notFound()
        // These files are always sent whole; the Range header is read only for songs.
        return send(file, contentType(file), null)
    }

    private fun indexOf(directory: File): File? {
        val index = File(directory, "index.html")
        if (index.isFile) return index
        // Sorting by name makes the choice independent of listing order; an unreadable directory
        // gives a null listing and so a 404.
        return directory.listFiles()?.sortedBy { it.name }
            ?.firstOrNull { it.isFile && contentType(it) == MIME_HTML }
    }

    /** From the file's name, else from its first bytes. */
    private fun contentType(file: File): String {
        // NanoHTTPD maps by file extension and answers application/octet-stream for unknown ones,
        // which is the cue to look at the content.
        val byName = getMimeTypeForFile(file.name)
        if (byName != "application/octet-stream") return byName
        // The buffered stream supports mark and reset, which guessContentTypeFromStream needs in
        // order to peek at the first bytes; content it cannot recognise keeps
        // application/octet-stream.
        return BufferedInputStream(FileInputStream(file)).use { URLConnection.guessContentTypeFromStream(it) }
            ?: byName
    }

    /** The whole file, or the one byte range "bytes=first-last" (either end may be left out). */
    private fun send(file: File, mime: String, range: String?): Response {
        val length = file.length()
        // The trimmed header must match the whole pattern; a list of ranges or another unit does
        // not match, and the whole file is sent with 200.
        val match = range?.let { RANGE.matchEntire(it.trim()) }
        val response = if (match == null) {
            newFixedLengthResponse(Response.Status.OK, mime, FileInputStream(file), length)
        } else {
            val first = match.groupValues[1].toLongOrNull()
            val last = match.groupValues[2].toLongOrNull()
            // A suffix such as "bytes=-500" on a 2000-byte file starts at 1500; a suffix longer
            // than the file starts at 0.
            val start = first ?: (length - (last ?: 0)).coerceAtLeast(0)
            // An open end or a suffix runs to the last byte, and a larger end is cut to length -
            // 1: "bytes=100-" on 2000 bytes gives 100-1999.
            val end = if (first == null || last == null) length - 1 else minOf(last, length - 1)
            // "bytes=-" gives start 2000 and "bytes=5000-" start 5000 against end 1999 on a
            // 2000-byte file, so both get 416 with the total length; on an empty file end is -1
            // and every range gets 416.
            if (start > end) {
                return newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "")
                    .apply { addHeader("Content-Range", "bytes */$length") }
            }
            val input = FileInputStream(file)
            var skipped = 0L
            // skip may pass fewer bytes than asked for, so it is repeated until start bytes have
            // been passed.
            while (skipped < start) skipped += input.skip(start - skipped)
            // Both ends count, so the range 100-1999 sends 1900 bytes.
            newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mime, input, end - start + 1)
                .apply { addHeader("Content-Range", "bytes $start-$end/$length") }
        }
        // Sent with whole and partial answers alike, so clients learn that they may ask for
        // ranges.
        response.addHeader("Accept-Ranges", "bytes")
        return response
    }

    private fun notFound(): Response = newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "")

    companion object {
        const val PORT = 7077
        private const val SONGS = "/songs"
        private const val PAGE = 500
        // Both numbers may be empty, so "bytes=-" matches too, and send then answers it with 416.
        private val RANGE = Regex("bytes=(\\d*)-(\\d*)")
        private val SONG_COLUMNS = arrayOf(
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION
        )
        @Suppress("DEPRECATION")
        private val FILE_COLUMNS = arrayOf(MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.MIME_TYPE)
    }
}
