package siva.app.music7pro.mvvm.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Converts PlaylistName to and from JSON under the keys sn, playlistId, name, isLegacy, dateText
 * and dateValue. The JSON key is playlistId even though the database column is "id". fromJson
 * fills nullable locals and clears mask bits for defaulted keys. It then builds the object
 * directly or through the reflective defaults constructor. toJson always emits all six keys.
 */
public class PlaylistNameJsonAdapter(moshi: Moshi) : JsonAdapter<PlaylistName>() {
  /**
   * The position of each name is the index selectName returns, and the when branches in fromJson
   * depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sn", "playlistId", "name", "isLegacy",
      "dateText", "dateValue")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "sn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isLegacy")

  @Volatile
  private var constructorRef: Constructor<PlaylistName>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PlaylistName").append(')')
  }

  public override fun fromJson(reader: JsonReader): PlaylistName {
    var sn: Long? = 0L
    var playlistId: Long? = null
    var name: String? = null
    var isLegacy: Boolean? = false
    var dateText: String? = null
    var dateValue: Long? = 0L
    // Every bit starts set, meaning "use the default". The branches for sn (bit 0), isLegacy (3),
    // dateText (4) and dateValue (5) clear their bits. playlistId and name are required and never
    // touch the mask.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // sn
          sn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sn", "sn", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // playlistId
          playlistId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playlistId",
              "playlistId", reader)
        }
        2 -> {
          // name
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        // Note the jump from bit 0 to bit 3: bits follow constructor parameter positions, and
        // parameters 1 and 2 have no default.
        3 -> {
          // isLegacy
          isLegacy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLegacy",
              "isLegacy", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // dateText
          dateText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateText",
              "dateText", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          // dateValue
          dateValue = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateValue",
              "dateValue", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned for the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check succeeds only when all four defaulted keys were present. For example,
    // {"playlistId":3,"name":"Road"} leaves the mask at -1, so the reflective branch builds the
    // object with sn 0, isLegacy false, and both dates taken from DateTimeUtil at that moment.
    return if (mask == 0xffffffc6.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor
      PlaylistName(
          sn = sn!!,
          playlistId = playlistId ?: throw Util.missingProperty("playlistId", "playlistId", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          isLegacy = isLegacy!!,
          dateText = dateText!!,
          dateValue = dateValue!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PlaylistName::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The null dateText and the 0L dateValue placeholders are ignored whenever their mask bits
      // are still set, because the defaults constructor evaluates those defaults itself.
      localConstructor.newInstance(
          sn,
          playlistId ?: throw Util.missingProperty("playlistId", "playlistId", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          isLegacy,
          dateText,
          dateValue,
          mask,
          null
      )
    }
  }

  /**
   * Null input fails at once. Writing a JSON null requires wrapping the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: PlaylistName?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sn")
    longAdapter.toJson(writer, value.sn)
    writer.name("playlistId")
    longAdapter.toJson(writer, value.playlistId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("isLegacy")
    booleanAdapter.toJson(writer, value.isLegacy)
    writer.name("dateText")
    stringAdapter.toJson(writer, value.dateText)
    writer.name("dateValue")
    longAdapter.toJson(writer, value.dateValue)
    writer.endObject()
  }
}
