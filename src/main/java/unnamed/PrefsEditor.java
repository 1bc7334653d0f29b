/*
 * Keeps the app's settings in one private SharedPreferences file behind typed accessors. Each
 * stored setting is read and written through the protected get and put helpers, and each put
 * applies its own separate edit. Many methods with different names delegate to one getter or
 * setter and so share one key. Enums are stored by constant name and fall back to a fixed constant
 * on an unknown name. Font, Music and AnimBG are stored as Moshi JSON and fall back to a built-in
 * value, or to null for Music, when the string is empty or fails to parse.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.Arrays;

import siva.app.music7pro.app.activities.Sleep;
import siva.app.music7pro.data.model.AnimBG;
import siva.app.music7pro.data.model.AnimBGJsonAdapter;
import siva.app.music7pro.data.model.Font;
import siva.app.music7pro.data.model.FontJsonAdapter;
import siva.app.music7pro.data.model.Music;
import siva.app.music7pro.data.model.MusicJsonAdapter;

/**
 * The stored settings of the app, all in the SharedPreferences file "prefs". Each setting is
 * written and read under one key; where callers know a setting under several names, each name
 * below reads or writes that same key.
 */
public class PrefsEditor {

    /**
     * Every key below lives in this one file, so two constants with the same string would read and
     * write the same value.
     */
    public static final String PREFS_NAME = "prefs";

    // App start and suggestions
    static final String KEY_APP_OPEN_COUNT = "aopc";
    static final String KEY_APP_LANGUAGE = "APP_LANGUAGE";
    static final String KEY_LAUNCH_COUNT = "launch_count";
    static final String KEY_FIRST_LAUNCH_TIME = "first_launch_time";
    static final String KEY_LAST_LAUNCH_TIME = "last_launch_time";
    static final String KEY_ONCE_SUGGESTION_POS = "once_suggestion_pos";
    static final String KEY_DAILY_SUGGESTION_POS = "daily_suggestion_pos";
    static final String KEY_WEEKLY_SUGGESTION_POS = "weekly_suggestion_pos";
    static final String KEY_MONTHLY_SUGGESTION_POS = "monthly_suggestion_pos";
    static final String KEY_UPDATE_STATE = "update_state";
    static final String KEY_SERVER = "server";
    static final String KEY_SUBSCRIBE_PROMPT_STATE = "subscribe_prompt_state";
    static final String KEY_RATED = "rated";
    static final String KEY_PROMO_SHOWN = "promo_shown";
    static final String KEY_PREMIUM = "premium";
    static final String KEY_SUBSCRIBED = "subscribed";
    static final String KEY_SUBSCRIPTION_DATE = "subscription_date";
    static final String KEY_SUBSCRIPTION_CHECKED = "subscription_checked";
    static final String KEY_SUBSCRIPTION_LAPSED = "subscription_lapsed";
    /**
     * A prefix rather than a whole key: isTried and setTried append the product id, so product p
     * is kept under "tried_" + p and each product has its own flag.
     */
    static final String KEY_TRIED = "tried_";
    static final String KEY_NOTICE_SHOWN = "notice_shown";
    static final String KEY_LAST_FEATURES_VERSION = "last_features_version";

    // Home
    static final String KEY_HOME_ENABLED = "home_enabled";
    static final String KEY_SHOW_QUOTE = "show_quote";
    static final String KEY_USER_NAME = "user_name";

    // General settings
    static final String KEY_FULL_SCREEN = "full_screen";
    static final String KEY_HIDE_ALBUM_ART = "hide_album_art";
    static final String KEY_PLAY_ON_START = "play_on_start";
    static final String KEY_SAVE_PLAYBACK_SETTINGS = "save_playback_settings";
    static final String KEY_PLAYBACK_SPEED = "playback_speed";
    static final String KEY_VISUALIZATION_POS = "visualization_pos";
    static final String KEY_SHAKE = "shake_to_change_music";
    static final String KEY_SHAKE_LITTLE = "shake_little_to_change_music";
    static final String KEY_SKIP_SHORT = "skip_music_less_than_60_sec";
    static final String KEY_BACK_ACTION = "back_action";
    static final String KEY_FONT_SIZE = "font_size";
    static final String KEY_FONT = "font";

    // Library and queue
    static final String KEY_PLAYLISTS_MIGRATED = "playlists_migrated";
    static final String KEY_FAVORITE_COUNT = "favorite_count";
    static final String KEY_PLAYED_FROM = "played_from";
    static final String KEY_PLAYED_FROM_ID = "played_from_id";
    static final String KEY_LAST_CATEGORY = "last_category";
    static final String KEY_FAVORITE_MODE = "favorite_mode";

    // Playback
    static final String KEY_REPEAT_MODE = "repeat_mode";
    static final String KEY_SHUFFLE_MODE = "shuffle_mode";
    static final String KEY_NEXT_MODE = "next_mode";
    static final String KEY_PLAYBACK_POSITION = "playback_position";
    static final String KEY_LAST_SONG = "last_song";
    static final String KEY_VOLUME = "volume";
    static final String KEY_AUTO_RESUME = "auto_resume";
    static final String KEY_SEEK_SECONDS = "seek_seconds";

    // Sleep timer
    static final String KEY_SLEEP_MINUTES = "sleep_duration_minutes";
    static final String KEY_SLEEP_PAUSED_MAX_SECONDS = "sleep_paused_max_seconds";
    static final String KEY_SLEEP_SAVED_REMAINING = "sleep_saved_remaining";
    static final String KEY_SLEEP_START_TIME = "sleep_start_time";
    static final String KEY_SLEEP_STATE = "sleep_state";
    static final String KEY_SONG_SORT_TYPE = "song_sort_type";

    // Widgets
    static final String KEY_AUTO_WIDGET = "auto_widget_enabled";
    static final String KEY_BLACK_WIDGET = "black_widget_enabled";

    // Visualizer and effects
    static final String KEY_AUDIO_VISUALIZER = "audio_visualizer_enabled";
    static final String KEY_VISUALIZATION_INDEX = "visualization_index";
    static final String KEY_VISUALIZATION_COLOR = "visualization_color";
    static final String KEY_VISUALIZATION_MEDIA_BG = "visualization_media_background";
    static final String KEY_FLUID = "fluid_enabled";
    static final String KEY_FLUID_TYPE = "fluid_type";
    static final String KEY_RAINBOW_TEXT = "rainbow_text_enabled";
    static final String KEY_RAINBOW_SPACE = "rainbow_space";
    static final String KEY_RAINBOW_SPEED = "rainbow_speed";
    static final String KEY_SNOW = "snow_enabled";
    static final String KEY_SNOW_FLAKES = "snow_flakes";
    static final String KEY_SNOW_OPACITY = "snow_opacity";
    static final String KEY_SNOW_SPEED = "snow_speed";
    static final String KEY_SNOW_SIZE = "snow_size";
    static final String KEY_LIST_ANIMATIONS = "list_animations";

    // Appearance
    static final String KEY_THEME_MODE = "theme_mode";
    static final String KEY_MODE_CHANGED = "mode_changed";
    static final String KEY_CUSTOM_THEME_COLOR = "custom_theme_color";
    static final String KEY_THEME_COLOR = "theme_color";
    static final String KEY_WALLPAPER = "background_wallpaper";
    static final String KEY_PLAYER_STYLE = "player_style";
    static final String KEY_LIST_STYLE = "list_style";
    static final String KEY_ANIM_BG_ENABLED = "anim_bg_enabled";
    static final String KEY_ANIM_BG = "anim_bg";
    static final String KEY_PRIMARY_COLOR = "primary_color";
    static final String KEY_SECONDARY_COLOR = "secondary_color";
    static final String KEY_TERTIARY_COLOR = "tertiary_color";
    static final String KEY_IMAGE_BORDER = "image_border";

    /** Theme modes, in the order of the mode list in the settings screen. */
    public static final int MODE_AUTO = 701;
    public static final int MODE_NIGHT = 702;
    public static final int MODE_DAY = 703;
    /**
     * The four modes are consecutive from 701 to 704; setBackgroundMode relies on that range to
     * send any other value back to MODE_AUTO.
     */
    public static final int MODE_WALLPAPER = 704;

    /** Player style 0 is the default player. */
    public static final int DEFAULT_PLAYER_STYLE = 0;
    /** List styles run from 30 to 37; 30 is the default list. */
    public static final int DEFAULT_LIST_STYLE = 30;

    protected final Context context;
    protected final SharedPreferences prefs;
    /**
     * One Moshi instance reused for every JSON read and write; each call still builds a fresh
     * generated adapter around it.
     */
    private final Moshi moshi = new Moshi.Builder().build();

    public PrefsEditor(Context context) {
        // Using the application context means a PrefsEditor kept for a long time does not hold on
        // to an activity; the given context is kept only when no application context is returned.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The platform returns the same SharedPreferences object for the same name within a
        // process, so separate PrefsEditor instances see each other's writes at once.
        this.prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public final Context getContext() {
        return context;
    }

    protected final int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    protected final void putInt(String key, int value) {
        // Each setter applies its own edit: apply() updates the in-memory values at once and
        // writes the file in the background, so a read right after sees the new value, but two
        // related puts are two separate writes rather than one unit.
        prefs.edit().putInt(key, value).apply();
    }

    protected final long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    protected final void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    protected final boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    protected final void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    protected final float getFloat(String key, float def) {
        return prefs.getFloat(key, def);
    }

    protected final void putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    protected final String getString(String key, String def) {
        String value = prefs.getString(key, def);
        // Yields def whenever no string is stored, so getters with a non-null default never return
        // null, while getServer, which passes null, can.
        return value == null ? def : value;
    }

    protected final void putString(String key, String value) {
        // A null value removes the key, so the next read returns that getter's default;
        // setServer(null) thus goes back to the unset state.
        prefs.edit().putString(key, value).apply();
    }

    // ---- App start and suggestions ----

    /** App-open counter, raised by one on every process start. */
    public int getAopc() {
        // Reads 0 until a first setAopc, so a caller raising it by one starts counting from 1.
        return getInt(KEY_APP_OPEN_COUNT, 0);
    }

    public void setAopc(int count) {
        putInt(KEY_APP_OPEN_COUNT, count);
    }

    /** Language code of the app, empty for the system language. */
    public String getAppLanguage() {
        // Empty rather than null when never set, so callers can compare against an empty string
        // without a null check.
        return getString(KEY_APP_LANGUAGE, "");
    }

    public void setAppLanguage(String code) {
        putString(KEY_APP_LANGUAGE, code);
    }

    public int getLaunchCount() {
        return getInt(KEY_LAUNCH_COUNT, 0);
    }

    public void setLaunchCount(int count) {
        putInt(KEY_LAUNCH_COUNT, count);
    }

    /** The launch count and the first launch time, as the suggestions test screen sets them. */
    public int getEncodedInt5() {
        // Reads the same launch_count key as getLaunchCount; setEncodedInt5 writes it through
        // setLaunchCount.
        return getLaunchCount();
    }

    public void setEncodedInt5(int count) {
        setLaunchCount(count);
    }

    public long getEncodedLong2() {
        // Returns getFirstLaunchTime, so both names change together.
        return getFirstLaunchTime();
    }

    public long getFirstLaunchTime() {
        // 0 means no time has been stored yet, since setFirstLaunchTime is the one writer of this
        // key here.
        return getLong(KEY_FIRST_LAUNCH_TIME, 0L);
    }

    public void setFirstLaunchTime(long time) {
        putLong(KEY_FIRST_LAUNCH_TIME, time);
    }

    public long getLastLaunchTime() {
        return getLong(KEY_LAST_LAUNCH_TIME, 0L);
    }

    public void setLastLaunchTime(long time) {
        putLong(KEY_LAST_LAUNCH_TIME, time);
    }

    public int getOnceSuggestionPos() {
        // Each of the four suggestion positions has its own key and starts at 0 on a fresh
        // install.
        return getInt(KEY_ONCE_SUGGESTION_POS, 0);
    }

    public void setOnceSuggestionPos(int pos) {
        putInt(KEY_ONCE_SUGGESTION_POS, pos);
    }

    public int getDailySuggestionPos() {
        return getInt(KEY_DAILY_SUGGESTION_POS, 0);
    }

    public void setDailySuggestionPos(int pos) {
        putInt(KEY_DAILY_SUGGESTION_POS, pos);
    }

    public int getWeeklySuggestionPos() {
        return getInt(KEY_WEEKLY_SUGGESTION_POS, 0);
    }

    public void setWeeklySuggestionPos(int pos) {
        putInt(KEY_WEEKLY_SUGGESTION_POS, pos);
    }

    public int getMonthlySuggestionPos() {
        return getInt(KEY_MONTHLY_SUGGESTION_POS, 0);
    }

    public void setMonthlySuggestionPos(int pos) {
        putInt(KEY_MONTHLY_SUGGESTION_POS, pos);
    }

    /** The server (scheme, host and port) the app downloads its texts and images from instead of the addresses it names (unset: those). */
    public String getServer() {
        // Passes null as the default, so this returns null, not an empty string, until a server is
        // stored.
        return getString(KEY_SERVER, null);
    }

    public void setServer(String server) {
        putString(KEY_SERVER, server);
    }

    /** Update prompt state: 0 after opening the update link, 2 = later, 3 = don't ask again. */
    public int getUpdateState() {
        // A fresh install also reads 0, so from this value alone an untouched prompt and the state
        // after opening the link look the same.
        return getInt(KEY_UPDATE_STATE, 0);
    }

    public void setUpdateState(int state) {
        putInt(KEY_UPDATE_STATE, state);
    }

    /** Subscription prompt state: 0 shown, 2 snoozed, 3 disabled. */
    public int getSubscribePromptState() {
        // As with the update state, a fresh install reads 0 here, the same number as the shown
        // state.
        return getInt(KEY_SUBSCRIBE_PROMPT_STATE, 0);
    }

    public void setSubscribePromptState(int state) {
        putInt(KEY_SUBSCRIBE_PROMPT_STATE, state);
    }

    public boolean isRated() {
        return getBoolean(KEY_RATED, false);
    }

    public boolean hasRated() {
        // Same KEY_RATED value as isRated.
        return isRated();
    }

    public void setRated(boolean rated) {
        putBoolean(KEY_RATED, rated);
    }

    public boolean isPromoShown() {
        return getBoolean(KEY_PROMO_SHOWN, false);
    }

    /** Whether a bought product is on record; BillingManager clears it when the store reports none. */
    public boolean isPremium() {
        // clearPremium is the one method here that writes this key, and it writes false.
        return getBoolean(KEY_PREMIUM, false);
    }

    /** Whether the store last reported a verified subscription (IASHelper). */
    public boolean isEncodedBoolean2() {
        // Reads KEY_SUBSCRIBED; setEncodedBoolean2 is its writer.
        return getBoolean(KEY_SUBSCRIBED, false);
    }

    public void setEncodedBoolean2(boolean subscribed) {
        putBoolean(KEY_SUBSCRIBED, subscribed);
    }

    /** Stored form of the day the subscription was acknowledged, empty when none. */
    public String getEncodedString2() {
        // Empty string, not null, when nothing is stored.
        return getString(KEY_SUBSCRIPTION_DATE, "");
    }

    public void setEncodedString2(String date) {
        putString(KEY_SUBSCRIPTION_DATE, date);
    }

    /** Set once the store's subscription state has been saved. */
    public void setEncodedBoolean7(boolean checked) {
        putBoolean(KEY_SUBSCRIPTION_CHECKED, checked);
    }

    /** Set when the store reported no subscription. */
    public void setEncodedBoolean8(boolean lapsed) {
        putBoolean(KEY_SUBSCRIPTION_LAPSED, lapsed);
    }

    public void clearPremium() {
        // Writes false instead of removing the key; isPremium reads false either way.
        putBoolean(KEY_PREMIUM, false);
    }

    /** Whether the try of a paid item (a player style, an effect), by its product id, has been used. */
    public boolean isTried(String productId) {
        // String concatenation turns a null product id into the key "tried_null", so every null id
        // shares one flag.
        return getBoolean(KEY_TRIED + productId, false);
    }

    public void setTried(String productId) {
        // Always stores true; nothing here clears a try once it is marked.
        putBoolean(KEY_TRIED + productId, true);
    }

    public void setPromoShown(boolean shown) {
        putBoolean(KEY_PROMO_SHOWN, shown);
    }

    public boolean isNoticeShown() {
        return getBoolean(KEY_NOTICE_SHOWN, false);
    }

    /** Set once the Home prompt has been shown. */
    public void setNoticeShown(boolean shown) {
        putBoolean(KEY_NOTICE_SHOWN, shown);
    }

    public void setLastFeaturesVersion(int version) {
        putInt(KEY_LAST_FEATURES_VERSION, version);
    }

    // ---- Home ----

    /** Whether the home screen opens instead of the player. */
    public boolean isHomeEnabled() {
        return getBoolean(KEY_HOME_ENABLED, false);
    }

    public void setHomeEnabled(boolean enabled) {
        putBoolean(KEY_HOME_ENABLED, enabled);
    }

    /** Whether the home screen shows a quote. */
    public boolean getShowQuote() {
        // Defaults to true, unlike isHomeEnabled, so a fresh install shows the quote.
        return getBoolean(KEY_SHOW_QUOTE, true);
    }

    public void setShowQuote(boolean show) {
        putBoolean(KEY_SHOW_QUOTE, show);
    }

    public String getUserName() {
        return getString(KEY_USER_NAME, "");
    }

    public void setUserName(String name) {
        putString(KEY_USER_NAME, name);
    }

    // ---- General settings ----

    /** Full screen (immersive) mode. */
    public boolean isFullScreen() {
        return getBoolean(KEY_FULL_SCREEN, false);
    }

    public void setFullScreen(boolean fullScreen) {
        putBoolean(KEY_FULL_SCREEN, fullScreen);
    }

    /**
     * isImmersive, useImmersive, isImmersiveEnabled and isFullScreenOnStart all return
     * isFullScreen, so they share KEY_FULL_SCREEN and its false default.
     */
    public boolean isImmersive() {
        return isFullScreen();
    }

    public boolean useImmersive() {
        return isFullScreen();
    }

    public boolean isImmersiveEnabled() {
        return isFullScreen();
    }

    public boolean isFullScreenOnStart() {
        return isFullScreen();
    }

    /** Shows the default cover instead of the album art. */
    public boolean isHideAlbumArt() {
        return getBoolean(KEY_HIDE_ALBUM_ART, false);
    }

    public void setHideAlbumArt(boolean hide) {
        putBoolean(KEY_HIDE_ALBUM_ART, hide);
    }

    /**
     * Same value as isHideAlbumArt.
     */
    public boolean useDefaultArt() {
        return isHideAlbumArt();
    }

    public boolean isShowArtwork() {
        // The inverse of isHideAlbumArt: with nothing stored that reads false, so this reads true.
        return !isHideAlbumArt();
    }

    /** Starts playing when the library has loaded. */
    public boolean isPlayOnStart() {
        return getBoolean(KEY_PLAY_ON_START, false);
    }

    public void setPlayOnStart(boolean play) {
        putBoolean(KEY_PLAY_ON_START, play);
    }

    /**
     * Same KEY_PLAY_ON_START value as isPlayOnStart.
     */
    public boolean isAutoPlay() {
        return isPlayOnStart();
    }

    /** Keeps repeat mode, volume and position of the last session. */
    public boolean isSavePlaybackSettings() {
        // Defaults to true, so restoring is on until the user turns it off.
        return getBoolean(KEY_SAVE_PLAYBACK_SETTINGS, true);
    }

    public void setSavePlaybackSettings(boolean save) {
        putBoolean(KEY_SAVE_PLAYBACK_SETTINGS, save);
    }

    /**
     * isRestoreRepeatMode, isRememberPosition, isRestorePosition and isRestoreVolume all return
     * this one flag, so they cannot be set apart from each other.
     */
    public boolean isRestoreRepeatMode() {
        return isSavePlaybackSettings();
    }

    public boolean isRememberPosition() {
        return isSavePlaybackSettings();
    }

    public boolean isRestorePosition() {
        return isSavePlaybackSettings();
    }

    public boolean isRestoreVolume() {
        return isSavePlaybackSettings();
    }

    /** Playback speed, 1.0 is normal. */
    public float getLatestPlaybackSpeed() {
        // Stored as a float with default 1f; playbackSpeed returns the same value.
        return getFloat(KEY_PLAYBACK_SPEED, 1f);
    }

    public void setLatestPlaybackSpeed(float speed) {
        putFloat(KEY_PLAYBACK_SPEED, speed);
    }

    public float playbackSpeed() {
        return getLatestPlaybackSpeed();
    }

    /** Vertical position of the visualizer, 0 = top, 1 = bottom. */
    public float getVisualizationPos() {
        // Default 1f; verticalBias returns the same stored value.
        return getFloat(KEY_VISUALIZATION_POS, 1f);
    }

    public void setVisualizationPos(float pos) {
        putFloat(KEY_VISUALIZATION_POS, pos);
    }

    public float verticalBias() {
        return getVisualizationPos();
    }

    public boolean isShakeToChangeMusic() {
        return getBoolean(KEY_SHAKE, false);
    }

    public void setShakeToChangeMusic(boolean enabled) {
        putBoolean(KEY_SHAKE, enabled);
    }

    /**
     * Same KEY_SHAKE value as isShakeToChangeMusic.
     */
    public boolean isShakeEnabled() {
        return isShakeToChangeMusic();
    }

    public boolean isShakeLittleToChangeMusic() {
        return getBoolean(KEY_SHAKE_LITTLE, false);
    }

    public void setShakeLittleToChangeMusic(boolean enabled) {
        putBoolean(KEY_SHAKE_LITTLE, enabled);
    }

    /** Whether a light shake is enough to change the song (the "little shake" setting). */
    public boolean isShakeAlwaysEnabled() {
        // Reads KEY_SHAKE_LITTLE, not KEY_SHAKE, so it follows setShakeLittleToChangeMusic and
        // ignores setShakeToChangeMusic.
        return isShakeLittleToChangeMusic();
    }

    public boolean isSkipMusicLessThan60Sec() {
        return getBoolean(KEY_SKIP_SHORT, false);
    }

    public void setSkipMusicLessThan60Sec(boolean skip) {
        putBoolean(KEY_SKIP_SHORT, skip);
    }

    /** Saved back action: 1 = move to background, 2 = quit, otherwise ask. */
    public int getBackAction() {
        // Reads 0 when no action has been saved.
        return getInt(KEY_BACK_ACTION, 0);
    }

    public void setBackAction(int action) {
        putInt(KEY_BACK_ACTION, action);
    }

    /** Font size step from 0 (small) to 3 (large). */
    public int getFontSize() {
        // Default step 1; textSizeStep returns the same stored step, and setFontSize does not
        // check the 0..3 range.
        return getInt(KEY_FONT_SIZE, 1);
    }

    public void setFontSize(int size) {
        putInt(KEY_FONT_SIZE, size);
    }

    public int textSizeStep() {
        return getFontSize();
    }

    /** The chosen app font; a font without resource is the default font. */
    public Font currentFont() {
        // An empty string means no font has been saved; a stored Font is parsed from JSON on every
        // call.
        String json = getString(KEY_FONT, "");
        if (!json.isEmpty()) {
            try {
                // Malformed JSON throws, which the catch below swallows; a null result is also
                // skipped, so every failure falls through to the default Font and the method never
                // returns null.
                Font font = new FontJsonAdapter(moshi).fromJson(json);
                if (font != null) {
                    return font;
                }
            } catch (Exception ignored) {
            }
        }
        // The fallback has resName 0, which isDefaultStyle reads as the default font.
        return new Font(0, "Default", 0, "");
    }

    public void setCurrentFont(Font font) {
        // Stored as JSON written by the generated adapter; the next currentFont call parses it
        // back.
        putString(KEY_FONT, new FontJsonAdapter(moshi).toJson(font));
    }

    public boolean isDefaultStyle() {
        // True for the fallback Font and for any stored Font with resName 0; it parses the stored
        // JSON each time.
        return currentFont().getResName() == 0;
    }

    // ---- Library and queue ----

    public boolean isPlaylistsMigrated() {
        return getBoolean(KEY_PLAYLISTS_MIGRATED, false);
    }

    public boolean isLegacyPlaylistsConverted() {
        // Same KEY_PLAYLISTS_MIGRATED value as isPlaylistsMigrated; setLegacyPlaylistsConverted
        // writes it.
        return isPlaylistsMigrated();
    }

    public void setLegacyPlaylistsConverted(boolean converted) {
        putBoolean(KEY_PLAYLISTS_MIGRATED, converted);
    }

    public int getFavoritesCount() {
        // Reads the key that setFavoriteCount writes, despite the differing names; 0 when unset.
        return getInt(KEY_FAVORITE_COUNT, 0);
    }

    public void setFavoriteCount(int count) {
        putInt(KEY_FAVORITE_COUNT, count);
    }

    /** The list that playback was started from. */
    public ListType getPlayedFrom() {
        // The default is the ALL_SONGS name, and an IllegalArgumentException from valueOf, raised
        // for any name that is not a ListType constant, also gives ALL_SONGS.
        String name = getString(KEY_PLAYED_FROM, ListType.ALL_SONGS.name());
        try {
            return ListType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return ListType.ALL_SONGS;
        }
    }

    public void setPlayedFrom(ListType type) {
        // Stored by constant name; type.name() on a null type throws NullPointerException.
        putString(KEY_PLAYED_FROM, type.name());
    }

    /**
     * setLastListType, setCategory and setSongsCategory all write KEY_PLAYED_FROM, not
     * KEY_LAST_CATEGORY, so getPlayedFrom sees them and getLastCategory does not.
     */
    public void setLastListType(ListType type) {
        setPlayedFrom(type);
    }

    public void setCategory(ListType type) {
        setPlayedFrom(type);
    }

    public void setSongsCategory(ListType type) {
        setPlayedFrom(type);
    }

    /** Id of the album, artist, playlist, genre or folder that playback was started from. */
    public String getPlayedFromId() {
        // Empty when unset; setLastListId and setPlayedFromContainer both write this key.
        return getString(KEY_PLAYED_FROM_ID, "");
    }

    public void setLastListId(String id) {
        putString(KEY_PLAYED_FROM_ID, id);
    }

    public void setPlayedFromContainer(String id) {
        setLastListId(id);
    }

    /** The category last opened from the library. */
    public void setLastCategory(ListType category) {
        // The one writer of KEY_LAST_CATEGORY; the category setters above write a different key.
        putString(KEY_LAST_CATEGORY, category.name());
    }

    public ListType getLastCategory() {
        try {
            // The non-null default keeps valueOf's argument non-null, so only an unknown name
            // reaches the catch and becomes ALL_SONGS.
            return ListType.valueOf(getString(KEY_LAST_CATEGORY, ListType.ALL_SONGS.name()));
        } catch (IllegalArgumentException e) {
            return ListType.ALL_SONGS;
        }
    }

    public boolean isFavoriteMode() {
        return getBoolean(KEY_FAVORITE_MODE, false);
    }

    public void setFavoriteMode(boolean mode) {
        putBoolean(KEY_FAVORITE_MODE, mode);
    }

    // ---- Playback ----

    /** Repeat mode, 1 = repeat the song (PlaybackStateCompat.REPEAT_MODE_ONE), 0 = none. */
    public int getRepeatMode() {
        // Default 0; repeatMode and firstBorderStyle both return this same stored value.
        return getInt(KEY_REPEAT_MODE, 0);
    }

    public void setRepeatMode(int mode) {
        putInt(KEY_REPEAT_MODE, mode);
    }

    public int repeatMode() {
        return getRepeatMode();
    }

    /**
     * Returns the repeat mode, so it changes whenever setRepeatMode is called.
     */
    public int firstBorderStyle() {
        return getRepeatMode();
    }

    /**
     * Whether the player takes audio focus while it plays (PlayerEngine.isRepeatEnabled); it does
     * whatever the repeat mode, as no setting turns it off.
     */
    public boolean repeatEnabled() {
        return true;
    }

    /** Shuffle mode, 1 = shuffle (PlaybackStateCompat.SHUFFLE_MODE_ALL), 0 = none. */
    public int getShuffleMode() {
        // Default 0; shuffleMode and secondBorderStyle return the same value.
        return getInt(KEY_SHUFFLE_MODE, 0);
    }

    public void setShuffleMode(int mode) {
        putInt(KEY_SHUFFLE_MODE, mode);
    }

    public int shuffleMode() {
        return getShuffleMode();
    }

    /**
     * Returns the shuffle mode, so it follows setShuffleMode.
     */
    public int secondBorderStyle() {
        return getShuffleMode();
    }

    /** At the end of the list: "0" starts over, anything else stops. */
    public String nextMode() {
        // Kept as a string and defaults to "0" when unset.
        return getString(KEY_NEXT_MODE, "0");
    }

    /** Position in the last song, in milliseconds; 0 when none is stored. */
    public int getPlaybackPosition() {
        // An int of milliseconds holds up to 2,147,483,647 ms, about 596 hours.
        return getInt(KEY_PLAYBACK_POSITION, 0);
    }

    /**
     * rememberedPosition and getSavedPosition both return getPlaybackPosition;
     * setRememberedPosition writes the same key.
     */
    public int rememberedPosition() {
        return getPlaybackPosition();
    }

    public int getSavedPosition() {
        return getPlaybackPosition();
    }

    public void setRememberedPosition(int position) {
        putInt(KEY_PLAYBACK_POSITION, position);
    }

    /** The song played last, or null. */
    public Music lastSong() {
        String json = getString(KEY_LAST_SONG, "");
        // Empty means no song was saved, or one was cleared by setLastSong(null); both return null
        // without parsing.
        if (json.isEmpty()) {
            return null;
        }
        try {
            // A parse failure also returns null, so every caller has to handle a missing song.
            return new MusicJsonAdapter(moshi).fromJson(json);
        } catch (Exception e) {
            return null;
        }
    }

    public Music getCurrentMusic() {
        return lastSong();
    }

    public void setLastSong(Music music) {
        // A null song is stored as an empty string, not removed, which lastSong reads back as
        // null.
        putString(KEY_LAST_SONG, music == null ? "" : new MusicJsonAdapter(moshi).toJson(music));
    }

    public void saveLastTrack(Music music) {
        // Same as setLastSong.
        setLastSong(music);
    }

    /** Player volume from 0 to 100. */
    public int volume() {
        // Default 100, the top of the 0..100 range, so a fresh install plays at full volume.
        return getInt(KEY_VOLUME, 100);
    }

    /** Resumes playback when headphones come back. */
    public boolean autoResumeEnabled() {
        // Defaults to true when unset.
        return getBoolean(KEY_AUTO_RESUME, true);
    }

    /** Seconds that fast-forward and rewind jump. */
    public int seekSeconds() {
        // Default 10 seconds per jump.
        return getInt(KEY_SEEK_SECONDS, 10);
    }

    // ---- Sleep timer ----

    public long getDurationMinutes() {
        // Stored as a long with default 30; sleepMinutes returns the same value.
        return getLong(KEY_SLEEP_MINUTES, 30L);
    }

    public void setDurationMinutes(long minutes) {
        putLong(KEY_SLEEP_MINUTES, minutes);
    }

    public long sleepMinutes() {
        return getDurationMinutes();
    }

    public long getPausedMaxSeconds() {
        // Both the paused maximum and the saved remaining time default to 0 when unset.
        return getLong(KEY_SLEEP_PAUSED_MAX_SECONDS, 0L);
    }

    public void setPausedMaxSeconds(long seconds) {
        putLong(KEY_SLEEP_PAUSED_MAX_SECONDS, seconds);
    }

    public long getSavedRemaining() {
        return getLong(KEY_SLEEP_SAVED_REMAINING, 0L);
    }

    public void setSavedRemaining(long seconds) {
        putLong(KEY_SLEEP_SAVED_REMAINING, seconds);
    }

    /** Order of the song lists, by title A-Z unless chosen otherwise. */
    public SongSortType getSongSortType() {
        try {
            // Same fallback as getPlayedFrom: an unknown stored name becomes TITLE_ASC instead of
            // throwing.
            return SongSortType.valueOf(getString(KEY_SONG_SORT_TYPE, SongSortType.TITLE_ASC.name()));
        } catch (IllegalArgumentException e) {
            return SongSortType.TITLE_ASC;
        }
    }

    public void setSongSortType(SongSortType type) {
        putString(KEY_SONG_SORT_TYPE, type.name());
    }

    /** Whether the sleep timer runs, is paused or stopped. */
    public Sleep.SleepState getSleepState() {
        try {
            // An unknown stored name, or none, gives Stopped, so a fresh install shows no running
            // timer.
            return Sleep.SleepState.valueOf(getString(KEY_SLEEP_STATE, Sleep.SleepState.Stopped.name()));
        } catch (IllegalArgumentException e) {
            return Sleep.SleepState.Stopped;
        }
    }

    public void setSleepState(Sleep.SleepState state) {
        // Stored by constant name, so a stored name that no longer matches a SleepState constant
        // reads back as Stopped.
        putString(KEY_SLEEP_STATE, state.name());
    }

    /** Start of the running sleep timer in seconds, 0 when none. */
    public long getStartTime() {
        // 0 when no start time is stored.
        return getLong(KEY_SLEEP_START_TIME, 0L);
    }

    // ---- Widgets ----

    public void setAutoWidgetEnabled(boolean enabled) {
        putBoolean(KEY_AUTO_WIDGET, enabled);
    }

    public void setBlackWidgetEnabled(boolean enabled) {
        putBoolean(KEY_BLACK_WIDGET, enabled);
    }

    // ---- Visualizer and effects ----

    /** The audio visualizer above the player. */
    public boolean isVisualizationEnabled() {
        // Defaults to true; isAudioVisualizerEnabled returns the same value.
        return getBoolean(KEY_AUDIO_VISUALIZER, true);
    }

    public boolean isAudioVisualizerEnabled() {
        return isVisualizationEnabled();
    }

    /** Visualization screen: mode 1..22, colour and media background. */
    public int getIndex() {
        // Default mode 1; setIndex stores any int without checking the 1..22 range.
        return getInt(KEY_VISUALIZATION_INDEX, 1);
    }

    public void setIndex(int index) {
        putInt(KEY_VISUALIZATION_INDEX, index);
    }

    public int getColor() {
        // Default Color.WHITE for the visualization colour.
        return getInt(KEY_VISUALIZATION_COLOR, Color.WHITE);
    }

    public void setColor(int color) {
        putInt(KEY_VISUALIZATION_COLOR, color);
    }

    public boolean getMediaBackground() {
        // Default false.
        return getBoolean(KEY_VISUALIZATION_MEDIA_BG, false);
    }

    public void setMediaBackground(boolean enabled) {
        putBoolean(KEY_VISUALIZATION_MEDIA_BG, enabled);
    }

    /** The fluid layer on the main screen. */
    public boolean isFluidEnabled() {
        // Default false.
        return getBoolean(KEY_FLUID, false);
    }

    public void setFluid(boolean enabled) {
        putBoolean(KEY_FLUID, enabled);
    }

    /**
     * Reads KEY_FLUID, not KEY_AUDIO_VISUALIZER, so it follows setFluid rather than
     * isVisualizationEnabled.
     */
    public boolean isVisualizerEnabled() {
        return isFluidEnabled();
    }

    /**
     * Also reads KEY_FLUID through isFluidEnabled.
     */
    public boolean isClickableSurfaceEnabled() {
        return isFluidEnabled();
    }

    /** Index of the fluid preset. */
    public int getFluidType() {
        // Default preset 0; fluidPresetIndex and presetKey return this same value.
        return getInt(KEY_FLUID_TYPE, 0);
    }

    public void setFluidType(int type) {
        putInt(KEY_FLUID_TYPE, type);
    }

    public int fluidPresetIndex() {
        return getFluidType();
    }

    public int presetKey() {
        return getFluidType();
    }

    public boolean isRainbowTextEnabled() {
        return getBoolean(KEY_RAINBOW_TEXT, false);
    }

    public void setRainbowText(boolean enabled) {
        putBoolean(KEY_RAINBOW_TEXT, enabled);
    }

    /**
     * Same KEY_RAINBOW_TEXT value as isRainbowTextEnabled.
     */
    public boolean rainbowAllowed() {
        return isRainbowTextEnabled();
    }

    /** Rainbow text colour spacing, 50..300. */
    public int getSpace() {
        // Default 100 within 50..300; gradientWidthRes returns this stored number itself.
        return getInt(KEY_RAINBOW_SPACE, 100);
    }

    public void setSpace(int space) {
        putInt(KEY_RAINBOW_SPACE, space);
    }

    public int gradientWidthRes() {
        return getSpace();
    }

    /** Rainbow text speed, 1..20. */
    public int getRainbowSpeed() {
        // Default 5 within 1..20; scrollSpeedRes returns the same number.
        return getInt(KEY_RAINBOW_SPEED, 5);
    }

    public void setRainbowSpeed(int speed) {
        putInt(KEY_RAINBOW_SPEED, speed);
    }

    public int scrollSpeedRes() {
        return getRainbowSpeed();
    }

    public boolean isSnowEnabled() {
        return getBoolean(KEY_SNOW, false);
    }

    public void setSnow(boolean enabled) {
        putBoolean(KEY_SNOW, enabled);
    }

    /** Number of snowflakes, 0..300. */
    public int getSnowFlakes() {
        // Default 150; setSnowFlakes does not enforce the 0..300 range, and snowflakesNum returns
        // the same value.
        return getInt(KEY_SNOW_FLAKES, 150);
    }

    public void setSnowFlakes(int flakes) {
        putInt(KEY_SNOW_FLAKES, flakes);
    }

    public int snowflakesNum() {
        return getSnowFlakes();
    }

    /** Highest snowflake alpha, 10..255. */
    public int getSnowOpacity() {
        // Default 150 of the 10..255 alpha range; snowAlphaMax returns it unchanged.
        return getInt(KEY_SNOW_OPACITY, 150);
    }

    public void setSnowOpacity(int opacity) {
        putInt(KEY_SNOW_OPACITY, opacity);
    }

    public int snowAlphaMax() {
        return getSnowOpacity();
    }

    /** Highest snowflake speed, 1..20. */
    public int getSnowSpeed() {
        // Default 8; snowSpeedMax returns the same value.
        return getInt(KEY_SNOW_SPEED, 8);
    }

    public void setSnowSpeed(int speed) {
        putInt(KEY_SNOW_SPEED, speed);
    }

    public int snowSpeedMax() {
        return getSnowSpeed();
    }

    /** Snowflake size, 1..10. */
    public int getSnowSize() {
        // Default 5; snowSize returns the same value.
        return getInt(KEY_SNOW_SIZE, 5);
    }

    public void setSnowSize(int size) {
        putInt(KEY_SNOW_SIZE, size);
    }

    public int snowSize() {
        return getSnowSize();
    }

    public boolean isListAnimations() {
        // Defaults to true, so lists animate until turned off.
        return getBoolean(KEY_LIST_ANIMATIONS, true);
    }

    public void setListAnimations(boolean enabled) {
        putBoolean(KEY_LIST_ANIMATIONS, enabled);
    }

    // ---- Appearance ----

    /** Theme mode: 701 auto, 702 night, 703 day, 704 wallpaper. */
    public int getMode() {
        // Default MODE_AUTO (701); setMode stores any int as given, with no range check.
        return getInt(KEY_THEME_MODE, MODE_AUTO);
    }

    public void setMode(int mode) {
        putInt(KEY_THEME_MODE, mode);
    }

    /**
     * theme, themeId, getThemeId, getThemeMode, getBackgroundStyle and getBackgroundMode all
     * return getMode, so they share KEY_THEME_MODE.
     */
    public int theme() {
        return getMode();
    }

    public int themeId() {
        return getMode();
    }

    public int getThemeId() {
        return getMode();
    }

    public int getThemeMode() {
        return getMode();
    }

    public int getBackgroundStyle() {
        return getMode();
    }

    public int getBackgroundMode() {
        return getMode();
    }

    /** Sets the mode; a step past the wallpaper mode starts again at the auto mode. */
    public void setBackgroundMode(int mode) {
        // Worked values: 705 becomes 701, 700 becomes 701, and 703 stays 703, so passing getMode()
        // + 1 cycles 701, 702, 703, 704 and back to 701.
        setMode(mode > MODE_WALLPAPER || mode < MODE_AUTO ? MODE_AUTO : mode);
    }

    public boolean getModeChanged() {
        // Default false.
        return getBoolean(KEY_MODE_CHANGED, false);
    }

    public void setModeChanged(boolean changed) {
        putBoolean(KEY_MODE_CHANGED, changed);
    }

    /** Whether the chosen theme colour replaces the colours taken from the artwork. */
    public boolean isCustomThemeColor() {
        return getBoolean(KEY_CUSTOM_THEME_COLOR, false);
    }

    public void setCustomThemeColor(boolean custom) {
        putBoolean(KEY_CUSTOM_THEME_COLOR, custom);
    }

    public int getThemeColor() {
        // Default Color.WHITE.
        return getInt(KEY_THEME_COLOR, Color.WHITE);
    }

    public void setThemeColor(int color) {
        putInt(KEY_THEME_COLOR, color);
    }

    /** Image file for the wallpaper mode, empty for the device wallpaper. */
    public String getBackgroundWallpaper() {
        // Empty string, not null, when unset; getWallpaperPath returns the same value.
        return getString(KEY_WALLPAPER, "");
    }

    public void setBackgroundWallpaper(String path) {
        putString(KEY_WALLPAPER, path);
    }

    public String getWallpaperPath() {
        return getBackgroundWallpaper();
    }

    /** Selected player style, the id of the Player; 0 is the default player. */
    public int getPlayerStyle() {
        // Default DEFAULT_PLAYER_STYLE (0); selectedPlayerId, modeType and getSelectedId return
        // the same value.
        return getInt(KEY_PLAYER_STYLE, DEFAULT_PLAYER_STYLE);
    }

    public int selectedPlayerId() {
        return getPlayerStyle();
    }

    public int modeType() {
        return getPlayerStyle();
    }

    public int getSelectedId() {
        return getPlayerStyle();
    }

    public void setSelectedId(int id) {
        // The one setter for KEY_PLAYER_STYLE, under the getSelectedId name rather than a
        // setPlayerStyle name.
        putInt(KEY_PLAYER_STYLE, id);
    }

    /** Song list layout, 30..37. */
    public int getListStyle() {
        // Default DEFAULT_LIST_STYLE (30); setListStyle stores any int without checking the 30..37
        // range, and getViewType returns the same value.
        return getInt(KEY_LIST_STYLE, DEFAULT_LIST_STYLE);
    }

    public void setListStyle(int style) {
        putInt(KEY_LIST_STYLE, style);
    }

    public int getViewType() {
        return getListStyle();
    }

    /** Animated gradient background. */
    public boolean isAnimBgEnabled() {
        // Default false; isAnimatedBackground and hasAnimatedBackground read it and
        // setAnimatedBackground writes it.
        return getBoolean(KEY_ANIM_BG_ENABLED, false);
    }

    public void setAnimBgEnabled(boolean enabled) {
        putBoolean(KEY_ANIM_BG_ENABLED, enabled);
    }

    public boolean isAnimatedBackground() {
        return isAnimBgEnabled();
    }

    public void setAnimatedBackground(boolean enabled) {
        setAnimBgEnabled(enabled);
    }

    public boolean hasAnimatedBackground() {
        return isAnimBgEnabled();
    }

    /** The chosen animated background; the app's own gradient until one is chosen. */
    public AnimBG getAnimBG() {
        String json = getString(KEY_ANIM_BG, "");
        // Same pattern as currentFont: empty, malformed or null-parsing JSON all fall through to
        // the built-in AnimBG below.
        if (!json.isEmpty()) {
            try {
                AnimBG bg = new AnimBGJsonAdapter(moshi).fromJson(json);
                if (bg != null) {
                    return bg;
                }
            } catch (Exception ignored) {
            }
        }
        // Built anew on each call with a fresh ArrayList of colours, so a caller changing the
        // returned list does not alter later fallbacks.
        return new AnimBG("siva.app.music7pro", 108, Color.WHITE, Color.parseColor("#800080"),
                new ArrayList<>(Arrays.asList(Color.parseColor("#FFD600"), Color.parseColor("#800080"))));
    }

    public AnimBG currentAnimBg() {
        return getAnimBG();
    }

    public AnimBG currentAnimatedBg() {
        return getAnimBG();
    }

    /**
     * Returns the AnimBG, like currentAnimBg and currentAnimatedBg; the theme mode comes from
     * getMode.
     */
    public AnimBG getTheme() {
        return getAnimBG();
    }

    public void setAnimBg(AnimBG bg) {
        // setAnimatedBg delegates here, so both write the same JSON key.
        putString(KEY_ANIM_BG, new AnimBGJsonAdapter(moshi).toJson(bg));
    }

    public void setAnimatedBg(AnimBG bg) {
        setAnimBg(bg);
    }

    /** Back to the app's own gradient. */
    public void restoreAnimBg() {
        // Stores an empty string, which getAnimBG treats as unset and answers with the fallback;
        // the flag under KEY_ANIM_BG_ENABLED is left as it is.
        putString(KEY_ANIM_BG, "");
    }

    /** Colours taken from the artwork or the animated background. */
    public int getPrimaryColor() {
        // Defaults when unset: primary Color.WHITE, secondary Color.BLACK, tertiary Color.GRAY.
        return getInt(KEY_PRIMARY_COLOR, Color.WHITE);
    }

    public void setPrimaryColor(int color) {
        putInt(KEY_PRIMARY_COLOR, color);
    }

    public int getSecondaryColor() {
        return getInt(KEY_SECONDARY_COLOR, Color.BLACK);
    }

    public void setSecondaryColor(int color) {
        putInt(KEY_SECONDARY_COLOR, color);
    }

    public int getTertiaryColor() {
        return getInt(KEY_TERTIARY_COLOR, Color.GRAY);
    }

    public void setTertiaryColor(int color) {
        putInt(KEY_TERTIARY_COLOR, color);
    }

    /** Border around the album art. */
    public boolean imageBorderEnabled() {
        // Default false when unset.
        return getBoolean(KEY_IMAGE_BORDER, false);
    }
}
