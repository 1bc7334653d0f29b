/*
 * Converts Artist objects to and from JSON objects with Moshi. fromJson records which keys it has
 * read in a bitmask. If all five keys were read, it calls the Artist constructor directly.
 * Otherwise it uses Kotlin's defaults constructor through reflection, so any absent key takes
 * Artist's own default. toJson always writes all five fields in the same order.
 */
package siva.app.music7pro.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArtistJsonAdapter(moshi: Moshi) : JsonAdapter<Artist>() {
    /**
     * Option indexes 0 to 4 match the when branches in fromJson. selectName returns -1 for any
     * other key, and that key is skipped.
     */
    private val options = JsonReader.Options.of("id", "artist", "noOfAlbums", "noOfSongs", "albumId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "artist")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "noOfAlbums")

    /**
     * Holds the defaults constructor after its first reflective lookup. It is volatile so that a
     * value stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<Artist>? = null

    override fun fromJson(reader: JsonReader): Artist {
        var id = 0L
        var artist: String? = null
        var noOfAlbums = 0
        var noOfSongs = 0
        var albumId = 0L
        // Bit n stays set until the key at option index n is read. Starting from -1 sets every
        // bit.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key throws instead of falling back to the default. A
                // repeated key overwrites the earlier value.
                0 -> { id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader); mask = mask and 0xfffffffe.toInt() }
                1 -> { artist = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("artist", "artist", reader); mask = mask and 0xfffffffd.toInt() }
                2 -> { noOfAlbums = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noOfAlbums", "noOfAlbums", reader); mask = mask and 0xfffffffb.toInt() }
                3 -> { noOfSongs = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noOfSongs", "noOfSongs", reader); mask = mask and 0xfffffff7.toInt() }
                4 -> { albumId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("albumId", "albumId", reader); mask = mask and 0xffffffef.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Every property read clears its bit; any bit left set falls back to the constructor default.
        return if (mask == -32) {
            // -32 is -1 with its low five bits cleared, which means all five keys were read. The
            // cast of artist holds because its bit is cleared only after a non-null read.
            Artist(
                id = id,
                artist = artist as String,
                noOfAlbums = noOfAlbums,
                noOfSongs = noOfSongs,
                albumId = albumId
            )
        } else {
            // The parameters are the five properties, then the Int mask and the marker that
            // Kotlin's defaults constructor takes.
            val localConstructor = constructorRef ?: Artist::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Wherever a bit is still set, the local value is ignored. For {"artist":"X"} the mask
            // is -3, so id and albumId become -1, not the local 0L.
            localConstructor.newInstance(id, artist, noOfAlbums, noOfSongs, albumId, mask, null)
        }
    }

    /**
     * A null Artist throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Artist?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); longAdapter.toJson(writer, value.id)
        writer.name("artist"); stringAdapter.toJson(writer, value.artist)
        writer.name("noOfAlbums"); intAdapter.toJson(writer, value.noOfAlbums)
        writer.name("noOfSongs"); intAdapter.toJson(writer, value.noOfSongs)
        writer.name("albumId"); longAdapter.toJson(writer, value.albumId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Artist)"
}
