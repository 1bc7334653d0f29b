/*
 * Converts MostPlayed objects to and from JSON objects keyed "sn", "songId" and "playCount", with
 * one shared long adapter handling all three values. fromJson finds each key by its index in the
 * options table and skips unknown keys. It throws on an explicit null, and it requires songId and
 * playCount. sn may be missing: a bit mask records whether it was read, and when it was not, a
 * reflectively found defaults constructor is called with that mask so the class's own default
 * fills it. toJson writes the three properties in a fixed order and rejects a null object.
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

public final class MostPlayedJsonAdapter extends JsonAdapter<MostPlayed> {
  /**
   * The key order fixes what selectName returns: 0 for sn, 1 for songId, 2 for playCount, and -1
   * for any other name.
   */
  public final JsonReader.Options options;

  /**
   * A single adapter serves all three properties because each one is a long.
   */
  public final JsonAdapter<Long> longAdapter;

  /**
   * This field starts null and is filled on the first call that needs the defaults constructor.
   * Because it is volatile, a constructor stored by one thread is visible to the others.
   */
  public volatile Constructor<MostPlayed> constructorRef;

  public MostPlayedJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("sn", "songId", "playCount");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"sn\", \"songId\", \"playCount\")");
    this.options = options;
    // The "sn" argument only names the property in this adapter's error messages; the same adapter
    // is still used for songId and playCount.
    JsonAdapter<Long> longAdapter = moshi.adapter(long.class, SetsKt.emptySet(), "sn");
    Intrinsics.checkNotNullExpressionValue(longAdapter, "moshi.adapter(Long::class.java, emptySet(), \"sn\")");
    this.longAdapter = longAdapter;
  }

  @Override
  public String toString() {
    // The capacity of 32 fits the result exactly: "GeneratedJsonAdapter(" has 21 characters,
    // "MostPlayed" has 10 and ")" has 1.
    StringBuilder sb = new StringBuilder(32);
    final String builderAction = sb.append("GeneratedJsonAdapter(").append("MostPlayed").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(builderAction, "StringBuilder(capacity).\u2026builderAction).toString()");
    return builderAction;
  }

  @Override
  public MostPlayed fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // 0L only fills the slot; when sn is absent, the set mask bit makes the constructor ignore
      // this value.
      Long sn = 0L;
      // All bits start set; bit 0 is cleared only once sn has been read.
      int mask0 = -1;

      Long songId = null;

      Long playCount = null;

      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            // Skipping both the name and its value lets extra fields pass without breaking the
            // reader's position.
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

            // Clearing bit 0 turns -1 (0xFFFFFFFF) into 0xFFFFFFFE, which is -2.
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

            // songId and playCount have no mask bit, so a missing one is detected only after the
            // object is closed, when it is still null.
            break;
          case 2:
            playCount = this.longAdapter.fromJson(reader);
            if (playCount == null) {
              JsonDataException unexpectedNull2 = Util.unexpectedNull("playCount", "playCount",
                  reader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"playCoun\u2026     \"playCount\", reader)");
              throw unexpectedNull2;
            }

            break;
          default:
              break;
        }
      }
      reader.endObject();
      // The mask equals 0xFFFFFFFE only when sn was read. In that case the plain three-argument
      // constructor can be used.
      if (mask0 == 0xFFFFFFFE) {
        // All parameters with reflection default values are present
        long param0 = sn;
        if (songId == null) {
          JsonDataException missingProperty0 = Util.missingProperty("songId", "songId", reader);
          Intrinsics.checkNotNullExpressionValue(missingProperty0, "missingProperty(\"songId\", \"songId\", reader)");
          throw missingProperty0;
        }

        long param1 = songId;
        if (playCount == null) {
          JsonDataException missingProperty1 = Util.missingProperty("playCount", "playCount", reader);
          Intrinsics.checkNotNullExpressionValue(missingProperty1, "missingProperty(\"playCount\", \"playCount\", reader)");
          throw missingProperty1;
        }

        long param2 = playCount;
        return new MostPlayed(param0, param1, param2);
      } else {
        // Reflectively invoke the synthetic defaults constructor
        Constructor<MostPlayed> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // These types must match the defaults constructor exactly: the three property types, an
          // int mask, and the marker type. Otherwise getDeclaredConstructor throws.
          Class[] constructorParameters = {
              long.class,
              long.class,
              long.class,
              int.class,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          };
          localConstructor = MostPlayed.class.getDeclaredConstructor(constructorParameters);
          this.constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "MostPlayed::class.java.g\u2026his.constructorRef = it }");
        }
        Object[] args = new Object[5];
        // In this branch sn was never read, so this is the 0L placeholder.
        args[0] = sn;
        if (songId == null) {
          JsonDataException missingProperty2 = Util.missingProperty("songId", "songId", reader);
          Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"songId\", \"songId\", reader)");
          throw missingProperty2;
        }

        args[1] = (long) songId;
        if (playCount == null) {
          JsonDataException missingProperty3 = Util.missingProperty("playCount", "playCount", reader);
          Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(\"playCount\", \"playCount\", reader)");
          throw missingProperty3;
        }

        args[2] = (long) playCount;
        // The mask is still -1 here, so bit 0 is set and tells the constructor to use the default
        // value for sn.
        args[3] = mask0;
        // The marker parameter takes null; it only makes this constructor's signature unique.
        args[4] = null;
        // newInstance can throw checked reflection exceptions, and those are caught below.
        Object instance = localConstructor.newInstance(args);
        Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
        return (MostPlayed) instance;
      }
    } catch (Throwable thrown) {
      // Every failure, including the JsonDataException thrown above, is rethrown unchanged and
      // unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, MostPlayed value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null objects are rejected here; writing them needs the nullSafe wrapper the message names.
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    writer.beginObject();
    writer.name("sn");
    // The getter returns a primitive long, which is boxed to pass through the Long adapter.
    this.longAdapter.toJson(writer, value.getSn());

    writer.name("songId");
    this.longAdapter.toJson(writer, value.getSongId());

    writer.name("playCount");
    this.longAdapter.toJson(writer, value.getPlayCount());

    writer.endObject();
  }

  // Rethrows checked reflection exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of erasure, the cast to T is never checked at run time, so the throwable propagates
    // as it is while the compiler sees only T. The method never returns normally.
    throw (T) thrown;
  }
}
