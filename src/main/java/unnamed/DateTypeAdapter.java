/*
 * Converts java.sql.Date values to and from JSON strings in the pattern "MMM d, yyyy" for Gson.
 * The static factory returns an adapter only when the requested raw type is exactly java.sql.Date,
 * and null otherwise so Gson keeps looking for another adapter. Each adapter has one
 * SimpleDateFormat that both read and write use, and that is why both methods are synchronized.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonToken;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class DateTypeAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory TYPE_FACTORY;
    public final DateFormat dateFormat;

    static {
        TYPE_FACTORY = new TypeAdapterFactory() {
            @Override
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
                // The match is by identity, so java.util.Date and any subclass of java.sql.Date
                // get null here. Each call builds a new adapter with its own formatter.
                return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new DateTypeAdapter() : null;
            }
        };
    }

    public DateTypeAdapter() {
        super();
        // This constructor uses the default locale, so the month abbreviations it reads and writes
        // depend on the device settings.
        dateFormat = new SimpleDateFormat("MMM d, yyyy");
    }

    @Override
    public synchronized Date read(JsonReader reader) throws IOException {
        // A JSON null must be consumed with nextNull before returning, or the reader would stay
        // stuck on that token.
        if (reader.peek()  == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            try {
                // The parsed java.util.Date is converted through its epoch milliseconds. For
                // example, "Jan 5, 2020" becomes midnight of that day in the default time zone.
                return new Date(dateFormat.parse(reader.nextString()).getTime());
            } catch (ParseException e) {
                // Wrapping the ParseException makes Gson report malformed date text as a JSON
                // syntax error rather than an I/O failure.
                throw new JsonSyntaxException(e);
            }
        }
    }

    @Override
    public synchronized void write(JsonWriter writer, Date value) throws IOException {
        // A null date is written as JSON null, which matches what read accepts.
        writer.value(value == null ? null : dateFormat.format(value));
    }
}
