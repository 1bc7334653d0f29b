/*
 * Stands in for the device's media library: Android's MediaStore provider (authority "media"),
 * which does not exist under Robolectric. It indexes the audio files of one folder (system property
 * media.library.root) and answers the audio queries of MediaStore.Audio — media, albums, artists,
 * genres and genre members — with their projection, selection, selection arguments, sort order and
 * page (query arguments or the "limit" uri parameter). It opens a song's file for the app, and answers
 * MediaStore.createWriteRequest with the request that asks the user (an intent the host answers).
 * Tests register it for the authority "media":
 * Robolectric.buildContentProvider(MediaLibraryProvider.class).create("media").
 */
package stubs.media;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.AudioHeader;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.reference.GenreTypes;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

public class MediaLibraryProvider extends ContentProvider {

    /** System property naming the folder whose audio files make the library. */
    public static final String ROOT_PROPERTY = "media.library.root";

    private static final Logger TAGGER_LOG = Logger.getLogger("org.jaudiotagger");

    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put("mp3", "audio/mpeg");
        MIME_TYPES.put("m4a", "audio/mp4");
        MIME_TYPES.put("m4b", "audio/mp4");
        MIME_TYPES.put("mp4", "audio/mp4");
        MIME_TYPES.put("aac", "audio/aac");
        MIME_TYPES.put("flac", "audio/flac");
        MIME_TYPES.put("ogg", "audio/ogg");
        MIME_TYPES.put("oga", "audio/ogg");
        MIME_TYPES.put("opus", "audio/opus");
        MIME_TYPES.put("wav", "audio/x-wav");
        MIME_TYPES.put("wma", "audio/x-ms-wma");
        MIME_TYPES.put("aif", "audio/x-aiff");
        MIME_TYPES.put("aiff", "audio/x-aiff");
        MIME_TYPES.put("dsf", "audio/x-dsf");
    }

    private static final int AUDIO = 1;
    private static final int AUDIO_ID = 2;
    private static final int ALBUMS = 3;
    private static final int ALBUM_ID = 4;
    private static final int ARTISTS = 5;
    private static final int ARTIST_ID = 6;
    private static final int GENRES = 7;
    private static final int GENRE_ID = 8;
    private static final int GENRE_MEMBERS = 9;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/media", AUDIO);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/media/#", AUDIO_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/albums", ALBUMS);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/albums/#", ALBUM_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/artists", ARTISTS);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/artists/#", ARTIST_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/genres", GENRES);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/genres/#", GENRE_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "*/audio/genres/#/members", GENRE_MEMBERS);
    }

    private static final Pattern LEADING_NUMBER = Pattern.compile("^\\s*(\\d+)");
    private static final Pattern YEAR = Pattern.compile("(\\d{4})");
    private static final Pattern ID3_GENRE = Pattern.compile("^\\((\\d+)\\)$|^(\\d+)$");
    private static final Pattern LIMIT = Pattern.compile("\\s*\\d+\\s*(,\\s*\\d+\\s*)?");

    private SQLiteDatabase db;
    /** Paths, sizes and times of the files indexed last; a change starts a new scan. */
    private String indexedState;

    @Override
    public boolean onCreate() {
        TAGGER_LOG.setLevel(Level.OFF);
        // The database lives only in memory and is rebuilt from the folder, whereas the device's
        // MediaStore keeps its rows across runs and fills them from the media scanner.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio ("
                + "_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, relative_path TEXT,"
                + " bucket_display_name TEXT, mime_type TEXT, size INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, is_music INTEGER, title TEXT, title_key TEXT, artist TEXT,"
                + " artist_id INTEGER, artist_key TEXT, album TEXT, album_id INTEGER, album_key TEXT,"
                + " album_artist TEXT, genre TEXT, genre_id INTEGER, duration INTEGER, track INTEGER,"
                + " year INTEGER)");
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album_id, album, album_key,"
                + " COALESCE(MAX(NULLIF(album_artist, '')), MIN(artist)) AS artist, MIN(artist_id) AS artist_id,"
                + " COUNT(*) AS numsongs, COUNT(*) AS number_of_songs,"
                + " MIN(NULLIF(year, 0)) AS minyear, MAX(NULLIF(year, 0)) AS maxyear,"
                + " MIN(NULLIF(year, 0)) AS first_year, MAX(NULLIF(year, 0)) AS last_year"
                + " FROM audio WHERE is_music != 0 GROUP BY album_id");
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, artist_key,"
                + " COUNT(DISTINCT album_id) AS number_of_albums, COUNT(*) AS number_of_tracks"
                + " FROM audio WHERE is_music != 0 GROUP BY artist_id");
        db.execSQL("CREATE VIEW genres AS SELECT genre_id AS _id, genre AS name"
                + " FROM audio WHERE genre_id IS NOT NULL GROUP BY genre_id");
        db.execSQL("CREATE VIEW genre_members AS SELECT *, _id AS audio_id FROM audio"
                + " WHERE genre_id IS NOT NULL");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return query(uri, projection, selection, selectionArgs, sortOrder, uri.getQueryParameter("limit"));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        Bundle args = queryArgs != null ? queryArgs : Bundle.EMPTY;
        String sortOrder = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        String[] sortColumns = args.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS);
        if (sortOrder == null && sortColumns != null && sortColumns.length > 0) {
            int direction = args.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, -1);
            String suffix = direction == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING ? " DESC"
                    : direction == ContentResolver.QUERY_SORT_DIRECTION_ASCENDING ? " ASC" : "";
            StringBuilder order = new StringBuilder();
            for (String column : sortColumns) {
                if (order.length() > 0) order.append(", ");
                order.append(column).append(suffix);
            }
            sortOrder = order.toString();
        }
        String limit = args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        if (limit == null && args.containsKey(ContentResolver.QUERY_ARG_LIMIT)) {
            int count = args.getInt(ContentResolver.QUERY_ARG_LIMIT);
            int offset = args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
            limit = offset + "," + count;
        }
        if (limit == null) limit = uri.getQueryParameter("limit");
        return query(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), sortOrder, limit);
    }

    /**
     * No read permission is checked here, whereas on the device, reading audio that other apps own
     * needs the storage or audio-media permission.
     */
    private synchronized Cursor query(Uri uri, String[] projection, String selection,
                                      String[] selectionArgs, String sortOrder, String limit) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) return null;
        if (limit != null && !LIMIT.matcher(limit).matches())
            throw new IllegalArgumentException("Invalid limit: " + limit);
        index();

        String table;
        List<String> conditions = new ArrayList<>();
        List<String> args = new ArrayList<>();
        switch (match) {
            case AUDIO_ID:
                conditions.add("_id = ?");
                args.add(uri.getLastPathSegment());
                // fall through
            case AUDIO:
                table = "audio";
                break;
            case ALBUM_ID:
                conditions.add("_id = ?");
                args.add(uri.getLastPathSegment());
                // fall through
            case ALBUMS:
                table = "albums";
                break;
            case ARTIST_ID:
                conditions.add("_id = ?");
                args.add(uri.getLastPathSegment());
                // fall through
            case ARTISTS:
                table = "artists";
                break;
            case GENRE_ID:
                conditions.add("_id = ?");
                args.add(uri.getLastPathSegment());
                // fall through
            case GENRES:
                table = "genres";
                break;
            default:
                table = "genre_members";
                conditions.add("genre_id = ?");
                args.add(uri.getPathSegments().get(3));
        }
        if (selection != null && !selection.trim().isEmpty()) {
            conditions.add("(" + selection + ")");
            if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
        }
        String where = conditions.isEmpty() ? null : String.join(" AND ", conditions);
        Cursor cursor = db.query(table, projection, where, args.toArray(new String[0]),
                null, null, sortOrder, limit);
        cursor.getCount();
        return cursor;
    }

    /** Indexes the folder again when its audio files changed since the last query. */
    private void index() {
        List<File> files = new ArrayList<>();
        String rootPath = System.getProperty(ROOT_PROPERTY);
        File root = rootPath == null ? null : new File(rootPath);
        if (root != null) collect(root, files);
        StringBuilder state = new StringBuilder(rootPath == null ? "" : rootPath);
        for (File file : files)
            state.append('\n').append(file.getPath()).append(' ').append(file.length())
                    .append(' ').append(file.lastModified());
        if (state.toString().equals(indexedState)) return;

        db.beginTransaction();
        try {
            db.delete("audio", null, null);
            for (File file : files) db.insert("audio", null, describe(root, file));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        indexedState = state.toString();
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) collect(child, out);
            else if (MIME_TYPES.containsKey(extension(child.getName()))) out.add(child);
        }
    }

    /** The row of one file: its tags as jaudiotagger reads them, else names taken from the file. */
    private static ContentValues describe(File root, File file) {
        String name = file.getName();
        String title = null, artist = null, album = null, albumArtist = null, genre = null;
        int track = 0, year = 0;
        long duration = 0;
        try {
            AudioFile audio = AudioFileIO.read(file);
            Tag tag = audio.getTag();
            if (tag != null) {
                title = tag.getFirst(FieldKey.TITLE);
                artist = tag.getFirst(FieldKey.ARTIST);
                album = tag.getFirst(FieldKey.ALBUM);
                albumArtist = tag.getFirst(FieldKey.ALBUM_ARTIST);
                genre = genreName(tag.getFirst(FieldKey.GENRE));
                track = firstNumber(LEADING_NUMBER, tag.getFirst(FieldKey.TRACK));
                year = firstNumber(YEAR, tag.getFirst(FieldKey.YEAR));
            }
            AudioHeader header = audio.getAudioHeader();
            if (header != null) duration = Math.round(header.getPreciseTrackLength() * 1000);
        } catch (Exception | LinkageError e) {
            // an unreadable file is listed with the names below, as the device does
        }
        File parent = file.getParentFile();
        if (isBlank(title)) title = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        if (isBlank(artist)) artist = MediaStore.UNKNOWN_STRING;
        if (isBlank(album)) album = parent != null ? parent.getName() : MediaStore.UNKNOWN_STRING;

        ContentValues row = new ContentValues();
        // The _id here is a CRC32 of the absolute path, with 0 replaced by 1, so a file keeps its
        // id across scans; on the device, _id is a row number that the provider assigns.
        row.put("_id", stableId(file.getAbsolutePath()));
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        row.put("relative_path", relativePath(root, parent));
        row.put("bucket_display_name", parent != null ? parent.getName() : "");
        row.put("mime_type", MIME_TYPES.get(extension(name)));
        row.put("size", file.length());
        // date_added here is the file's modification time in seconds, whereas the device records
        // when it first indexed the file.
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        // Every file is marked as music here, whereas the device sets is_music from the folder a
        // file lies in, so files in folders such as ringtones or alarms get 0.
        row.put("is_music", 1);
        row.put("title", title);
        row.put("title_key", key(title));
        row.put("artist", artist);
        row.put("artist_id", stableId(artist.toLowerCase(Locale.ROOT)));
        row.put("artist_key", key(artist));
        row.put("album", album);
        row.put("album_id", stableId(album.toLowerCase(Locale.ROOT)));
        row.put("album_key", key(album));
        row.put("album_artist", isBlank(albumArtist) ? null : albumArtist);
        if (!isBlank(genre)) {
            row.put("genre", genre);
            row.put("genre_id", stableId(genre.toLowerCase(Locale.ROOT)));
        }
        row.put("duration", duration);
        row.put("track", track);
        row.put("year", year);
        return row;
    }

    /** ID3 keeps genres as numbers, e.g. "(8)": they become their names. */
    private static String genreName(String value) {
        if (value == null) return null;
        Matcher m = ID3_GENRE.matcher(value.trim());
        if (m.matches()) {
            String name = GenreTypes.getInstanceOf().getValueForId(
                    Integer.parseInt(m.group(1) != null ? m.group(1) : m.group(2)));
            if (name != null) return name;
        }
        return value.trim();
    }

    private static int firstNumber(Pattern pattern, String value) {
        if (value == null) return 0;
        Matcher m = pattern.matcher(value);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /** The same path (or name) gives the same id at every scan. */
    private static long stableId(String text) {
        CRC32 crc = new CRC32();
        crc.update(text.getBytes(StandardCharsets.UTF_8));
        return crc.getValue() == 0 ? 1 : crc.getValue();
    }

    @SuppressWarnings("deprecation")
    private static String key(String text) {
        return MediaStore.Audio.keyFor(text);
    }

    private static String relativePath(File root, File dir) {
        if (root == null || dir == null) return "";
        String base = root.getAbsolutePath();
        String path = dir.getAbsolutePath();
        if (!path.startsWith(base)) return "";
        String rest = path.substring(base.length()).replaceFirst("^/+", "");
        return rest.isEmpty() ? "" : rest + "/";
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    @Override
    public void shutdown() {
        db.close();
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case AUDIO:
            case GENRE_MEMBERS:
                return "vnd.android.cursor.dir/audio";
            case AUDIO_ID:
                return "vnd.android.cursor.item/audio";
            case ALBUMS:
                return "vnd.android.cursor.dir/albums";
            case ALBUM_ID:
                return "vnd.android.cursor.item/album";
            case ARTISTS:
                return "vnd.android.cursor.dir/artists";
            case ARTIST_ID:
                return "vnd.android.cursor.item/artist";
            case GENRES:
                return "vnd.android.cursor.dir/genre";
            case GENRE_ID:
                return "vnd.android.cursor.item/genre";
            default:
                return null;
        }
    }

    /** A song's own file, in the mode asked ("r", "w", "rw" …). */
    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Neither permission nor ownership is checked before the file is opened in any mode,
        // whereas the device refuses to open another app's file for writing without a granted
        // write request.
        if (MATCHER.match(uri) != AUDIO_ID) throw new FileNotFoundException(uri.toString());
        index();
        try (Cursor c = db.query("audio", new String[]{"_data"}, "_id = ?",
                new String[]{uri.getLastPathSegment()}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /** MediaStore.createWriteRequest: the request that asks the user to allow the writes, as "result". */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Only create_write_request is answered. Its PendingIntent starts an activity for an
        // intent whose action is "create_write_request" and which carries the request's extras, so
        // the test host must handle it; on the device, the intent opens the system's confirmation
        // screen.
        if (!"create_write_request".equals(method)) return super.call(method, arg, extras);
        Intent ask = new Intent(method).putExtras(extras);
        Bundle response = new Bundle();
        response.putParcelable("result", PendingIntent.getActivity(getContext(), 0, ask, PendingIntent.FLAG_IMMUTABLE));
        return response;
    }

    /** The library follows the folder; files are added or removed there, not through the provider. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserting always throws here, whereas the device accepts new audio rows, for example for
        // an app's own files.
        throw new UnsupportedOperationException("The media library is read from " + ROOT_PROPERTY);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deleting always throws here, whereas the device deletes the rows it is allowed to and
        // their files.
        throw new UnsupportedOperationException("The media library is read from " + ROOT_PROPERTY);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updating always throws here, whereas the device changes the columns of the rows it is
        // allowed to write.
        throw new UnsupportedOperationException("The media library is read from " + ROOT_PROPERTY);
    }
}
