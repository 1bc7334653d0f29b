/*
 * Converts PlaylistSong to and from JSON with Moshi. fromJson streams the object's keys and
 * decodes each value with one of three shared primitive adapters. It also records in a bit mask
 * which defaulted properties appeared. The object is then built either through the plain
 * constructor or through a cached reflective handle on Kotlin's defaults constructor. toJson
 * writes all eight properties in a fixed order, so reading its output back takes the
 * plain-constructor path.
 */
package siva.app.music7pro.mvvm.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

class PlaylistSongJsonAdapter(moshi: Moshi) : JsonAdapter<PlaylistSong>() {
    /**
     * An option's index is the branch number in fromJson. The key for serialNumber is sn, and the
     * other keys follow property names rather than Room column names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sn", "playlistId", "songId", "position",
        "tmp", "playCount", "dateText", "dateValue")

    /**
     * This one adapter serves every Long property, not just sn.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, kotlin.collections.emptySet(),
        "sn")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            kotlin.collections.emptySet(), "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "tmp")

    /**
     * Holds the defaults constructor after the first reflective lookup; it is volatile so a
     * reference set by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<PlaylistSong>? = null

    /**
     * Only playlistId and songId are required. A JSON null for any known key throws
     * unexpectedNull, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PlaylistSong {
        // The result numbers do not follow parameter order: result2 is position, result3 is
        // songId, result5 is dateText and result6 is playCount.
        var result0: Long? = 0L
        var result2: Int? = 0
        // Bit i stands for constructor parameter i: 0 serialNumber, 1 playlistId, 2 songId, 3
        // position, 4 tmp, 5 playCount, 6 dateText, 7 dateValue. All bits start set, which means
        // use the default.
        var mask0 = -1
        var result1: Long? = null
        var result3: Long? = null
        var result4: String? = null
        var result5: String? = null
        var result6: Long? = 0L
        var result7: Long? = 0L
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sn",
                    "sn", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                // Required properties clear no mask bit; if one is absent, that is caught after
                // the loop.
                1 -> result1 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playlistId",
                    "playlistId", reader)
                2 -> result3 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("songId",
                    "songId", reader)
                3 -> {
                    result2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                    "position", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    result4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tmp",
                    "tmp", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    result6 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playCount",
                    "playCount", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    result5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateText",
                    "dateText", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    result7 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateValue",
                    "dateValue", reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present in the JSON
        return if (mask0 == 0xffffff06.toInt()) {
            val serialNumber: Long = result0 as Long
            PlaylistSong(
                serialNumber,
                result1 ?: throw Util.missingProperty("playlistId", "playlistId", reader),
                result3 ?: throw Util.missingProperty("songId", "songId", reader),
                result2 as Int,
                result4 as String,
                result6 as Long,
                result5 as String,
                result7 as Long
            )
        } else {
            // Synthetic defaults constructor: fills in the properties whose mask bit is still set
            val localConstructor = constructorRef ?:
                PlaylistSong::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                    String::class.java, Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored so that later reads skip getDeclaredConstructor.
                constructorRef = it
            }
            // Absent defaulted properties still pass placeholders such as 0L or null, which the
            // constructor ignores because their bits are set. For example, input holding only
            // playlistId and songId leaves mask at -1, so all six defaults apply, including fresh
            // dates.
            localConstructor.newInstance(
                result0, result1 ?: throw Util.missingProperty("playlistId", "playlistId", reader),
                result3 ?: throw Util.missingProperty("songId", "songId", reader), result2,
                result4, result6, result5, result7, mask0, null)
        }
    }

    /**
     * A null value throws here. Otherwise every property, sn included, is written whatever its
     * value.
     */
    override fun toJson(writer: JsonWriter, value: PlaylistSong?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sn")
        longAdapter.toJson(writer, value.serialNumber)
        writer.name("playlistId")
        longAdapter.toJson(writer, value.playlistId)
        writer.name("songId")
        longAdapter.toJson(writer, value.songId)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("tmp")
        stringAdapter.toJson(writer, value.tmp)
        writer.name("playCount")
        longAdapter.toJson(writer, value.playCount)
        writer.name("dateText")
        stringAdapter.toJson(writer, value.dateText)
        writer.name("dateValue")
        longAdapter.toJson(writer, value.dateValue)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of GeneratedJsonAdapter(PlaylistSong): 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("PlaylistSong").append(')')
        }
}
