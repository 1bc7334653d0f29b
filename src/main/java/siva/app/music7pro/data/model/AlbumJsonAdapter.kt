/*
 * Moshi adapter that reads and writes Album as a JSON object keyed by its six property names.
 * fromJson walks the object once, matching names through options, keeping each value in a nullable
 * local and clearing a bit in mask0 for each defaulted property it sees; unlisted names are
 * skipped. If every defaulted property appeared it calls the plain constructor; otherwise it calls
 * the Kotlin default-arguments constructor, looked up once by reflection and cached in
 * constructorRef, which reads mask0 to choose defaults. toJson writes all six properties in a
 * fixed order.
 */
package siva.app.music7pro.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AlbumJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Album>() {
  /**
   * selectName returns a name's index here (0 for albumId through 5 for duration) or -1 if
   * unlisted, and the when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("albumId", "album", "artist",
      "year", "noOfSongs", "duration")

  /**
   * The last argument is the property name used in error messages; stringAdapter is shared by all
   * five string properties.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "albumId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "album")

  @Volatile
  private var constructorRef: Constructor<Album>? = null

  override fun fromJson(reader: JsonReader): Album {
    var albumId: Long? = null
    var album: String? = null
    var artist: String? = null
    var year: String? = null
    var noOfSongs: String? = null
    var duration: String? = null
    // Each cleared bit marks a defaulted parameter that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // albumId has no default, so it clears no bit; an explicit null throws here, while absence
        // is caught after the loop by missingProperty.
        0 -> albumId = longAdapter.fromJson(reader) ?: throw unexpectedNull("albumId", "albumId",
            reader)
        1 -> {
          album = stringAdapter.fromJson(reader) ?: throw unexpectedNull("album", "album", reader)
          // Bit n belongs to constructor parameter n, so 0x2 is album, 0x4 artist, up to 0x20 for
          // duration.
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          artist = stringAdapter.fromJson(reader) ?: throw unexpectedNull("artist", "artist",
              reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          year = stringAdapter.fromJson(reader) ?: throw unexpectedNull("year", "year", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          noOfSongs = stringAdapter.fromJson(reader) ?: throw unexpectedNull("noOfSongs",
              "noOfSongs", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          duration = stringAdapter.fromJson(reader) ?: throw unexpectedNull("duration", "duration",
              reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -63 is -1 with bits 0x2 through 0x20 (together 62) cleared; each cleared bit means its local
    // was assigned a non-null value, so the casts below cannot fail.
    if (mask0 == -63) {
      // All defaulted parameters were present
      return Album(
          albumId = albumId ?: throw missingProperty("albumId", "albumId", reader),
          album = album as String,
          artist = artist as String,
          year = year as String,
          noOfSongs = noOfSongs as String,
          duration = duration as String
      )
    } else {
      // Some parameters are missing, so the synthetic default-arguments constructor fills them in
      val localConstructor: Constructor<Album> = this.constructorRef
          ?: Album::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Example: JSON with only albumId and year clears 0x8, giving mask0 = -9; album, artist,
      // noOfSongs and duration go in as null and their set bits make the constructor use ""
      // instead. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          albumId ?: throw missingProperty("albumId", "albumId", reader),
          album,
          artist,
          year,
          noOfSongs,
          duration,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Album?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, empty strings included, so the output always holds all six names.
    writer.beginObject()
    writer.name("albumId")
    longAdapter.toJson(writer, value.albumId)
    writer.name("album")
    stringAdapter.toJson(writer, value.album)
    writer.name("artist")
    stringAdapter.toJson(writer, value.artist)
    writer.name("year")
    stringAdapter.toJson(writer, value.year)
    writer.name("noOfSongs")
    stringAdapter.toJson(writer, value.noOfSongs)
    writer.name("duration")
    stringAdapter.toJson(writer, value.duration)
    writer.endObject()
  }

  /**
   * 27 is the exact length of "GeneratedJsonAdapter(Album)".
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Album").append(')')
    }
}
