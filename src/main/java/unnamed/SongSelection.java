package unnamed;

import android.provider.MediaStore;

/**
 * What the song lists ask MediaStore for. Callers read the query as the static field
 * SongSelection.AudioQuery, whose type is the nested class of the same name.
 */
public final class SongSelection {

    public static final AudioQuery AudioQuery = new AudioQuery();

    private SongSelection() {
    }

    /** Music files only (no ringtones, alarms or notifications), with the columns a Music is made of. */
    @SuppressWarnings("deprecation")
    public static final class AudioQuery {
        private static final String[] PROJECTION = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.YEAR,
                MediaStore.Audio.Media.TRACK,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.DATA
        };

        /** Songs shorter than this (in ms) stay out while the setting is on. */
        private static final long MIN_DURATION_MS = 60000L;

        private AudioQuery() {
        }

        /** Songs shorter than 60 s stay out while the setting "skip songs shorter than 60 s" is on. */
        public String getSelection() {
            String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
            if (AppResources.prefs().isSkipMusicLessThan60Sec()) {
                selection += " AND " + MediaStore.Audio.Media.DURATION + " >= ?";
            }
            return selection;
        }

        /**
         * The values of the selection's parameters: the shortest duration kept (while short songs are
         * skipped), then [more], those of what a caller appends; null when there are none.
         */
        public String[] getSelectionArgs(String... more) {
            boolean skip = AppResources.prefs().isSkipMusicLessThan60Sec();
            if (!skip && more.length == 0) {
                return null;
            }
            String[] args = new String[more.length + (skip ? 1 : 0)];
            if (skip) {
                args[0] = String.valueOf(MIN_DURATION_MS);
            }
            System.arraycopy(more, 0, args, skip ? 1 : 0, more.length);
            return args;
        }

        /** A fresh copy, so a caller cannot change the next query's columns. */
        public String[] getProjection() {
            return PROJECTION.clone();
        }

        /** Column with the file's absolute path. */
        public String getDataColumn() {
            return MediaStore.Audio.Media.DATA;
        }
    }
}
