/*
 * Converts Music objects to and from JSON objects with fourteen named fields, using Moshi's reader
 * and writer plus three shared value adapters. The constructor builds the name table and the
 * String, long and int adapters once. fromJson accepts names in any order, skips unknown ones, and
 * rejects nulls and absent required fields; toJson writes every field in a fixed order. Only index
 * may be absent. In that case fromJson builds the object through Music's default-argument
 * constructor, found by reflection and cached in constructorRef; otherwise it calls the full
 * constructor directly.
 */
package siva.app.music7pro.data.model;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import kotlin.Unit;
import com.squareup.moshi.internal.Util;

public final class MusicJsonAdapter extends JsonAdapter<Music> {
    /**
     * Each name's position in this table is the value selectName returns and the case label in
     * fromJson, so reordering the names means renumbering the cases.
     */
    public final JsonReader.Options options;
    /**
     * Shared by the six string fields (artist, title, displayName, album, relativePath,
     * launchedBy).
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Shared by the four long fields: year, duration, albumId and id.
     */
    public final JsonAdapter<Long> longAdapter;
    /**
     * Shared by the four int fields: track, startFrom, dateAdded and index.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Resolved lazily on the first object that lacks index. It is volatile so a constructor found
     * on one thread is visible to others, and a race only repeats the same lookup.
     */
    public volatile Constructor<Music> constructorRef;

    public MusicJsonAdapter(Moshi moshi) {
        // The Moshi instance must be able to supply adapters for String and the primitive long and
        // int types, or construction fails here.
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("artist", "year", "track", "title", "displayName", "duration", "album", "albumId", "relativePath", "id", "launchedBy", "startFrom", "dateAdded", "index");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"artist\", \"year\", \"tr\u2026m\", \"dateAdded\", \"index\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "artist");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026ptySet(),\n      \"artist\")");
        this.stringAdapter = adapter;
        JsonAdapter<Long> adapter2 = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "year");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Long::clas\u2026java, emptySet(), \"year\")");
        this.longAdapter = adapter2;
        JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "track");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Int::class\u2026ava, emptySet(), \"track\")");
        this.intAdapter = adapter3;
    }

    @Override
    public Music fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            // This placeholder keeps the index slot non-null when index is absent. That slot is
            // ignored on the default-constructor path because bit 13 of the mask stays set.
            Integer index = 0;
            // beginObject fails unless the next token opens an object, so an array or a bare value
            // never reaches the loop.
            jsonReader.beginObject();
            // Bit 13 is cleared once "index" is read; a full mask means the default for index is needed.
            int mask = -1;
            // Each field stays null until its name is read, so a null after the loop means the
            // field never appeared.
            Long year = null;
            String artist = null;
            Integer track = null;
            Long duration = null;
            Long albumId = null;
            String title = null;
            String displayName = null;
            Long id = null;
            Integer startFrom = null;
            String album = null;
            Integer dateAdded = null;
            String relativePath = null;
            String launchedBy = null;
            // A name repeated in the input is read again, and the last value wins.
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        // Names not in options are skipped together with their values, so extra
                        // JSON fields are ignored.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        artist = this.stringAdapter.fromJson(jsonReader);
                        // An explicit JSON null is rejected here with unexpectedNull, which is
                        // separate from the missingProperty error raised after the loop for an
                        // absent field.
                        if (artist == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("artist", "artist", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"artist\",\u2026        \"artist\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 1:
                        year = this.longAdapter.fromJson(jsonReader);
                        if (year == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("year", "year", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"year\", \"year\",\n            reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 2:
                        track = this.intAdapter.fromJson(jsonReader);
                        if (track == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("track", "track", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"track\", \u2026ack\",\n            reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 3:
                        title = this.stringAdapter.fromJson(jsonReader);
                        if (title == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("title", "title", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"title\", \u2026tle\",\n            reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 4:
                        displayName = this.stringAdapter.fromJson(jsonReader);
                        if (displayName == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("displayName", "displayName", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"displayN\u2026\", \"displayName\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 5:
                        duration = this.longAdapter.fromJson(jsonReader);
                        if (duration == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("duration", "duration", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"duration\u2026      \"duration\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 6:
                        album = this.stringAdapter.fromJson(jsonReader);
                        if (album == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("album", "album", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"album\", \u2026bum\",\n            reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 7:
                        albumId = this.longAdapter.fromJson(jsonReader);
                        if (albumId == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("albumId", "albumId", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"albumId\"\u2026       \"albumId\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 8:
                        relativePath = this.stringAdapter.fromJson(jsonReader);
                        if (relativePath == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("relativePath", "relativePath", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"relative\u2026, \"relativePath\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 9:
                        id = this.longAdapter.fromJson(jsonReader);
                        if (id == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"id\", \"id\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 10:
                        launchedBy = this.stringAdapter.fromJson(jsonReader);
                        if (launchedBy == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("launchedBy", "launchedBy", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"launched\u2026    \"launchedBy\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 11:
                        startFrom = this.intAdapter.fromJson(jsonReader);
                        if (startFrom == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("startFrom", "startFrom", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"startFro\u2026     \"startFrom\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 12:
                        dateAdded = this.intAdapter.fromJson(jsonReader);
                        if (dateAdded == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("dateAdded", "dateAdded", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"dateAdde\u2026     \"dateAdded\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 13:
                        index = this.intAdapter.fromJson(jsonReader);
                        if (index == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("index", "index", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"index\", \"index\", reader)");
                            throw unexpectedNull;
                        }
                        // The constant -8193 is ~(1 << 13), so clearing bit 13 records that index
                        // was supplied.
                        mask &= -8193;
                        break;
                    default:
                        break;
                }
            }
            // endObject consumes the closing brace before validation, so the reader is already
            // past the object even when a missing field is then reported.
            jsonReader.endObject();
            // No other bit is ever cleared, so the mask here is either -1 or -8193, and this
            // branch runs only when index was read.
            if (mask == -8193) {
                // Required fields are checked in constructor order, and the first absent one
                // throws. One error therefore names only one missing field, even if several are
                // absent.
                if (artist == null) {
                    JsonDataException missingProperty = Util.missingProperty("artist", "artist", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"artist\", \"artist\", reader)");
                    throw missingProperty;
                }
                if (year == null) {
                    JsonDataException missingProperty = Util.missingProperty("year", "year", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"year\", \"year\", reader)");
                    throw missingProperty;
                }
                // Unboxing happens only after each null check, so an absent field fails with a
                // JSON error rather than a NullPointerException.
                long yearValue = year.longValue();
                if (track == null) {
                    JsonDataException missingProperty = Util.missingProperty("track", "track", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"track\", \"track\", reader)");
                    throw missingProperty;
                }
                int trackValue = track.intValue();
                if (title == null) {
                    JsonDataException missingProperty = Util.missingProperty("title", "title", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"title\", \"title\", reader)");
                    throw missingProperty;
                }
                if (displayName == null) {
                    JsonDataException missingProperty = Util.missingProperty("displayName", "displayName", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"display\u2026e\",\n              reader)");
                    throw missingProperty;
                }
                if (duration == null) {
                    JsonDataException missingProperty = Util.missingProperty("duration", "duration", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"duration\", \"duration\", reader)");
                    throw missingProperty;
                }
                long durationValue = duration.longValue();
                if (album == null) {
                    JsonDataException missingProperty = Util.missingProperty("album", "album", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"album\", \"album\", reader)");
                    throw missingProperty;
                }
                if (albumId == null) {
                    JsonDataException missingProperty = Util.missingProperty("albumId", "albumId", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"albumId\", \"albumId\", reader)");
                    throw missingProperty;
                }
                long albumIdValue = albumId.longValue();
                if (relativePath == null) {
                    JsonDataException missingProperty = Util.missingProperty("relativePath", "relativePath", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"relativ\u2026h\",\n              reader)");
                    throw missingProperty;
                }
                if (id == null) {
                    JsonDataException missingProperty = Util.missingProperty("id", "id", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"id\", \"id\", reader)");
                    throw missingProperty;
                }
                long idValue = id.longValue();
                if (launchedBy == null) {
                    JsonDataException missingProperty = Util.missingProperty("launchedBy", "launchedBy", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"launche\u2026y\", \"launchedBy\", reader)");
                    throw missingProperty;
                }
                if (startFrom == null) {
                    JsonDataException missingProperty = Util.missingProperty("startFrom", "startFrom", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"startFrom\", \"startFrom\", reader)");
                    throw missingProperty;
                }
                int startFromValue = startFrom.intValue();
                if (dateAdded == null) {
                    JsonDataException missingProperty = Util.missingProperty("dateAdded", "dateAdded", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"dateAdded\", \"dateAdded\", reader)");
                    throw missingProperty;
                }
                int dateAddedValue = dateAdded.intValue();
                int indexValue = index.intValue();
                // The direct call passes all fourteen values in the same order as the parameter
                // types listed for the reflective constructor below.
                return new Music(artist, yearValue, trackValue, title, displayName, durationValue, album, albumIdValue,
                        relativePath, idValue, launchedBy, startFromValue, dateAddedValue, indexValue);
            }
            // Reached only when index was absent and the mask is still -1.
            Constructor<Music> constructor = this.constructorRef;
            if (constructor == null) {
                Class<Music> cls = Music.class;
                // The array holds fourteen field types, then the int default mask, then the marker
                // type that Kotlin adds to default-argument constructors. The order must match the
                // direct call above, or getDeclaredConstructor throws NoSuchMethodException.
                Class[] clsArr = new Class[16];
                clsArr[0] = String.class;
                clsArr[1] = Long.TYPE;
                clsArr[2] = Integer.TYPE;
                clsArr[3] = String.class;
                clsArr[4] = String.class;
                clsArr[5] = Long.TYPE;
                clsArr[6] = String.class;
                clsArr[7] = Long.TYPE;
                clsArr[8] = String.class;
                clsArr[9] = Long.TYPE;
                clsArr[10] = String.class;
                clsArr[11] = Integer.TYPE;
                clsArr[12] = Integer.TYPE;
                clsArr[13] = Integer.TYPE;
                clsArr[14] = Integer.TYPE;
                clsArr[15] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                constructor = cls.getDeclaredConstructor(clsArr);
                // Cached so that later objects lacking index skip the reflective lookup.
                this.constructorRef = constructor;
                Unit unit = Unit.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(constructor, "Music::class.java.getDec\u2026his.constructorRef = it }");
            }
            // Sixteen arguments match the parameter types above. The required fields are checked
            // again because this path bypassed the earlier checks.
            Object[] objArr = new Object[16];
            if (artist == null) {
                JsonDataException missingProperty = Util.missingProperty("artist", "artist", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"artist\", \"artist\", reader)");
                throw missingProperty;
            }
            objArr[0] = artist;
            if (year == null) {
                JsonDataException missingProperty = Util.missingProperty("year", "year", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"year\", \"year\", reader)");
                throw missingProperty;
            }
            objArr[1] = Long.valueOf(year.longValue());
            if (track == null) {
                JsonDataException missingProperty = Util.missingProperty("track", "track", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"track\", \"track\", reader)");
                throw missingProperty;
            }
            objArr[2] = Integer.valueOf(track.intValue());
            if (title == null) {
                JsonDataException missingProperty = Util.missingProperty("title", "title", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"title\", \"title\", reader)");
                throw missingProperty;
            }
            objArr[3] = title;
            if (displayName == null) {
                JsonDataException missingProperty = Util.missingProperty("displayName", "displayName", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"display\u2026\", \"displayName\", reader)");
                throw missingProperty;
            }
            objArr[4] = displayName;
            if (duration == null) {
                JsonDataException missingProperty = Util.missingProperty("duration", "duration", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"duration\", \"duration\", reader)");
                throw missingProperty;
            }
            objArr[5] = Long.valueOf(duration.longValue());
            if (album == null) {
                JsonDataException missingProperty = Util.missingProperty("album", "album", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"album\", \"album\", reader)");
                throw missingProperty;
            }
            objArr[6] = album;
            if (albumId == null) {
                JsonDataException missingProperty = Util.missingProperty("albumId", "albumId", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"albumId\", \"albumId\", reader)");
                throw missingProperty;
            }
            objArr[7] = Long.valueOf(albumId.longValue());
            if (relativePath == null) {
                JsonDataException missingProperty = Util.missingProperty("relativePath", "relativePath", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"relativ\u2026, \"relativePath\", reader)");
                throw missingProperty;
            }
            objArr[8] = relativePath;
            if (id == null) {
                JsonDataException missingProperty = Util.missingProperty("id", "id", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"id\", \"id\", reader)");
                throw missingProperty;
            }
            objArr[9] = Long.valueOf(id.longValue());
            if (launchedBy == null) {
                JsonDataException missingProperty = Util.missingProperty("launchedBy", "launchedBy", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"launche\u2026y\", \"launchedBy\", reader)");
                throw missingProperty;
            }
            objArr[10] = launchedBy;
            if (startFrom == null) {
                JsonDataException missingProperty = Util.missingProperty("startFrom", "startFrom", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"startFrom\", \"startFrom\", reader)");
                throw missingProperty;
            }
            objArr[11] = Integer.valueOf(startFrom.intValue());
            if (dateAdded == null) {
                JsonDataException missingProperty = Util.missingProperty("dateAdded", "dateAdded", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"dateAdded\", \"dateAdded\", reader)");
                throw missingProperty;
            }
            objArr[12] = Integer.valueOf(dateAdded.intValue());
            // This is the placeholder 0, because this path runs only when index was absent.
            objArr[13] = index;
            // The mask is still -1, so bit 13 tells the constructor to apply Music's default for
            // index in place of the 0 above.
            objArr[14] = Integer.valueOf(mask);
            // The marker slot only completes the synthetic constructor's signature and is passed
            // as null.
            objArr[15] = null;
            // newInstance wraps an exception thrown inside the constructor in
            // InvocationTargetException, which the catch below rethrows as is.
            Music newInstance = constructor.newInstance(objArr);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable th) {
            // Reader IOExceptions and reflective exceptions leave fromJson unwrapped, even though
            // the method declares none.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Music music) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (music != null) {
            jsonWriter.beginObject();
            jsonWriter.name("artist");
            this.stringAdapter.toJson(jsonWriter, music.getArtist());
            jsonWriter.name("year");
            this.longAdapter.toJson(jsonWriter, Long.valueOf(music.getYear()));
            jsonWriter.name("track");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(music.getTrack()));
            jsonWriter.name("title");
            this.stringAdapter.toJson(jsonWriter, music.getTitle());
            jsonWriter.name("displayName");
            this.stringAdapter.toJson(jsonWriter, music.getDisplayName());
            jsonWriter.name("duration");
            this.longAdapter.toJson(jsonWriter, Long.valueOf(music.getDuration()));
            jsonWriter.name("album");
            this.stringAdapter.toJson(jsonWriter, music.getAlbum());
            jsonWriter.name("albumId");
            this.longAdapter.toJson(jsonWriter, Long.valueOf(music.getAlbumId()));
            jsonWriter.name("relativePath");
            this.stringAdapter.toJson(jsonWriter, music.getRelativePath());
            jsonWriter.name("id");
            this.longAdapter.toJson(jsonWriter, Long.valueOf(music.getId()));
            jsonWriter.name("launchedBy");
            this.stringAdapter.toJson(jsonWriter, music.getLaunchedBy());
            jsonWriter.name("startFrom");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(music.getStartFrom()));
            jsonWriter.name("dateAdded");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(music.getDateAdded()));
            jsonWriter.name("index");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(music.getIndex()));
            jsonWriter.endObject();
            return;
        }
        // A null Music is never written as JSON null. Callers that need that must wrap the adapter
        // with nullSafe(), as the message says.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Produces "GeneratedJsonAdapter(Music)"; the 27 is only the builder's initial capacity.
        String result = new StringBuilder(27).append("GeneratedJsonAdapter(").append("Music").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
