/*
 * Converts Rating objects to and from JSON objects keyed "sn", "songId" and "rating". sn and
 * songId are long values and rating is an int, so there are two adapters. fromJson finds each key
 * by its index in the options table, skips unknown keys and throws on an explicit null. songId and
 * rating are required. A missing sn is shown by a bit mask that routes construction through a
 * cached, reflectively found defaults constructor, so the class's own default applies. toJson
 * writes the three properties in fixed order, reading sn from getSerialNumber, and rejects a null
 * object.
 */
package siva.app.music7pro.mvvm.model;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import kotlin.jvm.internal.Intrinsics;

public final class RatingJsonAdapter extends JsonAdapter<Rating> {
  /**
   * selectName returns 0 for sn, 1 for songId, 2 for rating, and -1 for any other name.
   */
  public final JsonReader.Options options;

  /**
   * This adapter is shared by sn and songId; the "sn" label only names the property in its error
   * messages.
   */
  public final JsonAdapter<Long> longAdapter;

  /**
   * rating is the only int property, so it has an adapter of its own.
   */
  public final JsonAdapter<Integer> intAdapter;

  /**
   * This field stays null until the first read that lacks sn. Being volatile, the stored
   * constructor becomes visible to other threads.
   */
  public volatile Constructor<Rating> constructorRef;

  public RatingJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("sn", "songId", "rating");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"sn\", \"songId\", \"rating\")");
    this.options = options;
    JsonAdapter<Long> longAdapter = moshi.adapter(long.class, SetsKt.emptySet(), "sn");
    Intrinsics.checkNotNullExpressionValue(longAdapter, "moshi.adapter(Long::class.java, emptySet(), \"sn\")");
    this.longAdapter = longAdapter;
    JsonAdapter<Integer> intAdapter = moshi.adapter(int.class, SetsKt.emptySet(), "rating");
    Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class\u2026va, emptySet(), \"rating\")");
    this.intAdapter = intAdapter;
  }

  @Override
  public String toString() {
    // The capacity of 28 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 6 for
    // "Rating" and 1 for ")".
    StringBuilder sb = new StringBuilder(28);
    final String builderAction = sb.append("GeneratedJsonAdapter(").append("Rating").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(builderAction, "StringBuilder(capacity).\u2026builderAction).toString()");
    return builderAction;
  }

  @Override
  public Rating fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // 0L is only a placeholder; the constructor ignores it whenever mask bit 0 is still set.
      Long sn = 0L;
      // All bits start set; only bit 0 carries meaning, and it is cleared once sn has been read.
      int mask0 = -1;

      Long songId = null;

      Integer rating = null;

      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            // The unknown name and its whole value are consumed, so the loop resumes at the next
            // key.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            sn = this.longAdapter.fromJson(reader);
            if (sn == null) {
              JsonDataException unexpectedNull0 = Util.unexpectedNull("sn", "sn", reader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull0, "unexpectedNull(\"sn\", \"sn\", reader)");
              throw unexpectedNull0;
            }

            // -1 & 0xFFFFFFFE gives 0xFFFFFFFE, that is -2, which marks sn as present.
            mask0 = mask0 & 0xFFFFFFFE;
            break;
          case 1:
            songId = this.longAdapter.fromJson(reader);
            if (songId == null) {
              JsonDataException unexpectedNull1 = Util.unexpectedNull("songId", "songId",
                  reader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull1, "unexpectedNull(\"songId\",\u2026gId\",\n            reader)");
              throw unexpectedNull1;
            }

            // songId and rating have no mask bit, so a missing one is detected only after
            // endObject, when it is still null.
            break;
          case 2:
            rating = this.intAdapter.fromJson(reader);
            if (rating == null) {
              JsonDataException unexpectedNull2 = Util.unexpectedNull("rating", "rating",
                  reader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"rating\",\u2026ing\",\n            reader)");
              throw unexpectedNull2;
            }

            break;
          default:
              break;
        }
      }
      reader.endObject();
      // This branch is taken only when sn was read. All three values then go to the plain
      // constructor.
      if (mask0 == 0xFFFFFFFE) {
        // All parameters with reflection default values are present
        long param0 = sn;
        if (songId == null) {
          JsonDataException missingProperty0 = Util.missingProperty("songId", "songId", reader);
          Intrinsics.checkNotNullExpressionValue(missingProperty0, "missingProperty(\"songId\", \"songId\", reader)");
          throw missingProperty0;
        }

        long param1 = songId;
        if (rating == null) {
          JsonDataException missingProperty1 = Util.missingProperty("rating", "rating", reader);
          Intrinsics.checkNotNullExpressionValue(missingProperty1, "missingProperty(\"rating\", \"rating\", reader)");
          throw missingProperty1;
        }

        int param2 = rating;
        return new Rating(param0, param1, param2);
      } else {
        // Reflectively invoke the synthetic defaults constructor
        Constructor<Rating> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // These types must match the defaults constructor exactly: long, long, int for the
          // properties, an int mask, and the marker type.
          Class[] constructorParameters = {
              long.class,
              long.class,
              int.class,
              int.class,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          };
          localConstructor = Rating.class.getDeclaredConstructor(constructorParameters);
          this.constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "Rating::class.java.getDe\u2026his.constructorRef = it }");
        }
        Object[] args = new Object[5];
        // sn was never read on this path, so it still holds the 0L placeholder.
        args[0] = sn;
        if (songId == null) {
          JsonDataException missingProperty2 = Util.missingProperty("songId", "songId", reader);
          Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"songId\", \"songId\", reader)");
          throw missingProperty2;
        }

        args[1] = (long) songId;
        if (rating == null) {
          JsonDataException missingProperty3 = Util.missingProperty("rating", "rating", reader);
          Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(\"rating\", \"rating\", reader)");
          throw missingProperty3;
        }

        // Casting to int unboxes the Integer; the slot is then boxed again as an Integer for the
        // Object array.
        args[2] = (int) rating;
        // The mask is still -1, so bit 0 tells the constructor to use the default for the serial
        // number.
        args[3] = mask0;
        // The marker argument is always null; its type only separates this constructor from
        // others.
        args[4] = null;
        Object instance = localConstructor.newInstance(args);
        Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
        return (Rating) instance;
      }
    } catch (Throwable thrown) {
      // Checked reflection exceptions and JsonDataException alike leave this method unchanged and
      // unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Rating value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    writer.beginObject();
    writer.name("sn");
    // The JSON key is "sn", but its value comes from getSerialNumber.
    this.longAdapter.toJson(writer, value.getSerialNumber());

    writer.name("songId");
    this.longAdapter.toJson(writer, value.getSongId());

    writer.name("rating");
    // The int from getRating is boxed so the Integer adapter can write it.
    this.intAdapter.toJson(writer, value.getRating());

    writer.endObject();
  }

  // Rethrows checked reflection exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased and never checked at run time. The original throwable escapes, and the
    // compiler does not require a throws clause for checked types.
    throw (T) thrown;
  }
}
