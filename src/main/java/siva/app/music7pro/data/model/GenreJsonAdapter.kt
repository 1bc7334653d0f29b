/*
 * Converts Genre to and from JSON objects with the keys id, name, albumId, artistId and audioId.
 * fromJson accepts the keys in any order and records which ones it saw in a bitmask. It then calls
 * the plain constructor when all five were present, or Kotlin's defaults constructor otherwise, so
 * missing keys take the defaults declared in Genre. toJson always writes all five keys in a fixed
 * order.
 */
package siva.app.music7pro.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenreJsonAdapter(moshi: Moshi) : JsonAdapter<Genre>() {
    /**
     * Key order here sets the indexes that selectName returns, which the when branches below match
     * on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "albumId", "artistId", "audioId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "artistId")

    @Volatile
    private var constructorRef: Constructor<Genre>? = null

    override fun fromJson(reader: JsonReader): Genre {
        reader.beginObject()

        // Starts with every bit set, and each key read clears its own bit (id is bit 0 through
        // audioId bit 4), so a bit still set later means "use the default". The 0 and null
        // starting values are only placeholders that the defaults constructor overrides.
        var i = -1
        var id: Long? = 0L
        var name: String? = null
        var albumId: Long? = 0L
        var artistId: Int? = 0
        var audioId: Int? = 0

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here rather than replaced by the default.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                    i = i and 0xFFFFFFFE.toInt() // Clear the first bit
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                    i = i and 0xFFFFFFFD.toInt() // Clear the second bit
                }
                2 -> {
                    albumId = longAdapter.fromJson(reader)
                    if (albumId == null) throw Util.unexpectedNull("albumId", "albumId", reader)
                    i = i and 0xFFFFFFFB.toInt() // Clear the third bit
                }
                3 -> {
                    artistId = intAdapter.fromJson(reader)
                    if (artistId == null) throw Util.unexpectedNull("artistId", "artistId", reader)
                    i = i and 0xFFFFFFF7.toInt() // Clear the fourth bit
                }
                4 -> {
                    audioId = intAdapter.fromJson(reader)
                    if (audioId == null) throw Util.unexpectedNull("audioId", "audioId", reader)
                    i = i and 0xFFFFFFEF.toInt() // Clear the fifth bit
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Seeing all five keys clears only the low five bits, so -1 becomes 0xFFFFFFE0. With only
        // id and name present, i is 0xFFFFFFFC and the else branch runs instead.
        return if (i == 0xFFFFFFE0.toInt()) {
            // No defaults needed - all 5 parameters were provided
            Genre(
                id = id!!,
                name = name as String,
                albumId = albumId!!,
                artistId = artistId!!,
                audioId = audioId!!
            )
        } else {
            val localConstructor: Constructor<Genre> = constructorRef ?: Genre::class.java.getDeclaredConstructor(
                java.lang.Long.TYPE,  // id
                String::class.java,   // name
                java.lang.Long.TYPE,  // albumId
                Integer.TYPE,         // artistId
                Integer.TYPE,         // audioId
                Integer.TYPE,         // mask (first bitmask)
                Util.DEFAULT_CONSTRUCTOR_MARKER // DefaultConstructorMarker
            ).also { constructorRef = it }

            // The mask i tells the constructor which arguments to replace. In the id-and-name
            // example bits 2 to 4 are set, so albumId, artistId and audioId become -1 while the id
            // and name that were read are kept. The trailing null fills the marker parameter.
            localConstructor.newInstance(id, name, albumId, artistId, audioId, i, null)
        }
    }

    /**
     * Default values are written too, so even a default Genre produces every key.
     */
    override fun toJson(writer: JsonWriter, value: Genre?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("albumId")
        longAdapter.toJson(writer, value.albumId)

        writer.name("artistId")
        intAdapter.toJson(writer, value.artistId)

        writer.name("audioId")
        intAdapter.toJson(writer, value.audioId)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 27 is the exact length of "GeneratedJsonAdapter(Genre)".
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Genre").append(')')
        }
    }
}
