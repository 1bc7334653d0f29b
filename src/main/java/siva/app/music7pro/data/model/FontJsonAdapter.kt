/*
 * Converts Font objects to and from JSON with Moshi. pos, name and resName have no defaults, so
 * fromJson throws when any of them is absent. Only id is tracked in the mask, and it falls back to
 * Font's default when missing. toJson always writes all four fields.
 */
package siva.app.music7pro.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FontJsonAdapter(moshi: Moshi) : JsonAdapter<Font>() {
    /**
     * Indexes 0 to 3 map to the when branches below. Unknown keys return -1 and are skipped.
     */
    private val options = JsonReader.Options.of("pos", "name", "resName", "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pos")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<Font>? = null

    override fun fromJson(reader: JsonReader): Font {
        // These locals are nullable so that an absent required key can be told apart from a real
        // value of zero.
        var pos: Int? = null
        var name: String? = null
        var resName: Int? = null
        var id: String? = null
        // Only bit 3, for id, is ever cleared, so after reading the mask is either -1 or -9.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required keys touch no mask bit. Their presence is checked later through null.
                0 -> { pos = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pos", "pos", reader) }
                1 -> { name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader) }
                2 -> { resName = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resName", "resName", reader) }
                3 -> { id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader); mask = mask and 0xfffffff7.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Only "id" has a default; a cleared bit means it was read from JSON.
        return if (mask == -9) {
            // -9 means id was read. Any missing required key throws missingProperty, which is
            // checked only after the whole object has been read.
            Font(
                pos = pos ?: throw Util.missingProperty("pos", "pos", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                resName = resName ?: throw Util.missingProperty("resName", "resName", reader),
                id = id as String
            )
        } else {
            val localConstructor = constructorRef ?: Font::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // This path is reached only when id was absent. Passing id as null with bit 3 set lets
            // Font supply its default id.
            localConstructor.newInstance(
                pos ?: throw Util.missingProperty("pos", "pos", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                resName ?: throw Util.missingProperty("resName", "resName", reader),
                id,
                mask,
                null
            )
        }
    }

    /**
     * A null Font throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Font?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pos"); intAdapter.toJson(writer, value.pos)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("resName"); intAdapter.toJson(writer, value.resName)
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Font)"
}
