/*
 * Converts Folder objects to and from JSON objects with Moshi. While reading, fromJson clears one
 * mask bit for each known key. When all four keys are present, it builds the Folder directly.
 * Otherwise it uses the cached reflective defaults constructor, so missing keys get Folder's
 * defaults. toJson always writes every field.
 */
package siva.app.music7pro.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FolderJsonAdapter(moshi: Moshi) : JsonAdapter<Folder>() {
    /**
     * The position of each name here is the index that selectName returns to the when in fromJson.
     */
    private val options = JsonReader.Options.of("name", "path", "songsCount", "foldersCount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "songsCount")

    @Volatile
    private var constructorRef: Constructor<Folder>? = null

    override fun fromJson(reader: JsonReader): Folder {
        var name: String? = null
        var path: String? = null
        var songsCount = 0
        var foldersCount = 0
        // Four tracked bits, one for each property, all set at the start.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws rather than counting as a missing key.
                0 -> { name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader); mask = mask and 0xfffffffe.toInt() }
                1 -> { path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader); mask = mask and 0xfffffffd.toInt() }
                2 -> { songsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("songsCount", "songsCount", reader); mask = mask and 0xfffffffb.toInt() }
                3 -> { foldersCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("foldersCount", "foldersCount", reader); mask = mask and 0xfffffff7.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Every property read clears its bit; any bit left set falls back to the constructor default.
        return if (mask == -16) {
            // -16 means bits 0 to 3 are all cleared. The casts of name and path hold because each
            // bit is cleared only after a non-null read.
            Folder(
                name = name as String,
                path = path as String,
                songsCount = songsCount,
                foldersCount = foldersCount
            )
        } else {
            // The four properties are followed by the mask and the constructor marker.
            val localConstructor = constructorRef ?: Folder::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // For {"path":"/a"} the mask is -3. The set bits give name "" and both counts 0.
            localConstructor.newInstance(name, path, songsCount, foldersCount, mask, null)
        }
    }

    /**
     * A null Folder throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Folder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("path"); stringAdapter.toJson(writer, value.path)
        writer.name("songsCount"); intAdapter.toJson(writer, value.songsCount)
        writer.name("foldersCount"); intAdapter.toJson(writer, value.foldersCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Folder)"
}
