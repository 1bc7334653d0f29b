/*
 * Moshi adapter that reads and writes AnimBG as a JSON object with five named properties. fromJson
 * walks the object once, matching names through options, keeping values in nullable locals and
 * skipping unlisted names. Only colors has a default, so mask0 records only whether colors
 * appeared. If it did, the plain constructor is called; otherwise the default-arguments
 * constructor, found by reflection once and cached in constructorRef, supplies a new empty list. A
 * missing id, pos, primaryColor or secondaryColor throws missingProperty either way.
 */
package siva.app.music7pro.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AnimBGJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnimBG>() {
  /**
   * selectName returns 0 for id through 4 for colors, or -1 for an unlisted name, matching the
   * when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "pos", "primaryColor",
      "secondaryColor", "colors")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pos")

  /**
   * Reads and writes colors as a JSON array of boxed Int values.
   */
  private val colorsAdapter: JsonAdapter<MutableList<Int>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType),
      emptySet(), "colors")

  @Volatile
  private var constructorRef: Constructor<AnimBG>? = null

  override fun fromJson(reader: JsonReader): AnimBG {
    var id: String? = null
    var pos: Int? = null
    var primaryColor: Int? = null
    var secondaryColor: Int? = null
    var colors: MutableList<Int>? = null
    // A cleared bit marks a defaulted parameter that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        // An explicit null throws unexpectedNull here; an absent pos is caught after the loop by
        // missingProperty.
        1 -> pos = intAdapter.fromJson(reader) ?: throw unexpectedNull("pos", "pos", reader)
        2 -> primaryColor = intAdapter.fromJson(reader) ?: throw unexpectedNull("primaryColor",
            "primaryColor", reader)
        3 -> secondaryColor = intAdapter.fromJson(reader) ?: throw unexpectedNull("secondaryColor",
            "secondaryColor", reader)
        4 -> {
          colors = colorsAdapter.fromJson(reader) ?: throw unexpectedNull("colors", "colors",
              reader)
          // 0x10 is bit 4, the index of colors among the constructor parameters.
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -17 is -1 with only 0x10 cleared, meaning colors appeared and holds a non-null list.
    if (mask0 == -17) {
      // The defaulted parameter was present
      return AnimBG(
          id = id ?: throw missingProperty("id", "id", reader),
          pos = pos ?: throw missingProperty("pos", "pos", reader),
          primaryColor = primaryColor ?: throw missingProperty("primaryColor", "primaryColor", reader),
          secondaryColor = secondaryColor ?: throw missingProperty("secondaryColor", "secondaryColor",
              reader),
          colors = colors as MutableList<Int>
      )
    } else {
      // The synthetic default-arguments constructor fills in the missing colors
      val localConstructor: Constructor<AnimBG> = this.constructorRef
          ?: AnimBG::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, MutableList::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Example: JSON without colors leaves mask0 = -1, so the null passed for colors is replaced
      // by the default new empty list; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          pos ?: throw missingProperty("pos", "pos", reader),
          primaryColor ?: throw missingProperty("primaryColor", "primaryColor", reader),
          secondaryColor ?: throw missingProperty("secondaryColor", "secondaryColor", reader),
          colors,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AnimBG?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("pos")
    intAdapter.toJson(writer, value.pos)
    writer.name("primaryColor")
    intAdapter.toJson(writer, value.primaryColor)
    writer.name("secondaryColor")
    intAdapter.toJson(writer, value.secondaryColor)
    writer.name("colors")
    // colors is always written, so an empty list appears as an empty JSON array.
    colorsAdapter.toJson(writer, value.colors)
    writer.endObject()
  }

  /**
   * 28 is the exact length of "GeneratedJsonAdapter(AnimBG)".
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("AnimBG").append(')')
    }
}
