/*
 * Holds playback state in static fields shared across the app: the current song and its index in
 * the queue, audio effect objects, listeners and cached copies of database lists. bindViewModels
 * creates the view models and attaches the observers; each observer refreshes its cached list and
 * then forwards the new list to the single listener registered for that kind. Until bindViewModels
 * runs, the view model fields are null and the cached lists stay empty. setQueue and setMusic keep
 * currentMusic and currentIndex in step through resolveCurrentIndex. getPlaybackQueue rebuilds a
 * song list for the source stored in preferences.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import siva.app.music7pro.M7App;
import siva.app.music7pro.data.model.Album;
import siva.app.music7pro.data.model.Artist;
import siva.app.music7pro.data.model.Folder;
import siva.app.music7pro.data.model.Genre;
import siva.app.music7pro.data.model.Music;
import siva.app.music7pro.mvvm.model.Favorite;
import siva.app.music7pro.mvvm.model.MostPlayed;
import siva.app.music7pro.mvvm.model.PlaylistName;
import siva.app.music7pro.mvvm.model.PlaylistSong;
import siva.app.music7pro.mvvm.model.Rating;
import siva.app.music7pro.mvvm.model.Recent;

/**
 * Singleton that holds shared playback state, listeners and view models.
 * Keeps the play queue, favorites, playlists, most played songs, audio effects and permissions.
 */
public final class PlayerManager {

    /**
     * Every member is static, so this instance holds no state of its own; calls made through it,
     * as in CompletionNotifier, reach the same static fields.
     */
    public static final PlayerManager INSTANCE = new PlayerManager();

    /** The same single instance, under the name the screens use. */
    public static final PlayerManager instance = INSTANCE;

    // Active album art drawable
    public static Drawable albumArt;

    // Listener notified with the current music
    public static Function1<? super Music, Unit> musicListener;

    // Callback run by the loader started in setQueue
    public static Function0<Unit> completionCallback;

    /**
     * Usually set through setCurrentMusic, which also puts the song into the queue when it is
     * missing, so the current song is normally present in queue.
     */
    public static Music currentMusic;
    /**
     * These effect objects are stored and returned as given; nothing in this class creates or
     * releases them.
     */
    public static Equalizer equalizer;
    public static PresetReverb presetReverb;
    public static BassBoost bassBoost;

    // View models
    public static SongsViewModel localRepository;
    public static PlaylistNameViewModel playlistNameViewModel;
    public static PlaylistSongsVM playlistViewModel;
    public static FavoriteManager favoritesViewModel;
    public static MostPlayedViewModel mostPlayedViewModel;
    public static RatingViewModel ratingViewModel;
    public static RecentList recentViewModel;
    /** The same view models under the names the player styles read them by (set with them in bindViewModels). */
    public static SongsViewModel songsViewModel;
    public static FavoriteManager favoriteManager;
    public static RecentList recentList;

    public static File outputFile;

    // Cached lists
    public static List<Music> queue = new ArrayList<>();
    /**
     * Each cached list is a final object that its observer clears and refills in place, so a
     * reference returned by a getter stays valid and sees later updates.
     */
    public static final List<PlaylistName> playlistNames = new ArrayList<>();
    public static final List<Favorite> favorites = new ArrayList<>();
    public static final List<PlaylistSong> playlistSongs = new ArrayList<>();
    public static final List<MostPlayed> mostPlayed = new ArrayList<>();
    public static final List<Rating> ratings = new ArrayList<>();

    // Queue controls
    public static int currentIndex;
    /**
     * Holds -1 until setAudioSessionId stores a session id.
     */
    public static int audioSessionId = -1;


    /**
     * The permissions refreshGrantedPermissions checks, in this order, which is also the order
     * kept in grantedPermissions.
     */
    public static final List<String> requiredPermissions = CollectionsKt.listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_CONTACTS
    );

    /**
     * Empty until refreshGrantedPermissions first runs.
     */
    public static final List<String> grantedPermissions = new ArrayList<>();


    public static Function1<? super Boolean, Unit> loadingListener;


    /**
     * Refills favorites, stores its size as the favorite count in preferences, then passes the
     * same list on; the cache and the count change even when no listener is set. Example: a list
     * of three favorites leaves favorites.size() at 3 and a stored count of 3.
     */
    public static final Observer<List<Favorite>> favoritesObserver = list -> {
        favorites.clear();
        favorites.addAll(list);
        AppResources.getPreferences().setFavoriteCount(favorites.size());

        if (PlayerManager.favoritesListener != null)
            PlayerManager.favoritesListener.invoke(list);
    };

    public static Function1<? super List<Favorite>, Unit> favoritesListener;

    /**
     * Unlike the other observers it keeps no cached copy, so recent entries reach other code only
     * through recentListener.
     */
    public static final Observer<List<Recent>> recentObserver = list -> {
        if (PlayerManager.recentListener != null)
            PlayerManager.recentListener.invoke(list);
    };

    public static Function1<? super List<Recent>, Unit> recentListener;

    /**
     * Same pattern as favoritesObserver without the preference write: playlistSongs is refilled in
     * place before the listener runs.
     */
    public static final Observer<List<PlaylistSong>> playlistSongsObserver = list -> {
        playlistSongs.clear();
        playlistSongs.addAll(list);
        if (PlayerManager.playlistSongsListener != null)
            PlayerManager.playlistSongsListener.invoke(list);
    };
    public static Function1<? super List<PlaylistSong>, Unit> playlistSongsListener;
    public static final Observer<List<PlaylistName>> playlistNamesObserver = list -> {
        playlistNames.clear();
        playlistNames.addAll(list);
        if (PlayerManager.playlistNamesListener != null)
            PlayerManager.playlistNamesListener.invoke(list);
    };


    /**
     * Refills mostPlayed in place, then notifies mostPlayedListener if one is set.
     */
    public static final Observer<List<MostPlayed>> mostPlayedObserver = list -> {
        mostPlayed.clear();
        mostPlayed.addAll(list);
        if (PlayerManager.mostPlayedListener != null)
            PlayerManager.mostPlayedListener.invoke(list);
    };

    /**
     * Each listener slot holds a single function; setting a new one replaces the previous, so only
     * the last registrant is notified.
     */
    public static Function1<? super List<PlaylistName>, Unit> playlistNamesListener;
    public static Function1<? super List<MostPlayed>, Unit> mostPlayedListener;

    /**
     * Creates the view models and observes their data with the given activity
     */
    public static void bindViewModels(AppCompatActivity owner) {
        // songsViewModel is the same object under a second name; both are reassigned on every
        // call, as are the other view model fields below.
        localRepository = new SongsViewModel.Factory(owner)
                .create(SongsViewModel.class);
        songsViewModel = localRepository;

        M7App.Companion app = M7App.Companion;

        // FavoritesViewModel
        FavoriteManager.Factory factory = new FavoriteManager.Factory(app.getDatabase().favoriteDao());
        favoritesViewModel = factory.create(FavoriteManager.class);
        favoriteManager = favoritesViewModel;
        // Removing the shared observer before observing means that, if this LiveData already holds
        // it under an earlier owner, it is rebound to the new owner instead of LiveData rejecting
        // the same observer with a different lifecycle. The null checks let a missing view model
        // or LiveData skip its section without stopping the others.
        if (favoritesViewModel != null) {
            LiveData<List<Favorite>> favoritesLiveData = favoritesViewModel.getFavoritesLiveData();
            if (favoritesLiveData != null)
                favoritesLiveData.removeObserver(favoritesObserver);
        }
        if (favoritesViewModel != null) {
            LiveData<List<Favorite>> favoritesLiveData = favoritesViewModel.getFavoritesLiveData();
            if (favoritesLiveData != null)
                favoritesLiveData.observe(owner, favoritesObserver);
        }

        // ---------------------------------------------------------------------------------------- Recently Played ViewModel
        recentViewModel = new RecentList.RecentViewModelFactory(new RecentRepository(app.getDatabase().recentDao())).create(RecentList.class);
        // recentList is the same object as recentViewModel.
        recentList = recentViewModel;
        if (recentViewModel != null) {
            LiveData<List<Recent>> recentLiveData =
                    recentViewModel.getRecents();
            if (recentLiveData != null)
                recentLiveData.removeObserver(recentObserver);
        }
        if (recentViewModel != null) {
            LiveData<List<Recent>> recentLiveData =
                    recentViewModel.getRecents();
            if (recentLiveData != null)
                recentLiveData.observe(owner, recentObserver);
        }

        // ---------------------------------------------------------------------------------------- Playlist ViewModel
        playlistViewModel =
                new PlaylistSongsVM.Factory(new PlaylistSongsRepo(app.getDatabase().playlistSongDao()))
                        .create(PlaylistSongsVM.class);
        if (playlistViewModel != null) {
            LiveData<List<PlaylistSong>> playlistLiveData =
                    playlistViewModel.getPlaylistSongs();
            if (playlistLiveData != null)
                playlistLiveData.removeObserver(playlistSongsObserver);
        }
        if (playlistViewModel != null) {
            LiveData<List<PlaylistSong>> playlistLiveData =
                    playlistViewModel.getPlaylistSongs();
            if (playlistLiveData != null)
                playlistLiveData.observe(owner, playlistSongsObserver);
        }

        // ---------------------------------------------------------------------------------------- Playlist name VM
        playlistNameViewModel =
                new PlaylistNameViewModel.PlaylistNameViewModelFactory(new PlaylistRepository(app.getDatabase().playlistNameDao()))
                        .create(PlaylistNameViewModel.class);
        if (playlistNameViewModel != null) {
            LiveData<List<PlaylistName>> playlistNamesLiveData =
                    playlistNameViewModel.getPlaylists();
            if (playlistNamesLiveData != null)
                playlistNamesLiveData.removeObserver(playlistNamesObserver);
        }
        if (playlistNameViewModel != null) {
            LiveData<List<PlaylistName>> playlistNamesLiveData =
                    playlistNameViewModel.getPlaylists();
            if (playlistNamesLiveData != null)
                playlistNamesLiveData.observe(owner, playlistNamesObserver);
        }

        // ---------------------------------------------------------------------------------------- Most-played VM
        mostPlayedViewModel =
                new MostPlayedViewModel.Factory(app.getDatabase().mostPlayedDao())
                        .create(MostPlayedViewModel.class);

        if (mostPlayedViewModel != null) {
            LiveData<List<MostPlayed>> mostPlayedLiveData =

                    mostPlayedViewModel.getMostPlayedLiveData();
            if (mostPlayedLiveData != null)
                mostPlayedLiveData.removeObserver(mostPlayedObserver);

        }
        if (mostPlayedViewModel != null) {
            LiveData<List<MostPlayed>> mostPlayedLiveData =
                    mostPlayedViewModel.getMostPlayedLiveData();
            if (mostPlayedLiveData != null)
                mostPlayedLiveData.observe(owner, mostPlayedObserver);
        }
    }

    /**
     * playlist names VM
     */
    public static PlaylistNameViewModel getPlaylistNameViewModel() {
        return playlistNameViewModel;
    }

    /**
     * playlist songs VM
     */
    public static PlaylistSongsVM getPlaylistViewModel() {
        return playlistViewModel;
    }

    /**
     * playlist names
     */
    public static List<PlaylistName> getPlaylistNames() {
        return playlistNames;
    }

    /**
     * playlist songs
     */
    public static List<PlaylistSong> getPlaylistSongs() {
        return playlistSongs;
    }

    /**
     * music listener
     */
    public static Function1<Music, Unit> getMusicListener() {
        return (Function1<Music, Unit>) musicListener;
    }

    /**
     * preset reverb
     */
    public static PresetReverb getPresetReverb() {
        return presetReverb;
    }

    /**
     * queue getter
     */
    public static List<Music> getQueue() {
        return queue;
    }

    /**
     * completion callback
     */

    public static Function0<Unit> getCompletionCallback() {
        return completionCallback;
    }

    /**
     * rating VM
     */

    public static RatingViewModel getRatingViewModel() {
        return ratingViewModel;
    }

    /**
     * recent listener
     */
    public static Function1<List<Recent>, Unit> getRecentListener() {
        // The double cast through raw Function1 only changes the compile-time type; nothing is
        // checked at runtime.
        return (Function1<List<Recent>, Unit>) (Function1) recentListener;
    }


    /**
     * recent VM
     */

    public static RecentList getRecentViewModel() {
        return recentViewModel;
    }

    /**
     * local repo
     */

    public static SongsViewModel getLocalRepository() {
        return localRepository;
    }

    /**
     * Finds the current music in the queue; falls back to the first song
     */
    public static void resolveCurrentIndex() {
        // 1. Find current index in queue
        currentIndex = ListSorter.indexOf(queue, getCurrentMusic());
        // 2. If not found -> reset to first song
        if (currentIndex < 0) {
            // Reached when the current song is not found. Example: queue [A, B] with current song
            // C gives index 0 and A as the new current song, and the music listener receives A.
            currentIndex = 0;
            Music first = ListSorter.firstOrNull(queue);
            // A song taken from the queue is already present, so setCurrentMusic adds nothing; on
            // an empty queue first is null, currentMusic becomes null and the listener is not
            // called.
            setCurrentMusic(first);

            if (first != null && getMusicListener() != null)
                getMusicListener().invoke(first);
        }
    }

    public static void setAudioSessionId(int audioSessionId) {
        PlayerManager.audioSessionId = audioSessionId;
    }

    public static void setBassBoost(BassBoost bassBoost) {
        PlayerManager.bassBoost = bassBoost;
    }

    public static void setCurrentMusic(Music currentMusic) {
        Logger.INSTANCE.logCaller(currentMusic == null ? null : currentMusic.getTitle());
        PlayerManager.currentMusic = currentMusic;
        if (currentMusic == null)
            return;
        // A missing song is inserted at currentIndex, so currentIndex must lie within
        // 0..queue.size() or List.add throws IndexOutOfBoundsException. Example: queue [A, B, C],
        // currentIndex 1, new song D gives [A, D, B, C].
        if (!getQueue().contains(currentMusic))
            queue.add(currentIndex, currentMusic);
    }

    public static void setEqualizer(Equalizer equalizer) {
        PlayerManager.equalizer = equalizer;
    }

    /** Calls [onChange] each time the favourites change. */
    public static void observeFavorites(Function0<Unit> onChange) {
        // Replaces any existing favoritesListener with one that ignores the list and only runs
        // onChange, so callers learn that favorites changed and read getFavorites for the
        // contents.
        setFavoritesListener(list -> {
            onChange.invoke();
            return Unit.INSTANCE;
        });
    }

    public static void setFavoritesListener(
            Function1<? super List<Favorite>, Unit> favoritesListener
    ) {
        PlayerManager.favoritesListener = favoritesListener;
    }

    public static void setAlbumArt(Drawable albumArt) {
        PlayerManager.albumArt = albumArt;
    }

    public static void setMostPlayedListener(Function1<? super List<MostPlayed>, Unit> mostPlayedListener) {
        PlayerManager.mostPlayedListener = mostPlayedListener;
    }

    public static void setOutputFile(File outputFile) {
        PlayerManager.outputFile = outputFile;
    }

    public static void setLoadingListener(Function1<? super Boolean, Unit> loadingListener) {
        PlayerManager.loadingListener = loadingListener;
    }

    public static void setPlaylistSongsListener(
            Function1<? super List<PlaylistSong>, Unit> playlistSongsListener
    ) {
        PlayerManager.playlistSongsListener = playlistSongsListener;
    }

    /**
     * Granted permissions
     */
    public static List<String> getGrantedPermissions() {
        return grantedPermissions;
    }

    public static void setPlaylistNamesListener(
            Function1<? super List<PlaylistName>, Unit> playlistNamesListener
    ) {
        PlayerManager.playlistNamesListener = playlistNamesListener;
    }

    /**
     * music listener
     */
    public static void setMusicListener(Function1<? super Music, Unit> musicListener) {
        // resolveCurrentIndex calls this listener when it falls back to the first song of the
        // queue.
        PlayerManager.musicListener = musicListener;
    }

    /**
     * preset reverb
     */

    public static void setPresetReverb(PresetReverb presetReverb) {
        PlayerManager.presetReverb = presetReverb;
    }

    /**
     * completion callback
     */
    public static void setCompletionCallback(Function0<Unit> callback) {
        completionCallback = callback;
    }

    /**
     * Refresh cached list of granted permissions
     */
    public static void refreshGrantedPermissions(Context ctx) {
        // Results are built in a local list so the shared list is cleared and refilled in one step
        // after all checks. Example: if only READ_EXTERNAL_STORAGE and RECORD_AUDIO are granted,
        // grantedPermissions becomes those two, in that order.
        List<String> m = new ArrayList<>();

        for (String s : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(ctx, s) == PackageManager.PERMISSION_GRANTED)
                m.add(s);
        }

        grantedPermissions.clear();
        grantedPermissions.addAll(m);
    }

    /**
     * recent listener
     */
    public static void setRecentListener(Function1<? super List<Recent>, Unit> recentListener) {
        PlayerManager.recentListener = recentListener;
    }

    /**
     * Keeps only the required permissions that MusicUtils reports as granted
     */
    public static void filterGrantedPermissions(Context ctx) {
        List<String> g = new ArrayList<>();

        for (String s : PlayerManager.requiredPermissions)
            if (MusicUtils.instance.hasPermission(ctx, s))
                g.add(s);

        // Unlike refreshGrantedPermissions, the result replaces the contents of
        // requiredPermissions itself, and the check goes through MusicUtils rather than
        // ContextCompat.
        PlayerManager.requiredPermissions.clear();
        PlayerManager.requiredPermissions.addAll(g);
    }

    /**
     * Replaces the queue with the passed list
     */
    public static void setQueue(List<Music> queue) {
        // Stores a new mutable copy, so later changes to the caller's list do not reach the queue,
        // insertions by setCurrentMusic do not reach the caller's list, and a list obtained from
        // an earlier getQueue call keeps pointing at the old queue.
        PlayerManager.queue = CollectionsKt.toMutableList((java.util.Collection<Music>) queue);
        Logger.INSTANCE.logCaller("Updated Queue Size: " + PlayerManager.queue.size());
        // Runs after the swap so currentIndex refers to the new list; if the current song is
        // absent, the first song of the new queue becomes current and the music listener hears of
        // it.
        resolveCurrentIndex();
        // The loader receives NoOpHandler and CompletionNotifier; the latter runs whatever
        // completionCallback is set at the moment it is invoked.
        new AsyncLoader<>(
                NoOpHandler.INSTANCE,
                CompletionNotifier.INSTANCE
        );
    }

    /**
     * Returns the audio session id
     */
    public static int getAudioSessionId() {
        return audioSessionId;
    }

    /**
     * bass boost
     */

    public static BassBoost getBassBoost() {
        return bassBoost;
    }

    /**
     * current music
     */

    public static Music getCurrentMusic() {
        return currentMusic;
    }

    /**
     * current index
     */

    public static int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * equalizer
     */

    public static Equalizer getEqualizer() {
        return equalizer;
    }

    /**
     * favorites list
     */
    public static List<Favorite> getFavorites() {
        return favorites;
    }

    /**
     * favorites listener
     */

    public static Function1<List<Favorite>, Unit> getFavoritesListener() {
        return (Function1<List<Favorite>, Unit>) (Function1) favoritesListener;
    }

    /**
     * favorites vm
     */
    public static FavoriteManager getFavoritesViewModel() {
        return favoritesViewModel;
    }

    /**
     * album art drawable
     */

    public static Drawable getAlbumArt() {
        return albumArt;
    }

    /**
     * most played
     */

    public static List<MostPlayed> getMostPlayed() {
        return mostPlayed;
    }

    /**
     * most played listener
     */
    public static Function1<List<MostPlayed>, Unit> getMostPlayedListener() {
        return (Function1<List<MostPlayed>, Unit>) (Function1) mostPlayedListener;
    }

    public static MostPlayedViewModel getMostPlayedViewModel() {
        return mostPlayedViewModel;
    }

    /**
     * output file
     */
    public static File getOutputFile() {
        return outputFile;
    }

    /**
     * Songs of the source playback was started from; all songs when that source yields nothing
     */
    public static List<Music> getPlaybackQueue() {
        List<Music> list;

        List<Music> localSource =
                localRepository != null
                        ? localRepository.getAllSongs()
                        : null;

        // list is the all-songs fallback: the repository's songs, or an empty list when there is
        // no repository or it returns null.
        if (localSource == null) {
            list = CollectionsKt.emptyList();
        } else {
            list = localSource;
        }

        ListType sourceType = AppResources.getPreferences().getPlayedFrom();
        // Trimmed so an id such as " 42 " parses as 42; an empty id skips the album, artist,
        // playlist, genre and folder branches, so playback falls back to all songs.
        String contextId = StringsKt.trim((CharSequence) AppResources.getPreferences().getPlayedFromId()).toString();

        Logger.INSTANCE.logCaller("Played from: " + sourceType + ", Id: " + contextId);

        try {
            // Each branch returns the source's songs or, when its view model is missing or yields
            // null, the all-songs list; a source type with no branch ends at the final return.
            if (sourceType == ListType.ALL_SONGS) {
                return list;
            }

            if (sourceType == ListType.FAVORITES) {
                List<Music> favoriteSongs = favoritesViewModel != null
                        ? favoritesViewModel.getFavoriteSongs()
                        : null;
                // An empty but non-null result is returned as is; only null falls back.
                return favoriteSongs != null ? favoriteSongs : list;
            }

            if (sourceType == ListType.NEW_SONGS) {
                List<Music> newSongs = localRepository != null
                        ? localRepository.getNewSongs()
                        : null;
                return newSongs != null ? newSongs : list;
            }

            if (sourceType == ListType.RECENT) {
                List<Music> recentMusic = recentViewModel != null
                        ? recentViewModel.getRecentMusic()
                        : null;
                return recentMusic != null ? recentMusic : list;
            }

            if (sourceType == ListType.ALBUMS && !contextId.isEmpty()) {
                List<Music> albumSongs = localRepository != null
                        ? localRepository.getSongsByAlbum(new Album(Long.parseLong(contextId), "", "", "", "", ""))
                        : null;
                return albumSongs != null ? albumSongs : list;
            }

            if (sourceType == ListType.ARTISTS && !contextId.isEmpty()) {
                // The artist id is passed unparsed as the second constructor argument, so this
                // branch cannot fail on a non-numeric id.
                List<Music> artistSongs = localRepository != null
                        ? localRepository.getSongsByArtist(new Artist(0L, contextId, 0, 0, 0L))
                        : null;
                return artistSongs != null ? artistSongs : list;
            }

            if (sourceType == ListType.PLAYLISTS && !contextId.isEmpty()) {
                List<Music> playlistMusic = playlistViewModel != null
                        ? playlistViewModel.getPlaylistMusic(Long.parseLong(contextId))
                        : null;
                return playlistMusic != null ? playlistMusic : list;
            }

            if (sourceType == ListType.GENRES && !contextId.isEmpty()) {
                List<Music> genreSongs = localRepository != null
                        ? localRepository.getSongsByGenre(new Genre(Long.parseLong(contextId), "", -1L, -1, -1))
                        : null;
                return genreSongs != null ? genreSongs : list;
            }

            if (sourceType == ListType.FOLDERS && !contextId.isEmpty()) {
                List<Music> folderSongs = localRepository != null
                        ? localRepository.getSongsByFolder(new Folder("", contextId, 0, 0))
                        : null;
                return folderSongs != null ? folderSongs : list;
            }
        } catch (Exception ignored) {
        }

        // Reached for source types with no branch, for empty ids and after any caught exception.
        return list;
    }


    public static Function1<Boolean, Unit> getLoadingListener() {
        return (Function1<Boolean, Unit>) loadingListener;
    }

    public static Function1<List<PlaylistSong>, Unit> getPlaylistSongsListener() {
        return (Function1<List<PlaylistSong>, Unit>) (Function1) playlistSongsListener;
    }

    public static Function1<List<PlaylistName>, Unit> getPlaylistNamesListener() {
        return (Function1<List<PlaylistName>, Unit>) (Function1) playlistNamesListener;
    }


    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Makes the song the engine has prepared the current one and finds its place in the queue
     */
    public static void setMusic(Music music) {
        // setCurrentMusic first inserts the song at the old currentIndex when the queue lacks it,
        // then resolveCurrentIndex looks it up, so a song from outside the queue becomes part of
        // it. Example: queue [A, B, C] with index 2; setMusic(D) gives [A, B, D, C], and the index
        // becomes 2 if the lookup finds D.
        setCurrentMusic(music);
        resolveCurrentIndex();
    }

    /**
     * Keeps the current song as the last one played, for the next start of the app
     */
    public static void notifyCurrentMusicChanged() {
        // With no current song nothing is written, so the previously saved last song stays.
        if (currentMusic != null)
            AppResources.getSettings().setLastSong(currentMusic);
    }

}
