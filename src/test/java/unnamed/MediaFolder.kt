/*
 * Turns off jaudiotagger's logging, points MediaLibraryProvider at the root folder through a
 * system property and registers it under the media authority, all in init. Songs written
 * afterwards are then served from that folder. song writes a PCM WAV header and silent samples,
 * tags the file with jaudiotagger and sets its modification time. close clears the property.
 */
package unnamed

import android.provider.MediaStore
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.logging.Level
import java.util.logging.Logger
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.robolectric.Robolectric
import stubs.media.MediaLibraryProvider

/**
 * A folder of small tagged WAV files that MediaLibraryProvider serves as the device's media library
 * for the authority "media".
 */
class MediaFolder(private val root: File) {

    init {
        taggerLog.level = Level.OFF
        System.setProperty(MediaLibraryProvider.ROOT_PROPERTY, root.path)
        Robolectric.buildContentProvider(MediaLibraryProvider::class.java).create(MediaStore.AUTHORITY)
    }

    /** Writes [seconds] of silence (8 kHz, 16 bit, mono) and tags it; [modified] is the file time in s. */
    fun song(
        path: String, title: String, artist: String, album: String, genre: String = "",
        track: Int = 0, year: Int = 0, seconds: Int = 1, modified: Long = 1_700_000_000L
    ): File {
        val file = File(root, path)
        file.parentFile.mkdirs()
        // There are 8000 samples per second at 2 bytes each, so 2 seconds gives 32000 bytes, which
        // reads back as a 2000 ms duration.
        val dataLength = 8000 * 2 * seconds
        DataOutputStream(FileOutputStream(file)).use { out ->
            out.writeBytes("RIFF"); out.writeInt(Integer.reverseBytes(36 + dataLength)); out.writeBytes("WAVE")
            out.writeBytes("fmt "); out.writeInt(Integer.reverseBytes(16))
            out.writeShort(java.lang.Short.reverseBytes(1).toInt()); out.writeShort(java.lang.Short.reverseBytes(1).toInt())
            // The byte rate is 8000 samples times 2 bytes, which is 16000. The block align is 2
            // and the sample size is 16 bits.
            out.writeInt(Integer.reverseBytes(8000)); out.writeInt(Integer.reverseBytes(16000))
            out.writeShort(java.lang.Short.reverseBytes(2).toInt()); out.writeShort(java.lang.Short.reverseBytes(16).toInt())
            out.writeBytes("data"); out.writeInt(Integer.reverseBytes(dataLength)); out.write(ByteArray(dataLength))
        }
        val audio = AudioFileIO.read(file)
        val tag = audio.tagOrCreateAndSetDefault
        tag.setField(FieldKey.TITLE, title)
        tag.setField(FieldKey.ARTIST, artist)
        tag.setField(FieldKey.ALBUM, album)
        if (genre.isNotEmpty()) tag.setField(FieldKey.GENRE, genre)
        if (track > 0) tag.setField(FieldKey.TRACK, track.toString())
        if (year > 0) tag.setField(FieldKey.YEAR, year.toString())
        audio.commit()
        // modified is in seconds, while setLastModified takes milliseconds.
        file.setLastModified(modified * 1000)
        return file
    }

    fun close() {
        System.clearProperty(MediaLibraryProvider.ROOT_PROPERTY)
    }

    private companion object {
        val taggerLog: Logger = Logger.getLogger("org.jaudiotagger")
    }
}
