/*
 * Converts Player objects to and from JSON objects through Moshi, using shared int, string and
 * boolean adapters for the values. Reading matches keys against a fixed option list, skips unknown
 * keys and rejects explicit nulls, while a bit mask records whether productId or onlySubscribe
 * appeared. If both appeared, the primary constructor is called; otherwise a cached defaults
 * constructor found by reflection receives the mask, and Kotlin fills in the omitted values.
 * Writing emits all eight keys in a fixed order.
 */
package siva.app.music7pro.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Player>() {
  /**
   * Order matters: selectName returns the index of the matched name in this list, and each branch
   * of the when in fromJson is keyed to that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pos", "name", "desc", "designBy",
      "imageRes", "id", "productId", "onlySubscribe")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pos")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "onlySubscribe")

  /**
   * Holds the defaults constructor once it is first needed; volatile so a reference stored by one
   * thread is visible to others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Player>? = null

  override fun toString(): String {
    val sb: StringBuilder = StringBuilder(28)
        .append("GeneratedJsonAdapter(").append("Player").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): Player {
    var pos: Int? = null
    var name: String? = null
    var desc: String? = null
    var designBy: String? = null
    var imageRes: Int? = null
    var id: Int? = null
    var productId: String? = null
    // Starts as false rather than null because the defaults constructor takes a primitive boolean;
    // while its mask bit stays set, Kotlin ignores this value.
    var onlySubscribe: Boolean? = false
    // A cleared bit marks a property with a default value that was present in the JSON
    var mask1: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A key not in options is dropped together with its whole value, so extra JSON fields do
          // not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          pos = intAdapter.fromJson(reader)
          if (pos == null) {
            // A key present with a JSON null fails here at once, while a key that is absent is
            // reported only after the loop, by missingProperty.
            throw Util.unexpectedNull("pos", "pos", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          desc = stringAdapter.fromJson(reader)
          if (desc == null) {
            throw Util.unexpectedNull("desc", "desc", reader)
          }
        }
        3 -> {
          designBy = stringAdapter.fromJson(reader)
          if (designBy == null) {
            throw Util.unexpectedNull("designBy", "designBy", reader)
          }
        }
        4 -> {
          imageRes = intAdapter.fromJson(reader)
          if (imageRes == null) {
            throw Util.unexpectedNull("imageRes", "imageRes", reader)
          }
        }
        5 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        6 -> {
          productId = stringAdapter.fromJson(reader)
          if (productId == null) {
            throw Util.unexpectedNull("productId", "productId", reader)
          }
          // Bit 6 matches productId's parameter position, and clearing it tells the defaults
          // constructor to keep the parsed value.
          mask1 = mask1 and 0x00000040.inv()
        }
        7 -> {
          onlySubscribe = booleanAdapter.fromJson(reader)
          if (onlySubscribe == null) {
            throw Util.unexpectedNull("onlySubscribe", "onlySubscribe", reader)
          }
          mask1 = mask1 and 0x00000080.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff3f is -1 with bits 6 and 7 cleared, so this holds only when both productId and
    // onlySubscribe were read. Example: productId alone leaves 0xffffffbf, and with bit 7 still
    // set, onlySubscribe gets its default.
    if (mask1 == 0xffffff3f.toInt()) {
      // Every defaulted property was read, so the primary constructor is called directly
      if (pos == null) throw Util.missingProperty("pos", "pos", reader)
      if (name == null) throw Util.missingProperty("name", "name", reader)
      if (desc == null) throw Util.missingProperty("desc", "desc", reader)
      if (designBy == null) throw Util.missingProperty("designBy", "designBy", reader)
      if (imageRes == null) throw Util.missingProperty("imageRes", "imageRes", reader)
      if (id == null) throw Util.missingProperty("id", "id", reader)
      return Player(pos, name, desc, designBy, imageRes, id, productId as String, onlySubscribe!!)
    }
    var constructorRef = constructorRef
    if (constructorRef == null) {
      // Matches Kotlin's defaults constructor: the eight properties, then the int mask and a
      // marker parameter that is passed as null.
      constructorRef = Player::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    val localConstructorRef: Constructor<Player> = constructorRef!!
    // productId may still be null here, and that is accepted because its set mask bit makes the
    // constructor replace it with the default.
    val `object`: Player = localConstructorRef.newInstance(
        if (pos == null) throw Util.missingProperty("pos", "pos", reader) else pos,
        if (name == null) throw Util.missingProperty("name", "name", reader) else name,
        if (desc == null) throw Util.missingProperty("desc", "desc", reader) else desc,
        if (designBy == null) throw Util.missingProperty("designBy", "designBy", reader) else designBy,
        if (imageRes == null) throw Util.missingProperty("imageRes", "imageRes", reader) else imageRes,
        if (id == null) throw Util.missingProperty("id", "id", reader) else id, productId, onlySubscribe, mask1, null)
    return `object`
  }

  override fun toJson(writer: JsonWriter, value_: Player?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both defaulted keys are written as well, so fromJson reading this output finds both mask
    // bits cleared.
    writer.name("pos")
    intAdapter.toJson(writer, value_.pos)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("designBy")
    stringAdapter.toJson(writer, value_.designBy)
    writer.name("imageRes")
    intAdapter.toJson(writer, value_.imageRes)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("onlySubscribe")
    booleanAdapter.toJson(writer, value_.onlySubscribe)
    writer.endObject()
  }
}
