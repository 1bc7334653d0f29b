/*
 * Reads and writes LibraryCarouselItem as a JSON object with the keys name, icon and
 * songsCategory. name is optional and falls back to its declared default, while icon and
 * songsCategory are required: a missing one fails after the object has been read, and a JSON null
 * fails at once. Only the name key is tracked in the bitmask, and that bitmask picks between the
 * plain constructor and the defaults constructor.
 */
package siva.app.music7pro.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ListType
import com.squareup.moshi.internal.Util

class LibraryCarouselItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<LibraryCarouselItem>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "icon", "songsCategory")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "icon")

    /**
     * ListType values are converted by whatever adapter this Moshi instance supplies for that
     * type.
     */
    private val songsCategoryAdapter: JsonAdapter<ListType> =
        moshi.adapter(ListType::class.java, emptySet(), "songsCategory")

    @Volatile
    private var constructorRef: Constructor<LibraryCarouselItem>? = null

    override fun fromJson(reader: JsonReader): LibraryCarouselItem {
        reader.beginObject()
        // Only bit 0 is ever cleared, when name is read; icon and songsCategory have no defaults
        // and so get no bit.
        var i = -1
        var name: String? = null
        var icon: Int? = null
        var songsCategory: ListType? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    i = i and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    // No bit is cleared here; whether icon was present is checked later through
                    // its null state.
                    icon = intAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }
                }

                2 -> {
                    songsCategory = songsCategoryAdapter.fromJson(reader)
                    if (songsCategory == null) {
                        throw Util.unexpectedNull("songsCategory", "songsCategory", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFE means name was read. Both paths check the required fields only after
        // endObject, so an error is raised only once the whole object has been consumed.
        return if (i == 0xFFFFFFFE.toInt()) {
            LibraryCarouselItem(
                name = name as String,
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                songsCategory = songsCategory
                    ?: throw Util.missingProperty("songsCategory", "songsCategory", reader)
            )
        } else {
            val localConstructor: Constructor<LibraryCarouselItem> =
                constructorRef ?: LibraryCarouselItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE,
                    ListType::class.java,
                    java.lang.Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Reached when name was absent, so i is still -1 and bit 0 makes the constructor
            // substitute an empty name for the null passed in. The other set bits match no
            // parameter with a default.
            localConstructor.newInstance(
                name,
                icon ?: throw Util.missingProperty("icon", "icon", reader),
                songsCategory ?: throw Util.missingProperty(
                    "songsCategory",
                    "songsCategory",
                    reader
                ),
                i,
                null
            )
        }
    }

    /**
     * All three keys are always written, including an empty name.
     */
    override fun toJson(writer: JsonWriter, value: LibraryCarouselItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("icon")
        intAdapter.toJson(writer, value.icon)

        writer.name("songsCategory")
        songsCategoryAdapter.toJson(writer, value.songsCategory)

        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length of "GeneratedJsonAdapter(LibraryCarouselItem)".
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("LibraryCarouselItem").append(')')
        }
    }
}
