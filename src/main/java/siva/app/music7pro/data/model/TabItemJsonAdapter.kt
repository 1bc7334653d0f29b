/*
 * Converts TabItem objects to and from JSON through Moshi, using an int adapter for imageRes and a
 * string adapter for name. Reading skips unknown keys, rejects explicit nulls and clears one mask
 * bit when name is present. When name was read, the primary constructor is used; otherwise a
 * cached defaults constructor found by reflection gets the mask, so Kotlin supplies the default
 * name. Writing always emits both keys.
 */
package siva.app.music7pro.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TabItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("imageRes", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "imageRes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<TabItem>? = null

  override fun toString(): String {
    val sb: StringBuilder = StringBuilder(29)
        .append("GeneratedJsonAdapter(").append("TabItem").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): TabItem {
    var imageRes: Int? = null
    var name: String? = null
    // A cleared bit marks a property with a default value that was present in the JSON
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          imageRes = intAdapter.fromJson(reader)
          if (imageRes == null) {
            // An explicit JSON null throws here, while a missing imageRes throws missingProperty
            // only after the loop.
            throw Util.unexpectedNull("imageRes", "imageRes", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with bit 1, name's parameter position, cleared. Example: {"imageRes": 3}
    // leaves the mask at -1, so the reflective path runs and name receives its declared default.
    if (mask0 == 0xfffffffd.toInt()) {
      // Every defaulted property was read, so the primary constructor is called directly
      if (imageRes == null) throw Util.missingProperty("imageRes", "imageRes", reader)
      return TabItem(imageRes, name as String)
    }
    var constructorRef = constructorRef
    if (constructorRef == null) {
      // Signature of Kotlin's defaults constructor: imageRes, name, the int mask, then a marker
      // that is passed as null.
      constructorRef = TabItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    val localConstructorRef: Constructor<TabItem> = constructorRef!!
    // name is passed even when it is null, because the set mask bit makes the constructor discard
    // it.
    val `object`: TabItem = localConstructorRef.newInstance(
        if (imageRes == null) throw Util.missingProperty("imageRes", "imageRes", reader) else imageRes, name, mask0,
        null)
    return `object`
  }

  override fun toJson(writer: JsonWriter, value_: TabItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageRes")
    intAdapter.toJson(writer, value_.imageRes)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
