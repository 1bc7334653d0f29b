/*
 * Reads audio metadata from the Android MediaStore through the context's ContentResolver and turns
 * cursor rows into Music, Album, Artist, Genre and Folder objects. Collection URIs are picked by
 * API level: the volume-named content URI on 29 and up, the static EXTERNAL_CONTENT_URI below.
 * Song queries mostly share the projection, base selection and arguments of
 * SongSelection.AudioQuery, and use the stored song sort preference as their order. Every song
 * list passes through toMusicList, which consumes and closes its cursor. The static $default
 * methods fill omitted arguments from a bit mask before delegating.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import siva.app.music7pro.data.model.Album;
import siva.app.music7pro.data.model.Artist;
import siva.app.music7pro.data.model.Folder;
import siva.app.music7pro.data.model.Genre;
import siva.app.music7pro.data.model.Music;

public final class MusicRepository {
    /**
     * Supplies the ContentResolver for every query; the constructor rejects null, so methods use
     * it without checks.
     */
    public final Context context;

    /**
     * Each set bit of i swaps in a default: bit 1 gives a null filter, bit 2 ascending order, bit
     * 4 albumId -1. For example i = 5 keeps only the caller's z and lists all albums ascending.
     */
    public static List getAlbums$default(MusicRepository musicRepository, String str, boolean z, long j, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            z = false;
        }
        if ((i & 4) != 0) {
            j = -1;
        }
        return musicRepository.getAlbums(str, z, j);
    }

    /**
     * Bit 1 of i clears the filter and bit 2 forces ascending order, so i = 3 lists every genre by
     * name ascending.
     */
    public static List getGenres$default(MusicRepository musicRepository, String str, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            z = false;
        }
        return musicRepository.getGenres(str, z);
    }

    /**
     * Bits 1, 2, 4, 8 and 16 of i null out filter, album, artist, genre and folder in turn; i = 31
     * nulls all five, so only the base song selection applies.
     */
    public static List getSongsFiltered$default(MusicRepository musicRepository, String str, Album album, Artist artist, Genre genre, Folder folder, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            album = null;
        }
        if ((i & 4) != 0) {
            artist = null;
        }
        if ((i & 8) != 0) {
            genre = null;
        }
        if ((i & 16) != 0) {
            folder = null;
        }
        return musicRepository.getSongsFiltered(str, album, artist, genre, folder);
    }

    public MusicRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Throws instead of returning null if the platform yields no URI, so callers always receive a
     * usable collection URI.
     */
    public final Uri getAudioUri() {
        if (Build.VERSION.SDK_INT >= 29) {
            Uri contentUri = MediaStore.Audio.Media.getContentUri("external");
            Intrinsics.checkNotNullExpressionValue(contentUri, "{\n            MediaStore…OLUME_EXTERNAL)\n        }");
            return contentUri;
        }
        Uri EXTERNAL_CONTENT_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(EXTERNAL_CONTENT_URI, "{\n            MediaStore…NAL_CONTENT_URI\n        }");
        return EXTERNAL_CONTENT_URI;
    }

    /**
     * Turns the SongSortType preference into an ORDER BY clause, for example DATE_DES into
     * "date_added DESC". Any other value throws UnknownSortException: getSongsFiltered catches it
     * inside its try and returns an empty list, but querySongs and getSongs let it propagate.
     */
    public final String getSortOrder() {
        SongSortType sortType = AppResources.getPreferences().getSongSortType();
        switch (sortType) {
            case TITLE_ASC:
                return "title ASC";
            case TITLE_DES:
                return "title DESC";
            case ALBUM_ASC:
                return "album ASC";
            case ALBUM_DES:
                return "album DESC";
            case ARTIST_ASC:
                return "artist ASC";
            case ARTIST_DES:
                return "artist DESC";
            case TRACK_ASC:
                return "track ASC";
            case TRACK_DES:
                return "track DESC";
            case DATE_ASC:
                return "date_added ASC";
            case DATE_DES:
                return "date_added DESC";
            case YEAR_ASC:
                return "year ASC";
            case YEAR_DES:
                return "year DESC";
            default:
                throw new UnknownSortException();
        }
    }

    /**
     * Same API-level split as getAudioUri, applied to the playlists collection.
     */
    public final Uri getPlaylistsUri() {
        if (Build.VERSION.SDK_INT >= 29) {
            Uri contentUri = MediaStore.Audio.Playlists.getContentUri("external");
            Intrinsics.checkNotNullExpressionValue(contentUri, "{\n            MediaStore…OLUME_EXTERNAL)\n        }");
            return contentUri;
        }
        Uri EXTERNAL_CONTENT_URI = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(EXTERNAL_CONTENT_URI, "{\n            MediaStore…NAL_CONTENT_URI\n        }");
        return EXTERNAL_CONTENT_URI;
    }

    /**
     * A null cursor gives the empty list; otherwise toMusicList reads every row and closes the
     * cursor itself, so nothing is closed here.
     */
    public final List<Music> getSongs() {
        List<Music> songs = CollectionsKt.emptyList();
        Cursor querySongs = querySongs(getAudioUri());
        return querySongs != null ? toMusicList(querySongs) : songs;
    }

    /**
     * Runs the same query and conversion as getSongs, so both follow getSortOrder.
     */
    public final List<Music> getSongsOrdered() {
        List<Music> songs = CollectionsKt.emptyList();
        Cursor querySongs = querySongs(getAudioUri());
        return querySongs != null ? toMusicList(querySongs) : songs;
    }

    /**
     * Reads one page of songs ordered by title_key, passing limit and offset through to
     * MusicUtils.queryAudio with the shared projection, selection and arguments; a null cursor
     * gives the empty list.
     */
    public final List<Music> getSongsPage(int limit, int offset) {
        List<Music> songs = CollectionsKt.emptyList();
        MusicUtils musicUtils = MusicUtils.instance;
        ContentResolver contentResolver = this.context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
        Uri audioUri = getAudioUri();
        SongSelection.AudioQuery audioQuery = SongSelection.AudioQuery;
        Cursor queryAudio = musicUtils.queryAudio(contentResolver, audioUri, audioQuery.getProjection(), audioQuery.getSelection(), audioQuery.getSelectionArgs(), "title_key", true, limit, offset);
        List<Music> musicList = queryAudio != null ? toMusicList(queryAudio) : songs;
        if (queryAudio != null) {
            queryAudio.close();
        }
        return musicList;
    }

    /**
     * Only the first non-null criterion, in the order filter, album, artist, genre, folder, is
     * applied; the rest are ignored. Each criterion appends one placeholder to the base selection
     * and supplies one argument through getSelectionArgs(selectionArg). With no criterion the
     * query matches querySongs. Any failure leaves the empty list.
     */
    public final List<Music> getSongsFiltered(String filter, Album album, Artist artist, Genre genre, Folder folder) {
        Uri audioUri = getAudioUri();
        SongSelection.AudioQuery audioQuery = SongSelection.AudioQuery;
        String str = audioQuery.getSelection();
        String selectionArg = null;
        List<Music> songs = CollectionsKt.emptyList();
        if (filter != null) {
            // Wrapping in % matches titles that contain the filter anywhere; a % or _ typed in the
            // filter also acts as a LIKE wildcard.
            str = str + " AND title LIKE ?";
            selectionArg = "%" + filter + "%";
        } else if (album != null) {
            str = str + " AND album_id =?";
            selectionArg = String.valueOf(album.getAlbumId());
        } else if (artist != null) {
            str = str + " AND artist =?";
            selectionArg = artist.getArtist();
        } else if (genre != null) {
            str = str + " AND genre_id =?";
            // Switches the query to that genre's members collection, where genre_id is also
            // constrained.
            audioUri = getGenreMembersUri(genre);
            selectionArg = String.valueOf(genre.getId());
        } else if (folder != null) {
            // The songs that lie in the folder itself: the path with its file name trimmed off is the folder's.
            str = str + " AND rtrim(" + audioQuery.getDataColumn() + ", replace(" + audioQuery.getDataColumn() + ", '/', '')) = ?";
            // Example: for "/music/rock/a.mp3" the replace yields every non-slash character, so
            // rtrim strips "a.mp3" and leaves "/music/rock/". That equals folder path
            // "/music/rock" plus "/", while "/music/rock/live/b.mp3" trims to "/music/rock/live/"
            // and is excluded.
            selectionArg = folder.getPath() + "/";
        }
        try {
            Cursor query = this.context.getContentResolver().query(audioUri, audioQuery.getProjection(), str, selectionArg != null ? audioQuery.getSelectionArgs(selectionArg) : audioQuery.getSelectionArgs(), getSortOrder());
            if (query != null) {
                songs = toMusicList(query);
            }
            if (query != null) {
                query.close();
            }
        } catch (Exception e) {
            // The failure is only printed; songs keeps whatever it held, normally the empty list.
            e.printStackTrace();
        }
        return songs;
    }

    /**
     * Returns an open cursor, or null from the resolver, that the caller owns and must close;
     * getSongs hands it to toMusicList, which closes it.
     */
    public final Cursor querySongs(Uri uri) {
        ContentResolver contentResolver = this.context.getContentResolver();
        SongSelection.AudioQuery audioQuery = SongSelection.AudioQuery;
        return contentResolver.query(uri, audioQuery.getProjection(), audioQuery.getSelection(), audioQuery.getSelectionArgs(), getSortOrder());
    }

    /**
     * Lists genres by name, ascending unless descending; a non-null filter keeps names containing
     * it. Only _id and name are read, so each Genre gets -1 for its other three constructor
     * arguments.
     */
    public final List<Genre> getGenres(String filter, boolean descending) {
        Cursor query;
        ArrayList arrayList = new ArrayList();
        String[] strArr = {"_id", "name"};
        String str = "name" + (descending ? " DESC" : " ASC");
        if (filter == null) {
            query = this.context.getContentResolver().query(getGenresUri(), strArr, null, null, str);
        } else {
            query = this.context.getContentResolver().query(getGenresUri(), strArr, "name LIKE ?", new String[]{"%" + filter + "%"}, str);
        }
        // moveToFirst is false on an empty result, which yields an empty list while the cursor is
        // still closed below.
        if (query != null && query.moveToFirst()) {
            do {
                long j = query.getLong(query.getColumnIndexOrThrow("_id"));
                String string = query.getString(query.getColumnIndexOrThrow("name"));
                // A null name becomes "" so Genre never receives null.
                if (string == null) {
                    string = "";
                }
                arrayList.add(new Genre(j, string, -1L, -1, -1));
            } while (query.moveToNext());
        }
        if (query != null) {
            query.close();
        }
        return arrayList;
    }

    public final Uri getGenresUri() {
        if (Build.VERSION.SDK_INT >= 29) {
            Uri contentUri = MediaStore.Audio.Genres.getContentUri("external");
            Intrinsics.checkNotNullExpressionValue(contentUri, "{\n            MediaStore…OLUME_EXTERNAL)\n        }");
            return contentUri;
        }
        Uri EXTERNAL_CONTENT_URI = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(EXTERNAL_CONTENT_URI, "{\n            MediaStore…NAL_CONTENT_URI\n        }");
        return EXTERNAL_CONTENT_URI;
    }

    /**
     * Both branches build the same members URI from the genre's id.
     */
    public final Uri getGenreMembersUri(Genre genre) {
        if (Build.VERSION.SDK_INT >= 29) {
            Uri contentUri = MediaStore.Audio.Genres.Members.getContentUri("external", genre.getId());
            Intrinsics.checkNotNullExpressionValue(contentUri, "{\n            MediaStore…RNAL, genre.id)\n        }");
            return contentUri;
        }
        Uri contentUri2 = MediaStore.Audio.Genres.Members.getContentUri("external", genre.getId());
        Intrinsics.checkNotNullExpressionValue(contentUri2, "getContentUri(\"external\", genre.id)");
        return contentUri2;
    }

    /**
     * Branches are checked in order: a null filter lists every album and ignores albumId;
     * otherwise albumId other than -1 wins over the filter text; otherwise album names containing
     * the filter match. Results sort by album name. Any query exception is logged and gives an
     * empty list.
     */
    public final List<Album> getAlbums(String filter, boolean descending, long albumId) {
        Cursor query;
        ArrayList arrayList = new ArrayList();
        String[] strArr = {"_id", "album", "artist", "numsongs", "album_id", "minyear"};
        String str = "album" + (descending ? " DESC" : " ASC");
        try {
            if (filter == null) {
                query = this.context.getContentResolver().query(getAlbumsUri(), strArr, null, null, str);
            } else if (albumId != -1) {
                // albumId is matched as a substring of album_id, so 12 also matches 112 and 1203.
                query = this.context.getContentResolver().query(getAlbumsUri(), strArr, "album_id LIKE '%" + albumId + "%'", null, str);
            } else {
                query = this.context.getContentResolver().query(getAlbumsUri(), strArr, "album LIKE ?", new String[]{"%" + filter + "%"}, str);
            }
        } catch (Exception e) {
            // Dropping the cursor makes the loop below skip and the method return an empty list.
            Logger.INSTANCE.logValue("Need to Handle This at SongsRepo.getAlbums()");
            query = null;
        }
        if (query != null && query.moveToFirst()) {
            do {
                long j = query.getLong(query.getColumnIndexOrThrow("_id"));
                String string = query.getString(query.getColumnIndexOrThrow("album"));
                if (string == null) {
                    string = "";
                }
                String str2 = string;
                String string2 = query.getString(query.getColumnIndexOrThrow("artist"));
                if (string2 == null) {
                    string2 = "";
                }
                String str3 = string2;
                // numsongs and minyear are read as strings, each "" when null.
                String numberOfTracks = query.getString(query.getColumnIndexOrThrow("numsongs"));
                if (numberOfTracks == null) {
                    numberOfTracks = "";
                }
                String string3 = query.getString(query.getColumnIndexOrThrow("minyear"));
                if (string3 == null) {
                    string3 = "";
                }
                // minyear is passed before numsongs, and the sixth argument is always "".
                arrayList.add(new Album(j, str2, str3, string3, numberOfTracks, ""));
            } while (query.moveToNext());
        }
        if (query != null) {
            query.close();
        }
        return arrayList;
    }

    public final Uri getAlbumsUri() {
        if (Build.VERSION.SDK_INT >= 29) {
            Uri contentUri = MediaStore.Audio.Albums.getContentUri("external");
            Intrinsics.checkNotNullExpressionValue(contentUri, "{\n            MediaStore…OLUME_EXTERNAL)\n        }");
            return contentUri;
        }
        Uri EXTERNAL_CONTENT_URI = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(EXTERNAL_CONTENT_URI, "{\n            MediaStore…NAL_CONTENT_URI\n        }");
        return EXTERNAL_CONTENT_URI;
    }

    /**
     * Builds the artist-to-album map with a full audio scan before querying the artists
     * collection, so every call reads the audio table too. Names sort ascending unless descending,
     * and a non-null filter keeps artist names containing it.
     */
    public final List<Artist> getArtists(String filter, boolean descending) {
        Cursor query;
        ArrayList arrayList = new ArrayList();
        Map<Long, Long> artistAlbumMap = getArtistAlbumMap();
        String[] strArr = {"_id", "artist", "number_of_albums", "number_of_tracks"};
        String str = "artist" + (descending ? " DESC" : " ASC");
        if (filter == null) {
            query = this.context.getContentResolver().query(getArtistsUri(), strArr, null, null, str);
        } else {
            query = this.context.getContentResolver().query(getArtistsUri(), strArr, "artist LIKE ?", new String[]{"%" + filter + "%"}, str);
        }
        if (query != null && query.moveToFirst()) {
            do {
                long j = query.getLong(query.getColumnIndexOrThrow("_id"));
                String string = query.getString(query.getColumnIndexOrThrow("artist"));
                if (string == null) {
                    string = "";
                }
                String str2 = string;
                int i = query.getInt(query.getColumnIndexOrThrow("number_of_albums"));
                int i2 = query.getInt(query.getColumnIndexOrThrow("number_of_tracks"));
                // The artist's _id is looked up as an artist_id key; an artist absent from the map
                // gets album id -1.
                Long l = artistAlbumMap.get(Long.valueOf(j));
                arrayList.add(new Artist(j, str2, i, i2, l == null ? -1L : l.longValue()));
            } while (query.moveToNext());
        }
        if (query != null) {
            query.close();
        }
        return arrayList;
    }

    public final Uri getArtistsUri() {
        if (Build.VERSION.SDK_INT >= 29) {
            Uri contentUri = MediaStore.Audio.Artists.getContentUri("external");
            Intrinsics.checkNotNullExpressionValue(contentUri, "{\n            MediaStore…OLUME_EXTERNAL)\n        }");
            return contentUri;
        }
        Uri EXTERNAL_CONTENT_URI = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(EXTERNAL_CONTENT_URI, "{\n            MediaStore…NAL_CONTENT_URI\n        }");
        return EXTERNAL_CONTENT_URI;
    }

    /**
     * Derives folders from the parent directories of audio file paths rather than from any folder
     * table. Each distinct parent absolute path yields one Folder with its name, path and zero
     * counts, in the order rows arrive, since the query gives no sort order. A filter keeps rows
     * whose data path contains it, so it can match file names as well as folders. For example
     * "/m/a/x.mp3" and "/m/a/y.mp3" give a single Folder "a" at "/m/a".
     */
    public final List<Folder> getFolders(String filter, boolean descending) {
        Cursor query;
        ArrayList arrayList = new ArrayList();
        List folders = arrayList;
        // Holds the absolute paths already added; List.contains makes each check linear in the
        // folders found so far.
        ArrayList arrayList2 = new ArrayList();
        if (filter == null) {
            ContentResolver contentResolver = this.context.getContentResolver();
            Uri audioUri = getAudioUri();
            String[] strArr = {SongSelection.AudioQuery.getDataColumn()};
            SongSelection.AudioQuery audioQuery = SongSelection.AudioQuery;
            query = contentResolver.query(audioUri, strArr, audioQuery.getSelection(), audioQuery.getSelectionArgs(), null);
        } else {
            ContentResolver contentResolver2 = this.context.getContentResolver();
            Uri audioUri2 = getAudioUri();
            String[] strArr2 = {SongSelection.AudioQuery.getDataColumn()};
            SongSelection.AudioQuery audioQuery2 = SongSelection.AudioQuery;
            query = contentResolver2.query(audioUri2, strArr2, audioQuery2.getSelection() + " AND " + audioQuery2.getDataColumn() + " LIKE ?", audioQuery2.getSelectionArgs("%" + filter + "%"), null);
        }
        if (query != null && query.moveToFirst()) {
            do {
                String string = query.getString(query.getColumnIndexOrThrow(SongSelection.AudioQuery.getDataColumn()));
                if (string == null) {
                    string = "";
                }
                File parentFile = new File(string).getParentFile();
                Iterator it = folders.iterator();
                while (it.hasNext() && !ViewExtensionsKt.containsString(((Folder) it.next()).getPath(),
                        parentFile == null ? null : parentFile.getAbsolutePath())) {
                }
                // A path with no parent, such as "" from a null data column, adds nothing; a path
                // already seen is not added again.
                if (parentFile != null && !arrayList2.contains(parentFile.getAbsolutePath())) {
                    arrayList.add(new Folder(parentFile.getName(), parentFile.getAbsolutePath(), 0, 0));
                    arrayList2.add(parentFile.getAbsolutePath());
                }
            } while (query.moveToNext());
        }
        if (query != null) {
            query.close();
        }
        // Descending passes the list through ListSorter.reversed; otherwise first-seen order is
        // kept.
        return descending ? ListSorter.reversed(folders) : folders;
    }

    /**
     * Orders by date_added DESC regardless of the sort preference, so newest additions come first
     * and UnknownSortException cannot arise; a null cursor gives the empty list.
     */
    public final List<Music> getRecentSongs() {
        List<Music> songs = CollectionsKt.emptyList();
        Cursor queryRecentSongs = queryRecentSongs(getAudioUri());
        return queryRecentSongs != null ? toMusicList(queryRecentSongs) : songs;
    }

    /**
     * Returns an open cursor owned by the caller; getRecentSongs hands it to toMusicList, which
     * closes it.
     */
    public final Cursor queryRecentSongs(Uri uri) {
        ContentResolver contentResolver = this.context.getContentResolver();
        SongSelection.AudioQuery audioQuery = SongSelection.AudioQuery;
        return contentResolver.query(uri, audioQuery.getProjection(), audioQuery.getSelection(), audioQuery.getSelectionArgs(), "date_added DESC");
    }

    /**
     * Adds "_id=?" to the base selection and passes id through getSelectionArgs(id). The result is
     * the first converted row taken with ListSorter.firstOrNull, or null when the resolver returns
     * no cursor.
     */
    public final Music getSongById(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Cursor query = this.context.getContentResolver().query(getAudioUri(), SongSelection.AudioQuery.getProjection(), SongSelection.AudioQuery.getSelection() + " AND _id=?", SongSelection.AudioQuery.getSelectionArgs(id), null);
        List<Music> musicList = query == null ? null : toMusicList(query);
        if (query != null) {
            query.close();
        }
        Music music = musicList != null ? (Music) ListSorter.firstOrNull(musicList) : null;
        return music == null ? null : music;
    }

    /**
     * Resolves all eleven column indexes once; getColumnIndexOrThrow throws
     * IllegalArgumentException if the projection lacks any of them. Null strings become "", and
     * fields not read from the cursor get "0", 0 and -1. The cursor is closed at the end, so
     * callers must not use it afterwards.
     */
    public final List<Music> toMusicList(Cursor cursor) {
        ArrayList arrayList = new ArrayList();
        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("artist");
        int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("year");
        int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("track");
        int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("title");
        int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("_display_name");
        int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("duration");
        int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("album");
        int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("album_id");
        int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow(SongSelection.AudioQuery.getDataColumn());
        int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("_id");
        int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("date_modified");
        // moveToNext starts from the cursor's current position: a fresh cursor at -1 yields every
        // row, but one already advanced would skip the rows before it.
        while (cursor.moveToNext()) {
            long j = cursor.getLong(columnIndexOrThrow10);
            String string = cursor.getString(columnIndexOrThrow);
            if (string == null) {
                string = "";
            }
            String str = string;
            long j2 = cursor.getLong(columnIndexOrThrow2);
            int i = cursor.getInt(columnIndexOrThrow3);
            String string2 = cursor.getString(columnIndexOrThrow4);
            if (string2 == null) {
                string2 = "";
            }
            String str2 = string2;
            String string3 = cursor.getString(columnIndexOrThrow5);
            if (string3 == null) {
                string3 = "";
            }
            String str3 = string3;
            long j3 = cursor.getLong(columnIndexOrThrow6);
            String string4 = cursor.getString(columnIndexOrThrow7);
            if (string4 == null) {
                string4 = "";
            }
            String str4 = string4;
            long j4 = cursor.getLong(columnIndexOrThrow8);
            String string5 = cursor.getString(columnIndexOrThrow9);
            if (string5 == null) {
                string5 = "";
            }
            // date_modified is read with getInt, while year, duration and album_id are read as
            // longs.
            arrayList.add(new Music(str, j2, i, str2, str3, j3, str4, j4, string5, j, "0", 0, cursor.getInt(columnIndexOrThrow11), -1));
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Scans every audio row without the base song selection, mapping artist_id to album_id. A
     * later row for the same artist overwrites the earlier one, so rows (7, 100) then (7, 200)
     * leave 7 mapped to 200. LinkedHashMap keeps each artist at the position where it was first
     * seen.
     */
    public final Map<Long, Long> getArtistAlbumMap() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String[] strArr = {"artist_id", "album_id"};
        Cursor query = this.context.getContentResolver().query(getAudioUri(), strArr, null, null, null);
        if (query != null && query.moveToFirst()) {
            do {
                long j = query.getLong(query.getColumnIndexOrThrow("artist_id"));
                long j2 = query.getLong(query.getColumnIndexOrThrow("album_id"));
                linkedHashMap.put(Long.valueOf(j), Long.valueOf(j2));
            } while (query.moveToNext());
        }
        if (query != null) {
            query.close();
        }
        return linkedHashMap;
    }
}
