/*
 * Converts Favorite to and from a JSON object with six keys. fromJson accepts keys in any order,
 * stores them in nullable locals, and records in a bit mask which defaulted parameters arrived. It
 * then calls the plain constructor or the reflective defaults constructor. toJson always writes
 * all six keys.
 */
package siva.app.music7pro.mvvm.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FavoriteJsonAdapter(moshi: Moshi) : JsonAdapter<Favorite>() {
  /**
   * selectName returns a name's index in this list, and the when branches below depend on that
   * order. Reordering the names would send values into the wrong locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sn", "songId", "position", "tmp", "playCount",
      "isLegacy")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "sn")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "tmp")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isLegacy")

  @Volatile
  private var constructorRef: Constructor<Favorite>? = null

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Favorite").append(')')
  }

  public override fun fromJson(reader: JsonReader): Favorite {
    var sn: Long? = 0L
    var songId: Long? = null
    var position: Int? = null
    var tmp: String? = null
    var playCount: Long? = 0L
    var isLegacy: Boolean? = false
    // A set bit i means constructor parameter i takes its default, and -1 starts with every bit
    // set. Only sn (bit 0), tmp (3), playCount (4) and isLegacy (5) have defaults, so only their
    // branches clear bits.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // sn
          sn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sn", "sn", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        // songId and position have no default and touch no bit. If either is absent,
        // missingProperty fails after the loop.
        1 -> {
          // songId
          songId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("songId", "songId",
              reader)
        }
        2 -> {
          // position
          position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
        }
        3 -> {
          // tmp
          tmp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tmp", "tmp", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // playCount
          playCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playCount",
              "playCount", reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          // isLegacy
          isLegacy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLegacy",
              "isLegacy", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole unknown value is consumed, so extra keys are tolerated instead of rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc6 is the mask with bits 0, 3, 4 and 5 cleared, which happens only when all four
    // defaulted keys were read. For example, {"songId":7,"position":2} leaves the mask at -1, so
    // the branch below runs and sn becomes 0, tmp empty, playCount 0 and isLegacy false.
    return if (mask == 0xffffffc6.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor
      Favorite(
          sn = sn!!,
          songId = songId ?: throw Util.missingProperty("songId", "songId", reader),
          position = position ?: throw Util.missingProperty("position", "position", reader),
          tmp = tmp!!,
          playCount = playCount!!,
          isLegacy = isLegacy!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Favorite::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace, and the final null
      // fills its marker parameter. Placeholder locals for absent keys are ignored because their
      // bits stay set.
      localConstructor.newInstance(
          sn,
          songId ?: throw Util.missingProperty("songId", "songId", reader),
          position ?: throw Util.missingProperty("position", "position", reader),
          tmp,
          playCount,
          isLegacy,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: Favorite?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sn")
    longAdapter.toJson(writer, value.sn)
    writer.name("songId")
    longAdapter.toJson(writer, value.songId)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.name("tmp")
    stringAdapter.toJson(writer, value.tmp)
    writer.name("playCount")
    longAdapter.toJson(writer, value.playCount)
    writer.name("isLegacy")
    booleanAdapter.toJson(writer, value.isLegacy)
    writer.endObject()
  }
}
