/*
 * Presenter between the main player activity, reached through a PlayerHost, and the playback
 * helper: it decides which fragment fills the activity's container, drives background and theme
 * colors, and routes menu, back and launch actions. The constructor checks storage permission,
 * builds the callbacks and loads the queue in the background. When the queue is loaded,
 * onLibraryReady posts setupLayout and RefreshAfterAction to the UI thread. The player and service
 * callbacks are handed to the lazily created MusicHelper, then restored or released in onResume,
 * onPause and onDestroy. Most view updates go through runOnUi. The attached fragment's MediaInfo
 * and PlayerView are cached in trackInfo and playerView by onFragmentAttached.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import siva.app.music7pro.R;
import siva.app.music7pro.app.activities.About;
import siva.app.music7pro.app.activities.Donate;
import siva.app.music7pro.app.activities.Fluid;
import siva.app.music7pro.app.activities.PermissionManager;
import siva.app.music7pro.app.activities.Rate;
import siva.app.music7pro.app.activities.Sleep;
import siva.app.music7pro.app.activities.Splash;
import siva.app.music7pro.app.activities.Subscribe;
import siva.app.music7pro.app.activities.Themes;
import siva.app.music7pro.app.activities.Visualization;
import siva.app.music7pro.app.activities.WebPlayer;
import siva.app.music7pro.controls.util.SuggestionManager;
import siva.app.music7pro.data.model.AnimBG;
import siva.app.music7pro.data.model.Music;
import siva.app.music7pro.mvvm.model.PlaylistName;

/**
 * Fragments and dialogs receive this object, through the presenter field, as their
 * PlaybackController, so every screen calls back into the same instance.
 */
public final class MainPresenter implements PlaybackController {
    /**
     * Created on the first musicHelper() call. The initializer builds the helper from presenter,
     * playerCallbacks and serviceCallbacks as they stand at that moment, so initCallbacks must
     * already have run, or the helper gets null callbacks. The new helper is stored in
     * MusicUtils.instance and read back from there.
     */
    public final Lazy<MusicHelper> playerLazy;

    /**
     * Built by initCallbacks. onPause and onDestroy take it off the helper, and onResume puts it
     * back when the helper holds none.
     */
    public PlayerCallbacks playerCallbacks;
    /**
     * Built together with playerCallbacks and restored and released alongside it.
     */
    public ServiceCallbacks serviceCallbacks;

    /**
     * Set to this in the constructor before anything uses it. It is the controller passed to every
     * fragment show call and to dialogs.
     */
    public PlaybackController presenter;
    /**
     * Non-null only while shake-to-skip is running. updateShakeDetector and onDestroy keep it in
     * step with the shake setting.
     */
    public ShakeDetector shakeDetector;
    /**
     * Set by onFragmentAttached to the attached fragment's MediaInfo. It is null until the first
     * fragment attaches, so every reader checks for null.
     */
    public MediaInfo trackInfo;
    /**
     * The attached fragment's player view, taken from trackInfo when it attaches. It may be null
     * even with a fragment attached, and isRootFragment relies on that when home is disabled.
     */
    public PlayerView playerView;
    public final PlayerHost<M7PlayerBinding> activityView;

    public MainPresenter(PlayerHost<M7PlayerBinding> iActivity) {
        this.activityView = iActivity;
        this.playerLazy = LazyKt.lazy(new Function0<MusicHelper>() {
            @Override
            public MusicHelper invoke() {
                // The helper is built from the three fields through the static bridges, stored in
                // MusicUtils and then read back. requireNonNull turns a missing stored helper into
                // an immediate failure here.
                MusicUtils appState = MusicUtils.instance;
                appState.setMusicHelper(new MusicHelper(MainPresenter.accessController(MainPresenter.this), MainPresenter.accessPlayerCallbacks(MainPresenter.this), MainPresenter.accessServiceCallbacks(MainPresenter.this)));
                MusicHelper musicHelper = appState.getMusicHelper();
                return Objects.requireNonNull(musicHelper);
            }
        });
        this.presenter = this;
        // View models are bound and the granted permissions are refreshed before anything reads
        // them. startVisualization and launchVisualization later check this refreshed list for
        // RECORD_AUDIO.
        PlayerManager.bindViewModels((AppCompatActivity) iActivity.getActivity());
        PlayerManager.refreshGrantedPermissions(iActivity.getContext2());
        PermissionManager.Companion pmc = PermissionManager.Companion;
        // Without storage permission the permission screen is launched and the host is closed.
        // Views, callbacks, the queue load, the ready hook and services are then left unset.
        if (!pmc.isStoragePermissionGranted()) {
            pmc.launch(iActivity.activity());
            iActivity.close();
        } else {
            iActivity.setPresenter(this.presenter);
            iActivity.initViews();
            // initCallbacks runs before the first musicHelper() call below and before the
            // background block, so the lazy helper is built with real callbacks rather than nulls.
            initCallbacks();
            new AsyncLoader<>(new Function1<CoroutineScope, Unit>() {
                @Override
                public Unit invoke(CoroutineScope it) {
                    // Restores the saved playback queue. When it is empty, the whole library is
                    // used instead, or an empty list when the repository or its song list is null.
                    PlayerManager.setQueue(PlayerManager.getPlaybackQueue());
                    if (PlayerManager.getQueue().isEmpty()) {
                        SongsViewModel songsViewModel = PlayerManager.getLocalRepository();
                        List<Music> songsList = songsViewModel == null ? null : songsViewModel.getAllSongs();
                        PlayerManager.setQueue(songsList == null ? CollectionsKt.emptyList() : songsList);
                    }

                    // The saved repeat mode is pushed to the engine only when it equals 1, and
                    // only if the helper already has an engine.
                    if (AppSettings.prefs().getRepeatMode() == 1) {
                        PlayerEngine engine = MainPresenter.accessMusicHelper(MainPresenter.this).getEngine();
                        if (engine != null) {
                            engine.setMode(AppSettings.prefs().getRepeatMode());
                        }
                    }
                    return Unit.INSTANCE;
                }
            }, new Function1<Unit, Unit>() {
                @Override
                public Unit invoke(Unit it) {
                    // The second block runs after the first one finishes and hands QueueLoaded to
                    // runOnUi, so onLibraryReady and the layout setup it posts wait for the queue.
                    MainPresenter.this.runOnUi(new QueueLoaded(MainPresenter.this));
                    return Unit.INSTANCE;
                }
            });
            // When the helper reports that it is ready, PlayMusicAction is run through runOnUi.
            musicHelper().setOnReady(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    MainPresenter.this.runOnUi(new PlayMusicAction(MainPresenter.this));
                    return Unit.INSTANCE;
                }
            });
            // Services are connected last, only on the path where permission was granted.
            this.initServices();
        }
    }

    /**
     * Static bridges used by the anonymous classes in this file. Each one reads a field or
     * forwards to the instance method it names, with no extra logic.
     */
    public static final PlayerHost<M7PlayerBinding> accessActivityView(MainPresenter presenter) {
        return presenter.activityView;
    }

    public static final PlaybackController accessController(MainPresenter presenter) {
        return presenter.presenter;
    }

    public static final PlayerView accessPlayerView(MainPresenter presenter) {
        return presenter.playerView;
    }

    public static final MediaInfo accessTrackInfo(MainPresenter presenter) {
        return presenter.trackInfo;
    }

    public static final PlayerCallbacks accessPlayerCallbacks(MainPresenter presenter) {
        return presenter.playerCallbacks;
    }

    /**
     * Goes through musicHelper(), so the first call made through this bridge also creates the
     * helper.
     */
    public static final MusicHelper accessMusicHelper(MainPresenter presenter) {
        return presenter.musicHelper();
    }

    public static final ServiceCallbacks accessServiceCallbacks(MainPresenter presenter) {
        return presenter.serviceCallbacks;
    }

    public static final void accessExtractPalette(MainPresenter presenter, Bitmap bitmap) {
        presenter.extractPalette(bitmap);
    }

    public static final void accessUpdateBackground(MainPresenter presenter) {
        presenter.updateBackground();
    }

    public static final void accessSetupLayout(MainPresenter presenter) {
        presenter.setupLayout();
    }

    public static final void accessOnLibraryReady(MainPresenter presenter) {
        presenter.onLibraryReady();
    }

    public static final void accessOnMenuItemSelected(MainPresenter presenter, MenuItem menuItem) {
        presenter.onMenuItemSelected(menuItem);
    }

    public static final void accessRefreshShortcuts(MainPresenter presenter) {
        presenter.refreshShortcuts();
    }

    /** RefreshAfterAction's names of refreshShortcuts and handleLaunchIntent. */
    public static final void refreshShortcutsAction(MainPresenter presenter) {
        presenter.refreshShortcuts();
    }

    public static final void handleLaunchIntentAction(MainPresenter presenter) {
        presenter.handleLaunchIntent();
    }

    public static final void accessQuitApp(MainPresenter presenter) {
        presenter.quitApp();
    }

    public static final void accessApplyColors(MainPresenter presenter) {
        presenter.applyColors();
    }

    /**
     * Bit 1 of mask selects the default for forcePlayer, which is false. Every caller here passes
     * mask 1, so showDefaultFragment(false) runs whatever forcePlayer value is given.
     */
    public static void showDefaultFragment$default(MainPresenter presenter, boolean forcePlayer, int mask, Object marker) {
        presenter.showDefaultFragment((mask & 1) != 0 ? false : forcePlayer);
    }

    /**
     * With bit 1 of mask set, callingFragment is replaced by the attached fragment's current
     * identifier, or by null when nothing is attached. For example, mask 1 while a fragment whose
     * getCurrentFrag returns "X" is attached ends in updateVisualization("X").
     */
    public static void updateVisualization$default(MainPresenter presenter, String callingFragment, int mask, Object marker) {
        if ((mask & 1) != 0) {
            MediaInfo fragment = presenter.trackInfo;
            if (fragment == null) {
                callingFragment = null;
            } else {
                callingFragment = fragment.getCurrentFrag();
            }
        }
        presenter.updateVisualization(callingFragment);
    }

    public static final void accessLoadSuggestions(MainPresenter presenter) {
        presenter.loadSuggestions();
    }

    public static final void accessShowCategory(MainPresenter presenter, ListType category) {
        presenter.showCategory(category);
    }

    public static final PlayerHost<M7PlayerBinding> getActivityView(MainPresenter presenter) {
        return presenter.activityView;
    }

    public static final int accessContainerId(MainPresenter presenter) {
        return presenter.containerId();
    }

    /**
     * Rebuilds the SuggestionManager singleton's list from scratch, so calling it again does not
     * add duplicates. Eleven suggestions are added in a fixed order, and the whole list is shown
     * only after all of them are in.
     */
    public final void loadSuggestions() {
        SuggestionManager suggestionManager = SuggestionManager.getInstance();
        suggestionManager.getSuggestions().clear();
        List<SuggestionManager.Suggestion> suggestions = suggestionManager.getSuggestions();
        MusicUtils appState = MusicUtils.instance;
        // Each MusicUtils factory builds one entry from the host's activity and fragment manager.
        // The SuggestionType argument tags the entry.
        suggestions.add(appState.thankYouSuggestion(SuggestionManager.SuggestionType.Thank_You, this.activityView.activity(), this.activityView.fragmentManager()));
        suggestionManager.getSuggestions().add(
                appState.homeSuggestion(
                    this.activityView.fragmentManager(),
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // Picking the home suggestion places the home screen in the same
                            // container as every other fragment. Unlike showCategory, it does not
                            // call onFragmentShown.
                            HomeFragment.Companion.show(MainPresenter.accessContainerId(MainPresenter.this), MainPresenter.accessActivityView(MainPresenter.this).getFragmentManagerCompat(), MainPresenter.accessMusicHelper(MainPresenter.this), MainPresenter.accessController(MainPresenter.this), null);
                            return Unit.INSTANCE;
                        }
                    }
                )
            );
        suggestionManager.getSuggestions().add(appState.subscriptionSuggestion(SuggestionManager.SuggestionType.Subscription, this.activityView.activity(), this.activityView.fragmentManager()));
        suggestionManager.getSuggestions().add(appState.newFeaturesSuggestion(SuggestionManager.SuggestionType.New_Features, this.activityView.fragmentManager(), MainPresenter$NewFeatures.INSTANCE));
        suggestionManager.getSuggestions().add(appState.playerSuggestion(SuggestionManager.SuggestionType.Player, this.activityView.activity(), this.activityView.fragmentManager()));
        suggestionManager.getSuggestions().add(appState.animBgSuggestion(SuggestionManager.SuggestionType.Anim_BG, this.activityView.activity(), this.activityView.fragmentManager()));
        suggestionManager.getSuggestions().add(appState.donateSuggestion(SuggestionManager.SuggestionType.Donate, this.activityView.activity(), this.activityView.fragmentManager()));
        suggestionManager.getSuggestions().add(appState.fluidSuggestion(SuggestionManager.SuggestionType.Fluid, this.activityView.fragmentManager(), MainPresenter$FluidFeature.INSTANCE));
        suggestionManager.getSuggestions().add(appState.rateSuggestion(SuggestionManager.SuggestionType.Rate, this.activityView.activity(), this.activityView.fragmentManager()));
        suggestionManager.getSuggestions().add(appState.promoteSuggestion(SuggestionManager.SuggestionType.Promote, this.activityView.activity(), this.activityView.fragmentManager()));
        suggestionManager.getSuggestions().add(appState.listTypesSuggestion(SuggestionManager.SuggestionType.List_Types, this.activityView.activity(), this.activityView.fragmentManager()));
        suggestionManager.show();
    }

    /**
     * When the saved update state is not 3, an UpdateChecker fetches the update info page and
     * receives alternateCallback wrapped in UpdateCheckCallback. With state 3 no check is made and
     * alternateCallback runs at once on the calling thread.
     */
    public final void checkForUpdate(Function0<Unit> alternateCallback) {
        if (AppSettings.prefs().getUpdateState() != 3) {
            Logger.instance.debug("Check if update available");
            UpdateChecker updateDialog = new UpdateChecker(this.activityView.context(), this.activityView.fragmentManager(), "https://updates.example/", null, true, 8, null);
            updateDialog.check("info.html", new UpdateCheckCallback(alternateCallback, this));
        } else {
            alternateCallback.invoke();
        }
    }

    /**
     * Replaces the dynamic launcher shortcuts with four entries: recently added, albums,
     * favourites and search. Each opens Splash with action VIEW and a shortcut extra whose value
     * equals the shortcut id, which handleLaunchIntent maps back to a screen.
     */
    public final void createShortcuts() {
        try {
            ShortcutManager shortcutManager = this.activityView.activity().getSystemService(ShortcutManager.class);
            // Existing dynamic shortcuts are removed first, so after a successful run the list set
            // below is the whole dynamic set.
            shortcutManager.removeAllDynamicShortcuts();
            List<ShortcutInfo> shortcutsList = new ArrayList<>();
            Intent shortcutIntent = new Intent(this.activityView.activity(), Splash.class);
            shortcutIntent.setAction("android.intent.action.VIEW");
            shortcutIntent.putExtra("Music7Pro.SHORTCUT", "SHORTCUT_NEW_SONGS");
            ShortcutInfo shortcut1 = new ShortcutInfo.Builder(this.activityView.context(), "SHORTCUT_NEW_SONGS").setIntent(shortcutIntent).setShortLabel(AppSettings.string(R.string.recently_added)).setLongLabel(AppSettings.string(R.string.recently_added)).setIcon(Icon.createWithResource(this.activityView.context(), R.drawable.ic_recently_added)).build();
            shortcutsList.add(shortcut1);
            // The extra is overwritten before each builder, so the albums entry carries
            // SHORTCUT_ALBUMS. These are the same strings that handleLaunchIntent switches on.
            shortcutIntent.putExtra("Music7Pro.SHORTCUT", "SHORTCUT_ALBUMS");
            ShortcutInfo shortcut2 = new ShortcutInfo.Builder(this.activityView.context(), "SHORTCUT_ALBUMS").setIntent(shortcutIntent).setShortLabel(AppSettings.string(R.string.albums)).setLongLabel(AppSettings.string(R.string.albums)).setIcon(Icon.createWithResource(this.activityView.context(), R.drawable.ic_albums)).build();
            shortcutsList.add(shortcut2);
            shortcutIntent.putExtra("Music7Pro.SHORTCUT", "SHORTCUT_FAVORITES");
            ShortcutInfo shortcut3 = new ShortcutInfo.Builder(this.activityView.context(), "SHORTCUT_FAVORITES").setIntent(shortcutIntent).setShortLabel(AppSettings.string(R.string.favourites)).setLongLabel(AppSettings.string(R.string.favourites)).setIcon(Icon.createWithResource(this.activityView.context(), R.drawable.ic_favourites)).build();
            shortcutsList.add(shortcut3);
            shortcutIntent.putExtra("Music7Pro.SHORTCUT", "SHORTCUT_SEARCH");
            ShortcutInfo shortcut4 = new ShortcutInfo.Builder(this.activityView.context(), "SHORTCUT_SEARCH").setIntent(shortcutIntent).setShortLabel(AppSettings.string(R.string.search)).setLongLabel(AppSettings.string(R.string.search)).setIcon(Icon.createWithResource(this.activityView.context(), R.drawable.ic_search_search_black)).build();
            shortcutsList.add(shortcut4);
            shortcutManager.setDynamicShortcuts(shortcutsList);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Maps a fragment identifier to that fragment shown in the container, comparing it with each
     * fragment class's getCurrentFrag. An unknown or null identifier shows the default screen.
     * When the host layout is not initialized it only logs, because containerId reads the host
     * binding.
     */
    public final void addFragment(String identifier) {
        if (!this.activityView.isLayoutInitialized()) {
            Logger.instance.error("Trying to add fragment when layout is not initialized.");
            return;
        }
        // The selected index is reset to -1 before any screen switch, including the fallback to
        // the default screen.
        MusicUtils.instance.setSelectedIndex(-1);
        if (Objects.equals(identifier, AlbumsFragment.Companion.getCurrentFrag())) {
            AlbumsFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
        } else if (Objects.equals(identifier, FragFavorites.Companion.getCurrentFrag())) {
            FragFavorites.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
        } else if (Objects.equals(identifier, FragLibrary.Companion.getCurrentFrag())) {
            FragLibrary.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
        } else if (Objects.equals(identifier, PlaylistsFragment.Companion.getCurrentFrag())) {
            PlaylistsFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
        } else if (Objects.equals(identifier, RecentFragment.Companion.getCurrentFrag())) {
            RecentFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
        } else if (Objects.equals(identifier, SearchFragment.Companion.getCurrentFrag())) {
            // Search and the duplicate finder take an extra boolean, passed as false here.
            // openSearch passes its voice-search flag in that place instead.
            SearchFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, false, null);
        } else if (Objects.equals(identifier, EffectsFragment.Companion.getCurrentFrag())) {
            EffectsFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
        } else if (Objects.equals(identifier, SettingsFragment.Companion.getCurrentFrag())) {
            SettingsFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
        } else if (Objects.equals(identifier, FindDuplicatesFragment.Companion.getCurrentFrag())) {
            FindDuplicatesFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, false, null);
        } else if (Objects.equals(identifier, ThemeEditorFragment.Companion.getCurrentFrag())) {
            ThemeEditorFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
        } else {
            // Mask 1 means forcePlayer takes its default of false, so home is shown when enabled
            // and the player style otherwise.
            showDefaultFragment$default(this, false, 1, null);
        }

        // Reported as true for every branch. In the fallback branch, showDefaultFragment has
        // already reported its own value just before this call.
        this.activityView.onFragmentShown(true);
    }

    /**
     * The chosen category is saved as the last one before any screen is shown. category must not
     * be null, because switching on a null enum throws NullPointerException after the save has
     * been made.
     */
    public final void showCategory(ListType category) {
        Logger.instance.debug(category);
        AppSettings.prefs().setLastCategory(category);
        switch (category) {
            case ALL_SONGS:
                // All songs, artists, new songs, genres, folders and any other value open the same
                // library fragment, which gets no category argument. Here, the saved last category
                // is the only record of which one was chosen.
                FragLibrary.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                break;
            case ALBUMS:
                AlbumsFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                break;
            case ARTISTS:
                FragLibrary.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                break;
            case FAVORITES:
                FragFavorites.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                break;
            case PLAYLISTS:
                PlaylistsFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                break;
            case NEW_SONGS:
                FragLibrary.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                break;
            case GENRES:
                FragLibrary.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                break;
            case RECENT:
                RecentFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                break;
            case FOLDERS:
                FragLibrary.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                break;
            case HOME:
                // Home is reachable as a category regardless of the home-enabled preference, which
                // this path does not change.
                HomeFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                break;
            default:
                FragLibrary.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                break;
        }

        this.activityView.onFragmentShown(true);
    }

    /**
     * Chooses the default screen: home when enabled and not forced, otherwise the player style
     * from view effects. It is guarded against an uninitialized layout in the same way as
     * addFragment.
     */
    public final void showDefaultFragment(boolean forcePlayer) {
        if (!this.activityView.isLayoutInitialized()) {
            Logger.instance.error("Trying to add fragment when layout is not initialized.");
            return;
        }
        MusicUtils appState = MusicUtils.instance;
        Logger.instance.debug("M7Ops.FLUID_UPDATE_REQUIRED: " + appState.isFluidUpdateRequired() + ", M7Ops.SNOW_UPDATE_REQUIRED: " + appState.isSnowUpdateRequired());
        // A pending fluid or snow update takes priority over showing anything: both flags are
        // cleared and the host restarts. No fragment is shown and onFragmentShown is not called in
        // that case.
        if (!appState.isFluidUpdateRequired() && !appState.isSnowUpdateRequired()) {
            if (AppSettings.prefs().isHomeEnabled() && !forcePlayer) {
                HomeFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
            } else {
                // Styles 0 to 21 each map to one player fragment. Any other value, such as 22 or
                // -1, falls back to PlayerDefault, the same as style 0.
                switch (AppSettings.viewEffects().getPlayerStyle()) {
                    case 0:
                        PlayerDefault.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 1:
                        PlayerCompact.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 2:
                        PlayerDeluxeFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 3:
                        PlayerScreenFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 4:
                        PlayerRetroFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 5:
                        PlayerPremiumBox.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 6:
                        PlayerMinimal.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 7:
                        MusicPlayerFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 8:
                        NowPlayingFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 9:
                        PlayerFragment3.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 10:
                        CircuitBoardPlayerFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 11:
                        PlayerSlim.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 12:
                        PlayerWide.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 13:
                        PlayerRound.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 14:
                        PlayerDark.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 15:
                        PlayerFragment4.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 16:
                        PlayerLight.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 17:
                        PlayerTransparentFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 18:
                        PlayerChrome.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 19:
                        PlayerFragment2.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 20:
                        PlayerClassic.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    case 21:
                        PlayerFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                    default:
                        PlayerDefault.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                        break;
                }
            }

            // True only when the home screen was the one shown, since it repeats the condition
            // that chose home above.
            this.activityView.onFragmentShown(AppSettings.prefs().isHomeEnabled() && !forcePlayer);
            return;
        }
        // Both flags are cleared before the restart, so the next showDefaultFragment call shows a
        // screen instead of restarting again.
        appState.setFluidUpdateRequired(false);
        appState.setSnowUpdateRequired(false);
        this.activityView.restart();
    }

    /**
     * Reads the container view's id from the host binding. Every fragment this class shows is
     * placed in that view, so the binding must already exist.
     */
    public final int containerId() {
        return this.activityView.actBinding().fragmentContainer.getId();
    }

    /**
     * The first call runs the initializer set up in the constructor. Later calls return the same
     * helper.
     */
    public final MusicHelper musicHelper() {
        return this.playerLazy.getValue();
    }

    /**
     * Builds a new list of fifteen entries on each call, in display order. Each entry pairs a
     * localized label and an icon with the MenuKind that onMenuItemSelected switches on.
     */
    public final ArrayList<MenuItem> menuItems() {
        return CollectionsKt.arrayListOf(new MenuItem[]{new MenuItem(AppSettings.string(R.string.equalizer), R.drawable.ic_equalizer, MenuKind.EQUALIZER), new MenuItem(AppSettings.string(R.string.visualizations), R.drawable.mp_ms_visualizer, MenuKind.VISUALIZATIONS), new MenuItem(AppSettings.string(R.string.find_duplicates), R.drawable.ic_duplicates, MenuKind.FIND_DUPLICATES), new MenuItem(AppSettings.string(R.string.fdm_sleep), R.drawable.ic_sleep, MenuKind.SLEEP), new MenuItem(AppSettings.string(R.string.fdm_fluid), R.drawable.ic_fluid, MenuKind.FLUID), new MenuItem(AppSettings.string(R.string.fdm_effects), R.drawable.ic_effects_2, MenuKind.EFFECTS), new MenuItem(AppSettings.string(R.string.fdm_settings), R.drawable.ic_settings, MenuKind.SETTINGS), new MenuItem(AppSettings.string(R.string.fdm_themes), R.drawable.ic_themes, MenuKind.THEMES), new MenuItem(AppSettings.string(R.string.web_player), R.drawable.ic_web_player, MenuKind.WEB_PLAYER), new MenuItem(AppSettings.string(R.string.fdm_invite), R.drawable.ic_invite, MenuKind.INVITE_A_FRIENT), new MenuItem(AppSettings.string(R.string.fdm_about), R.drawable.ic_about, MenuKind.ABOUT), new MenuItem(AppSettings.string(R.string.donate), R.drawable.ic_donate, MenuKind.DONATE), new MenuItem(AppSettings.string(R.string.fdm_rate), R.drawable.ic_rate, MenuKind.RATE), new MenuItem(AppSettings.string(R.string.make_your_own_theme), R.drawable.ic_make_theme, MenuKind.MAKE_YOUR_OWN_THEME), new MenuItem(AppSettings.string(R.string.fdm_quit), R.drawable.ic_exit, MenuKind.QUIT)});
    }

    /**
     * Creates both callback objects. Each player event that touches the view is wrapped in an
     * action object and run through runOnUi, which reads playerView when it runs.
     */
    public final void initCallbacks() {
        this.playerCallbacks = new PlayerCallbacks() {
            @Override
            public void onSongChanged(Music music) {
                Logger.instance.debug(music.getTitle());
                MainPresenter.this.runOnUi(new SelectMusicAction(MainPresenter.this, music));
            }

            @Override
            public void onDuration(int timeInSeconds) {
                Logger.instance.debug(timeInSeconds);
                MainPresenter.this.runOnUi(new PlayerEvents.Duration(MainPresenter.this, timeInSeconds));
            }

            @Override
            public void onCompletion() {
                // The remembered position is reset to 0 first. The background and visualization
                // are then updated directly on the calling thread, while the progress reset goes
                // through runOnUi.
                AppResources.getSettings().setRememberedPosition(0);
                MainPresenter.this.runOnUi(new PlayerEvents.Completed(MainPresenter.this));
                MainPresenter.accessUpdateBackground(MainPresenter.this);
                MainPresenter.updateVisualization$default(MainPresenter.this, null, 1, null);
            }

            @Override
            public void onPlaybackReset() {
                MainPresenter.this.runOnUi(new PlayerEvents.PlaybackReset(MainPresenter.this));
            }

            @Override
            public void onStopped() {
                Logger.instance.debug();
                MainPresenter.this.runOnUi(new ClearAction(MainPresenter.this));
            }

            @Override
            public void onProgress(int timeInSeconds) {
                Logger.instance.debug(timeInSeconds);
                // Converts seconds to milliseconds for SetIntAction, so 42 seconds becomes 42000.
                MainPresenter.this.runOnUi(new SetIntAction(MainPresenter.this, timeInSeconds * 1000));
            }

            @Override
            public void onPlayStateChanged(boolean playWhenReady) {
                Logger.instance.debug();
                // The playWhenReady value is only received here and is not passed on; ResumeAction
                // gets only the presenter.
                MainPresenter.this.runOnUi(new ResumeAction(MainPresenter.this));
            }

            @Override
            public void onError(String errorMessage) {
                MainPresenter.this.runOnUi(new PlayerEvents.Error(MainPresenter.this, errorMessage));
            }

            @Override
            public void onBuffering(int percentagePosition) {
                MainPresenter.this.runOnUi(new PlayerEvents.Buffering(MainPresenter.this, percentagePosition));
            }

            @Override
            public void onReady() {
            }
        };
        // Only position changes reach the UI, as a SeekAction. Connection, action and error-state
        // events are only logged.
        this.serviceCallbacks = new ServiceCallbacks() {
            @Override
            public void onPositionChanged(long playbackPosition) {
                Logger.instance.debug(playbackPosition);
                MainPresenter.this.runOnUi(new SeekAction(MainPresenter.this, playbackPosition));
            }

            @Override
            public void onConnected() {
                Logger.instance.debug();
            }

            @Override
            public void onDisconnected() {
                Logger.instance.debug();
            }

            @Override
            public void onAction(String action) {
                Logger.instance.debug(action);
            }

            @Override
            public void onErrorStateChanged(boolean errorState) {
                Logger.instance.debug(errorState);
            }
        };
    }

    @Override
    public void refreshBackground() {
        Logger.instance.debug();
        this.updateBackground();
    }

    /**
     * PaletteLoader generates colors from the bitmap. When they are ready, applyColors rethemes
     * the host and the attached fragment on the UI thread; failures go to LogPaletteFailure. The
     * queue size and index are only logged.
     */
    public final void extractPalette(Bitmap bitmap) {
        Logger.instance.debug("Queue size: " + PlayerManager.getQueue().size() + ", Curr Song Index: " + PlayerManager.getCurrentIndex());
        new PaletteLoader().generate(bitmap, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Logger.instance.debug("Palette colors ready");
                MainPresenter.accessApplyColors(MainPresenter.this);
                return Unit.INSTANCE;
            }
        }, LogPaletteFailure.INSTANCE);
    }

    @Override
    public void onFragmentSelected(String identifier) {
        Logger.instance.debug();
        // A fragment chosen from a screen goes through the same identifier mapping as the menu and
        // back navigation.
        this.addFragment(identifier);
    }

    /**
     * Brings the detector in line with the shake setting. When enabled with none running, one is
     * created and started; when enabled with one running, nothing changes; when disabled, any
     * detector is stopped and dropped. Repeated calls therefore leave at most one detector.
     */
    public final void updateShakeDetector() {
        Logger.instance.debug();
        if (AppSettings.prefs().isShakeEnabled()) {
            if (this.shakeDetector == null) {
                (this.shakeDetector = new ShakeDetector(this.activityView.activity(), new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean inBackground) {
                        Logger.instance.debug("Shake enabled: " + AppSettings.prefs().isShakeEnabled() + ", " + AppSettings.prefs().isShakeAlwaysEnabled() + ", " + inBackground);
                        // A shake is ignored only when the app is in the background and the always
                        // option is off. With always off and inBackground true it returns without
                        // skipping; with always on it skips even in the background.
                        if (!AppSettings.prefs().isShakeAlwaysEnabled() && inBackground) {
                            return Unit.INSTANCE;
                        }
                        MainPresenter.accessMusicHelper(MainPresenter.this).skipNext(true);
                        return Unit.INSTANCE;
                    }
                })).start();
            }
        } else {
            ShakeDetector detector = this.shakeDetector;
            if (detector != null) {
                detector.stop();
            }

            this.shakeDetector = null;
        }
    }

    @Override
    public void onShakeSettingChanged() {
        Logger.instance.debug();
        this.updateShakeDetector();
    }

    /**
     * Connects AppConfig with a listener that supplies the host context and ignores status
     * reports, then initializes billing with the host activity. It is called once, from the
     * constructor, after permission is granted.
     */
    public final void initServices() {
        AppConfig.instance.connect(this.activityView.activity(), new AppConfig.Listener() {
            @Override
            public Context getContext() {
                return MainPresenter.accessActivityView(MainPresenter.this).context();
            }

            @Override
            public void onStatus(String status) {
            }
        }, true);
        BillingManager.instance.initialize(this.activityView.getActivity());
    }

    @Override
    public void openEqualizer() {
        Logger.instance.debug();
        // Opens the same equalizer dialog as the EQUALIZER menu entry.
        new EqualizerDialog(this.activityView.activity(), this.activityView.context(), this.activityView.fragmentManager()).show();
    }

    /**
     * Picks the host background from one of three sources and feeds its colors into the theme: an
     * animated gradient, an image when the background mode is 704, or the current song's album
     * art. It returns at once when the host is not visible, so nothing is built for a hidden
     * screen.
     */
    @SuppressLint("MissingPermission")
    public final void updateBackground() {
        Logger.instance.debug();
        if (!this.activityView.isVisible()) {
            return;
        }
        if (AppSettings.viewEffects().isAnimatedBackground()) {
            AnimBG bg = AppSettings.viewEffects().getAnimBG();
            AppSettings.viewEffects().setPrimaryColor(bg.getPrimaryColor());
            AppSettings.viewEffects().setSecondaryColor(bg.getSecondaryColor());
            // A third color is stored only when the animated background has more than two. Three
            // colors set tertiary to the third one; with two, the previous tertiary is kept.
            if (bg.getColors().size() > 2) {
                AppSettings.viewEffects().setTertiaryColor(((Number) bg.getColors().get(2)).intValue());
            }

            this.applyColors();
            MusicUtils appState = MusicUtils.instance;
            Iterable colorList = bg.getColors();
            // Copies the boxed color numbers into an int array for createAnimatedBackground, so a
            // list of three colors becomes an int array of length 3.
            Collection<Integer> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colorList, 10));
            for (Number number : (Iterable<Number>) colorList) {
                destination.add(number.intValue());
            }
            int[] colors = CollectionsKt.toIntArray(destination);
            AnimationDrawable animationDrawable = appState.createAnimatedBackground(Arrays.copyOf(colors, colors.length));
            this.activityView.setBackground(animationDrawable);
            // The animation is started only after the drawable is set as the host background.
            animationDrawable.start();
        } else if (AppSettings.viewEffects().getBackgroundMode() == 704) {
            String imagePath = AppSettings.prefs().getWallpaperPath();
            // A custom image is used only when the saved path is non-blank and the file exists.
            // Otherwise the system wallpaper is loaded in the background.
            if (!StringsKt.isBlank(imagePath) && new File(imagePath).exists()) {
                int[] resolution = ImageUtils.INSTANCE.getScreenSize(this.activityView.getActivity());
                // Glide loads the file sized to the screen with a center crop, caching on disk but
                // skipping the memory cache. submit starts the load without a view target, so the
                // listener applies the result.
                Glide.with(this.activityView.getActivity()).load(imagePath).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).override(resolution[0], resolution[1]).centerCrop().listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource != null) {
                            MainPresenter mainPresenter = MainPresenter.this;
                            ImageUtils imageUtils = ImageUtils.INSTANCE;
                            Bitmap originalBitmap = imageUtils.toBitmap(resource);
                            if (originalBitmap != null) {
                                // The background uses reduceSize with 150, while the palette comes
                                // from a blurred 10 by 10 scale of the full bitmap. A null reduced
                                // bitmap skips the background but still extracts the palette.
                                Bitmap bitmapWithReducedSize = imageUtils.reduceSize(originalBitmap, 150);
                                if (bitmapWithReducedSize != null) {
                                    MainPresenter.accessActivityView(mainPresenter).setBackground(imageUtils.toDrawable(MainPresenter.accessActivityView(mainPresenter).context(), bitmapWithReducedSize));
                                }

                                MainPresenter.accessExtractPalette(mainPresenter, SystemBarsHelper.blur(imageUtils.scale(originalBitmap, 10, 10)));
                            }
                        }

                        // Returning false lets Glide continue its normal handling. A null resource
                        // or a failed bitmap conversion leaves the background unchanged.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Logger.instance.debug("## Wallpaper loading failed..!");
                        // A failed load is only logged, and the previous background stays in
                        // place.
                        return false;
                    }
                }).submit();
            } else {
                new AsyncLoader<>(new Function1<CoroutineScope, Drawable>() {
                    @Override
                    public Drawable invoke(CoroutineScope it) {
                        // Runs in the loader's first block; the drawable it returns, possibly
                        // null, is the input of the second block.
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(MainPresenter.accessActivityView(MainPresenter.this).context());
                        return wallpaperManager == null ? null : wallpaperManager.getDrawable();
                    }
                }, new Function1<Drawable, Unit>() {
                    @Override
                    public Unit invoke(Drawable wallpaper) {
                        // The wallpaper is stored as album art even when it is null. The
                        // background changes only for a non-null drawable, but applyWallpaper
                        // always runs with whatever was loaded.
                        PlayerManager.setAlbumArt(wallpaper);
                        if (wallpaper != null) {
                            MainPresenter.accessActivityView(MainPresenter.this).setBackground(wallpaper);
                        }

                        SystemBarsHelper.applyWallpaper(MainPresenter.accessActivityView(MainPresenter.this).getActivity(), wallpaper, new MainPresenter$WallpaperApplied$Done(MainPresenter.this));
                        return Unit.INSTANCE;
                    }
                });
            }
        } else {
            Activity activity = this.activityView.activity();
            Music music = PlayerManager.getCurrentMusic();
            // With no current song the artwork URI is null. The callback stores the drawable as
            // album art, sets it as the background and extracts a palette from the bitmap.
            SystemBarsHelper.loadArtwork(activity, music == null ? null : MusicUtils.buildAlbumArtUri(music.getAlbumId()), new Function2<Drawable, Bitmap, Unit>() {
                @Override
                public Unit invoke(Drawable drawable, Bitmap bitmap) {
                    Logger.instance.debug("Layout Background Ready.");
                    PlayerManager.setAlbumArt(drawable);
                    MainPresenter.accessActivityView(MainPresenter.this).setBackground(drawable);
                    MainPresenter.accessExtractPalette(MainPresenter.this, bitmap);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public void startVisualization(boolean pushToNext) {
        Logger.instance.debug();
        // Needs RECORD_AUDIO in the granted list refreshed by the constructor. Without it a toast
        // explains why and the permission screen opens instead of the visualization.
        if (!PlayerManager.getGrantedPermissions().contains("android.permission.RECORD_AUDIO")) {
            ToastHelper.instance.show(AppSettings.string(R.string.perms_req_visualizations));
            PermissionManager.Companion.launch(this.activityView.activity());
            return;
        }
        this.activityView.showVisualization(pushToNext, false, true);
    }

    /**
     * Called on the UI thread from onLibraryReady. It refreshes the host layout, shows or hides
     * the clickable surface, shows the default screen and builds the background, in that order.
     */
    public final void setupLayout() {
        Logger.instance.debug();
        this.activityView.refreshLayout();
        View clickableSurfaceView = this.activityView.actBinding().clickableSurfaceView;
        // 0 and 8 are View.VISIBLE and View.GONE, so a disabled surface takes no space in the
        // layout.
        clickableSurfaceView.setVisibility(AppSettings.prefs().isClickableSurfaceEnabled() ? 0 : 8);
        showDefaultFragment$default(this, false, 1, null);
        this.updateBackground();
        // Only starts detection here; turning it off is left to updateShakeDetector through
        // onShakeSettingChanged.
        if (AppSettings.prefs().isShakeEnabled()) {
            this.updateShakeDetector();
        }
    }

    @Override
    public PlayerHost<M7PlayerBinding> getActivityView() {
        return this.activityView;
    }

    // True when the current fragment is the root screen (home, or a player screen when home is disabled)
    public final boolean isRootFragment() {
        // With home enabled, the screen is root only when the attached fragment's identifier
        // equals the home identifier, compared case-sensitively. An attached library fragment is
        // therefore not root.
        if (AppSettings.prefs().isHomeEnabled()) {
            MediaInfo fragment = this.trackInfo;
            if (StringsKt.equals(fragment == null ? null : fragment.getCurrentFrag(), HomeFragment.Companion.getCurrentFrag(), false)) {
                return true;
            }
        }
        // With home disabled, any attached fragment that exposes a player view counts as root.
        // With no fragment attached the result is false.
        if (!AppSettings.prefs().isHomeEnabled()) {
            MediaInfo fragment = this.trackInfo;
            if ((fragment != null ? fragment.getPlayerView() : null) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        Logger logger = Logger.instance;
        logger.debug();
        // The helper is detached and both callbacks are dropped, so a paused screen gets no player
        // events. onResume restores them.
        musicHelper().detach();
        logger.debug("Releasing callbacks - mediaPlayerCallbacks & serviceCallbacks");
        musicHelper().setPlayerCallbacks(null);
        musicHelper().setServiceCallbacks(null);
    }

    public final boolean isDefaultPlayer(String identifier) {
        // Compares against PlayerDefault's class name. A null identifier gives false unless that
        // name is null too.
        return Objects.equals(identifier, PlayerDefault.Companion.getClassName());
    }

    @Override
    public void onFragmentAttached(MediaInfo iui) {
        Logger.instance.debug();
        // Records the newly attached fragment and its player view for every later update. The
        // helper is attached only when this fragment is the root screen.
        this.trackInfo = iui;
        this.playerView = iui.getPlayerView();
        DialogUtils.runIf(this.isRootFragment(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                MainPresenter.accessMusicHelper(MainPresenter.this).attach();
                return Unit.INSTANCE;
            }
        });
        this.runOnUi(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                MainPresenter.accessActivityView(MainPresenter.this).updateVisualization(false, false, false);
                // Pushes the saved playback position into the new player view, so its progress
                // shows before the next onProgress event.
                int position = AppSettings.prefs().getPlaybackPosition();
                Logger.instance.debug("Playback Position: " + position);
                PlayerView view = MainPresenter.accessPlayerView(MainPresenter.this);
                if (view != null) {
                    view.onProgressUpdate(position);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Runs on the UI thread once the queue is loaded. A pending opened file takes priority over
     * autoplay: the library is searched for a song whose relative path matches the file's absolute
     * path.
     */
    public final void onLibraryReady() {
        Logger.instance.debug();
        if (PlayerManager.getOutputFile() != null) {
            SongsViewModel songsViewModel = PlayerManager.getLocalRepository();
            if (songsViewModel != null) {
                List<Music> songs = songsViewModel.getAllSongs();
                if (songs != null) {
                    Music music = null;
                    for (Music candidate : songs) {
                        File file = PlayerManager.getOutputFile();
                        // isSame decides the match and the loop stops at the first one, so with
                        // duplicates the earliest song in the list is resumed.
                        if (DialogUtils.isSame(candidate.getRelativePath(), file == null ? null : file.getAbsolutePath())) {
                            music = candidate;
                            break;
                        }
                    }
                    if (music != null) {
                        Logger.instance.debug("Playing from file: " + music.getTitle());
                        musicHelper().resume(music);
                    }
                }
            }
            // The opened file is played once, when it is opened.
            PlayerManager.setOutputFile(null);
        } else if (AppSettings.prefs().isAutoPlay()) {
            // Autoplay of the last song applies only when no file was opened.
            musicHelper().playLastSong();
        }
        // Repeat mode is reapplied only when restoring it is enabled and the saved mode is 1.
        if (AppSettings.prefs().isRestoreRepeatMode() && AppSettings.prefs().getRepeatMode() == 1) {
            PlayerEngine engine = musicHelper().getEngine();
            if (engine != null) {
                engine.setMode(AppSettings.prefs().getRepeatMode());
            }
        }
        // setupLayout is posted before RefreshAfterAction. updateShakeDetector runs in between on
        // the current thread; in either order a single detector results, because one is created
        // only when none exists.
        this.runOnUi(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                MainPresenter.accessSetupLayout(MainPresenter.this);
                return Unit.INSTANCE;
            }
        });
        this.updateShakeDetector();
        this.runOnUi(new RefreshAfterAction(this));
    }

    /** Opens the screen a shortcut names, or plays from the tile; otherwise checks for an update. */
    public final void handleLaunchIntent() {
        Intent intent = this.activityView.activity().getIntent();
        // A shortcut extra is handled and then removed, so a later call with the same intent does
        // not reopen the screen. This path returns before the update check, and an unknown value
        // opens nothing but is still removed.
        if (intent.hasExtra("Music7Pro.SHORTCUT")) {
            String shortcut = intent.getStringExtra("Music7Pro.SHORTCUT");
            if (shortcut != null) {
                switch (shortcut) {
                    case "SHORTCUT_FAVORITES":
                        this.showCategory(ListType.FAVORITES);
                        break;
                    case "SHORTCUT_ALBUMS":
                        this.showCategory(ListType.ALBUMS);
                        break;
                    case "SHORTCUT_SEARCH":
                        // Search is not a ListType, so it goes through addFragment with the search
                        // fragment's identifier.
                        this.addFragment(SearchFragment.Companion.getCurrentFrag());
                        break;
                    case "SHORTCUT_NEW_SONGS":
                        this.showCategory(ListType.NEW_SONGS);
                        break;
                    default:
                        break;
                }
            }
            intent.removeExtra("Music7Pro.SHORTCUT");
            return;
        }
        if (intent.getAction() != null) {
            String action = intent.getAction();
            // A tile launch plays the current song, if there is one. The update check still
            // follows.
            if ("LAUNCHED_FROM_TILE".equals(action)) {
                Music music = PlayerManager.getCurrentMusic();
                if (music != null) {
                    musicHelper().play(music, null);
                }
            }
        }
        // When checkForUpdate skips the check, this runs at once and the suggestions load on the
        // UI thread through UpdateCheckDone.
        this.checkForUpdate(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                MainPresenter.this.runOnUi(new UpdateCheckDone(MainPresenter.this));
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void showMusicOptions(Music music) {
        new TrackOptionsDialog(this.activityView.getActivity(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), music, this.presenter);
    }

    /**
     * Dispatches a menu choice: some kinds open activities, some place fragments through
     * addFragment, and a few change saved settings. Kinds not listed fall to default and do
     * nothing.
     */
    public final void onMenuItemSelected(MenuItem menuItem) {
        Logger.instance.debug(menuItem.getKind());
        MenuKind kind = menuItem.getKind();
        switch (kind) {
            case INVITE_A_FRIENT:
                MusicUtils.instance.inviteFriend(this.activityView.getActivity());
                break;
            case ABOUT:
                About.Companion.launch(this.activityView.activity());
                break;
            case QUIT:
                this.quitApp();
                break;
            case SLEEP:
                Sleep.Companion.launch(this.activityView.activity());
                break;
            case RATE:
                Rate.Companion.launch(this.activityView.activity());
                break;
            case EFFECTS:
                this.addFragment(EffectsFragment.Companion.getCurrentFrag());
                break;
            case DONATE:
                Donate.Companion.launch(this.activityView.activity());
                break;
            case THEMES:
                Themes.Companion.launch(this.activityView.getActivity(), 0);
                break;
            case SETTINGS:
                this.addFragment(SettingsFragment.Companion.getCurrentFrag());
                break;
            case SUBSCRIBE:
                Subscribe.Companion.launch(this.activityView.activity());
                break;
            case VISUALIZATIONS:
                this.launchVisualization();
                break;
            case FIND_DUPLICATES:
                this.addFragment(FindDuplicatesFragment.Companion.getCurrentFrag());
                break;
            case MAKE_YOUR_OWN_THEME:
                this.addFragment(ThemeEditorFragment.Companion.getCurrentFrag());
                break;
            case EQUALIZER:
                new EqualizerDialog(this.activityView.activity(), this.activityView.context(), this.activityView.fragmentManager()).show();
                break;
            case FLUID:
                // The fluid screen opens directly when the fluid product is purchased. Otherwise a
                // PurchaseDialog is shown, and its callback posts FluidAction whatever purchased
                // value it receives.
                if (AppSettings.features().isPurchased("music_7_pro_fluid")) {
                    Fluid.Companion.launch(this.activityView.activity());
                    break;
                }
                new PurchaseDialog(this.activityView.activity(), this.activityView.fragmentManager(), "music_7_pro_fluid", false, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean purchased) {
                        MainPresenter.this.runOnUi(new FluidAction(MainPresenter.this));
                        return Unit.INSTANCE;
                    }
                }, 8, null);
                break;
            case CHANGE_MODE: {
                // Turns off the animated background and moves the background mode up by one, so
                // mode m becomes m + 1, then redraws. The new value is not wrapped or
                // range-checked here.
                AppSettings.viewEffects().setAnimatedBackground(false);
                ViewEffects viewEffects = AppSettings.viewEffects();
                viewEffects.setBackgroundMode(viewEffects.getBackgroundMode() + 1);
                this.updateBackground();
                break;
            }
            case WEB_PLAYER:
                // The web player opens only with an active subscription; without one the subscribe
                // screen opens.
                if (AppConfig.instance.isSubscribed()) {
                    WebPlayer.Companion.launch(this.activityView.activity());
                    break;
                }
                Subscribe.Companion.launch(this.activityView.activity());
                break;
            case HOME:
                // Turns home on in the saved preferences before showing it, so later
                // default-screen choices also go to home.
                AppSettings.prefs().setHomeEnabled(true);
                HomeFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, null);
                this.activityView.onFragmentShown(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFavoriteChanged(boolean isFavorite) {
        // A null player view drops the change; the new fragment's view picks up state on its own
        // attach.
        PlayerView view = this.playerView;
        if (view != null) {
            view.onFavoriteChanged(isFavorite);
        }
    }

    @Override
    public void onFavoriteLongClick() {
        // Goes through onCategorySelected rather than showCategory, so a pending playlist
        // migration runs before favourites open.
        this.onCategorySelected(ListType.FAVORITES);
    }

    @Override
    public MediaInfo getTrackInfo() {
        return this.trackInfo;
    }

    public final void runOnUi(Function0<Unit> run) {
        // Every UI update in this class passes through here. The block is wrapped in UiRunnable
        // and handed to DialogUtils with the host activity.
        DialogUtils.runOnUiThread(this.activityView.getActivity(), new UiRunnable(run));
    }

    @Override
    public void onBackPressed(boolean returnToPrevFrag) {
        Logger logger = Logger.instance;
        StringBuilder builder = new StringBuilder().append("Back to prev frag : ").append(returnToPrevFrag).append(", Curr Frag : ");
        MediaInfo current = this.getTrackInfo();
        builder.append(current == null ? null : current.getCurrentFrag()).append(", Prev Frag : ");
        MediaInfo previous = this.getTrackInfo();
        logger.debug(builder.append(previous == null ? null : previous.getPreviousFrag()).toString());
        MediaInfo fragment = this.trackInfo;
        // The attached fragment gets the first say: when its onBackPressed returns false, the
        // press is consumed and nothing else happens.
        if (fragment != null && !fragment.onBackPressed()) {
            return;
        }
        if (returnToPrevFrag) {
            MediaInfo attached = this.trackInfo;
            // Going back to the previous fragment uses addFragment, which shows the default screen
            // when there is no previous identifier.
            this.addFragment(attached != null ? attached.getPreviousFrag() : null);
            return;
        }
        boolean samePrevious = false;
        MediaInfo attached = this.trackInfo;
        if (attached != null) {
            String identifier = attached.getCurrentFrag();
            if (identifier != null) {
                MediaInfo latest = this.trackInfo;
                samePrevious = DialogUtils.isSame(identifier, latest == null ? null : latest.getPreviousFrag());
            }
        }
        // When the current identifier matches the previous one, the default screen is shown
        // instead of re-adding the same fragment.
        if (samePrevious) {
            logger.debug("Display Player..!");
            showDefaultFragment$default(this, false, 1, null);
            return;
        }
        // Any non-root screen returns to the default screen. Only the root screen uses the saved
        // back action.
        if (!this.isRootFragment()) {
            showDefaultFragment$default(this, false, 1, null);
            return;
        }
        // Saved back action: 1 = move to background, 2 = quit, otherwise ask
        int backAction = AppSettings.prefs().getBackAction();
        if (backAction != 1) {
            if (backAction != 2) {
                if (this.isRootFragment()) {
                    // The exit dialog can save 1 or 2 as the back action, so later presses skip
                    // it.
                    this.showExitDialog();
                }
            } else {
                this.quitApp();
            }
        } else {
            this.activityView.activity().moveTaskToBack(true);
        }
    }

    public final void launchVisualization() {
        // Same RECORD_AUDIO check as startVisualization, but it opens the Visualization activity
        // instead of the host's visualization view.
        if (!PlayerManager.getGrantedPermissions().contains("android.permission.RECORD_AUDIO")) {
            ToastHelper.instance.show(AppSettings.string(R.string.perms_req_visualizations));
            PermissionManager.Companion.launch(this.activityView.activity());
            return;
        }
        Visualization.Companion.launch(this.activityView.activity());
    }

    @Override
    public void resetVolume() {
        Logger.instance.debug();
        PlayerEngine engine = musicHelper().getEngine();
        if (engine != null) {
            // Skipped when the helper has no engine.
            engine.setVolume();
        }
    }

    public final void refreshShortcuts() {
        Logger.instance.debug();
        this.createShortcuts();
    }

    @Override
    public void showFragment(String fragIdentifier) {
        this.addFragment(fragIdentifier);
    }

    public final void quitApp() {
        Logger.instance.debug();
        // Sets the engine to stop automatically, when an engine exists, before asking the host to
        // quit.
        PlayerEngine engine = musicHelper().getEngine();
        if (engine != null) {
            engine.setAutoStop(true);
        }

        this.activityView.quit();
    }

    @Override
    public void onResume() {
        Logger logger = Logger.instance;
        logger.debug();
        // Reattaches the helper. A pending refresh flag is cleared first and then redraws the
        // background and shows the default screen.
        musicHelper().attach();
        MusicUtils appState = MusicUtils.instance;
        if (appState.isRefreshRequired()) {
            appState.setRefreshRequired(false);
            this.updateBackground();
            showDefaultFragment$default(this, false, 1, null);
        }

        logger.debug("Restoring callbacks - mediaPlayerCallbacks & serviceCallbacks");
        // Callbacks are restored only when the helper holds none, so callbacks set elsewhere are
        // kept.
        if (musicHelper().getPlayerCallbacks() == null) {
            musicHelper().setPlayerCallbacks(this.playerCallbacks);
        }

        if (musicHelper().getServiceCallbacks() == null) {
            musicHelper().setServiceCallbacks(this.serviceCallbacks);
        }

        // With a current song, the player view shows it and the background is rebuilt. One resume
        // can therefore run updateBackground twice, once for the refresh flag and once here.
        Music music = PlayerManager.getCurrentMusic();
        if (music != null) {
            PlayerView view = this.playerView;
            if (view != null) {
                view.onTrackChanged(music);
            }

            this.updateBackground();
        }
    }

    /**
     * Shows a full-screen dialog with donate, minimize, quit and cancel buttons, each of which
     * dismisses it with state loss allowed. Minimize and quit save their back action when remember
     * is checked, which changes how onBackPressed behaves on the root screen next time.
     */
    public final void showExitDialog() {
        Logger.instance.debug();
        FullScreenDialog.create(new FullScreenDialog.DialogContentCallback() {
            private void onDonateClicked(FullScreenDialog dialogFragFullScreen, MainPresenter presenter, View view) {
                dialogFragFullScreen.dismissAllowingStateLoss();
                Donate.Companion.launch(MainPresenter.accessActivityView(presenter).activity());
            }

            private void onMinimizeClicked(FullScreenDialog dialogFragFullScreen, BackPressDialogBinding backPressDialogBinding, MainPresenter presenter, View view) {
                dialogFragFullScreen.dismissAllowingStateLoss();
                if (backPressDialogBinding.rememberChoice.isChecked()) {
                    AppSettings.prefs().setBackAction(1);
                }
                MainPresenter.accessActivityView(presenter).activity().moveTaskToBack(true);
            }

            private void onQuitClicked(FullScreenDialog dialogFragFullScreen, BackPressDialogBinding backPressDialogBinding, MainPresenter presenter, View view) {
                dialogFragFullScreen.dismissAllowingStateLoss();
                if (backPressDialogBinding.rememberChoice.isChecked()) {
                    AppSettings.prefs().setBackAction(2);
                }
                MainPresenter.accessQuitApp(presenter);
            }

            private void onCancelClicked(FullScreenDialog dialogFragFullScreen, View view) {
                dialogFragFullScreen.dismissAllowingStateLoss();
            }

            @Override
            public View createView() {
                // The view is inflated here and bound again in bindView, which finds the buttons
                // on that same view.
                ConstraintLayout root = BackPressDialogBinding.inflate(LayoutInflater.from(MainPresenter.accessActivityView(MainPresenter.this).context())).getRoot();
                return root;
            }

            @Override
            public void bindView(View view, FullScreenDialog dialogFragFullScreen) {
                // Each listener captures the dialog, the binding and this presenter, so the button
                // handlers need no further lookups.
                BackPressDialogBinding backPressDialogBinding = BackPressDialogBinding.bind(view);
                TextView donateButton = backPressDialogBinding.donateButton;
                MainPresenter presenter1 = MainPresenter.this;
                donateButton.setOnClickListener(clicked -> onDonateClicked(dialogFragFullScreen, presenter1, clicked));
                TextView minimizeButton = backPressDialogBinding.minimizeButton;
                MainPresenter presenter2 = MainPresenter.this;
                minimizeButton.setOnClickListener(clicked -> onMinimizeClicked(dialogFragFullScreen, backPressDialogBinding, presenter2, clicked));
                TextView quitButton = backPressDialogBinding.quitButton;
                MainPresenter presenter3 = MainPresenter.this;
                quitButton.setOnClickListener(clicked -> onQuitClicked(dialogFragFullScreen, backPressDialogBinding, presenter3, clicked));
                backPressDialogBinding.cancelButton.setOnClickListener(clicked -> onCancelClicked(dialogFragFullScreen, clicked));
            }
        }, true, false).show(this.activityView.getFragmentManagerCompat(), "");
    }

    @Override
    public void showPlayer(boolean forcePlayer) {
        this.showDefaultFragment(forcePlayer);
    }

    public final void updateVisualization(String callingFragment) {
        StringBuilder builder = new StringBuilder().append("Curr Frag: ");
        MediaInfo fragment = this.trackInfo;
        Logger.instance.debug(builder.append(fragment == null ? null : fragment.getCurrentFrag()).append(", Visualization Enabled: ").append(AppSettings.prefs().isVisualizationEnabled()).toString());
        // Acts only when visualization is enabled. The first flag passed to showVisualization is
        // true only when the calling fragment is the default player.
        if (AppSettings.prefs().isVisualizationEnabled()) {
            this.activityView.showVisualization(isDefaultPlayer(callingFragment), false, true);
        }
    }

    @Override
    public void showPlayerDefault() {
        this.showPlayer(false);
    }

    @Override
    public void onDestroy() {
        Logger logger = Logger.instance;
        logger.debug();
        // Saves the current song as the last song, then unbinds the playback service through the
        // helper's binding when it reports being bound.
        Music musicSong = PlayerManager.getCurrentMusic();
        if (musicSong != null) {
            AppSettings.prefs().setLastSong(musicSong);
        }

        ServiceBinding binding = musicHelper().getServiceBinding();
        if (binding != null && binding.isBound()) {
            logger.debug("Service UnBind..");
            // The binding is read again, and the connection from this second read is the one
            // null-checked and unbound.
            ServiceBinding currentBinding = musicHelper().getServiceBinding();
            if (currentBinding != null) {
                ServiceConnection connection = currentBinding.getConnection();
                if (connection != null) {
                    this.activityView.activity().unbindService(connection);
                }
            }
        }

        // Shake detection stops with the screen, and the callbacks are released last.
        ShakeDetector detector = this.shakeDetector;
        if (detector != null) {
            detector.stop();
        }
        this.shakeDetector = null;

        logger.debug("Releasing callbacks - mediaPlayerCallbacks & serviceCallbacks");
        musicHelper().setPlayerCallbacks(null);
        musicHelper().setServiceCallbacks(null);
    }

    public final void applyColors() {
        Logger.instance.debug();
        // Runs on the UI thread: it calls applyTheme(false) on the host, then asks the attached
        // fragment, if any, to update its colors.
        this.runOnUi(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                MainPresenter.accessActivityView(MainPresenter.this).applyTheme(false);
                MediaInfo fragment = MainPresenter.accessTrackInfo(MainPresenter.this);
                if (fragment != null) {
                    fragment.updateColors();
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void openThemes() {
        Themes.Companion.launch(this.activityView.getActivity(), 0);
    }

    @Override
    public void openVisualization() {
        launchVisualization();
    }

    @Override
    public void showMusicInfo(Music music) {
        Logger.instance.debug();
        new MusicInfoDialog(this.activityView.context(), music, this.activityView.fragmentManager()).show();
    }

    @Override
    public void showMenu() {
        // Builds a MenuDialog from a fresh menuItems list; the chosen item goes to
        // onMenuItemSelected.
        new MenuDialog(this.activityView.fragmentManager(), this.activityView.context(), menuItems(), new Function1<MenuItem, Unit>() {
            @Override
            public Unit invoke(MenuItem it) {
                MainPresenter.accessOnMenuItemSelected(MainPresenter.this, it);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onCategorySelected(ListType category) {
        Logger logger = Logger.instance;
        logger.debug(category);
        // Playlists and favourites need the legacy playlist import first. Other categories, and
        // any category once playlists are migrated, show at once.
        if ((category != ListType.PLAYLISTS && category != ListType.FAVORITES) || AppSettings.prefs().isPlaylistsMigrated()) {
            this.showCategory(category);
        } else {
            // For favourites before migration with legacy names found, a loading dialog is shown
            // and the names are imported. ContinueAction receives the dialog, this presenter and
            // the category.
            LoadingDialog playlistLoader = new LoadingDialog(this.activityView.getContext2(), this.activityView.getFragmentManagerCompat(), "", "");
            PlaylistNameViewModel playlistStore = PlayerManager.getPlaylistNameViewModel();
            if (playlistStore != null) {
                List<PlaylistName> oldPlaylistNames = playlistStore.queryPlaylistNames(this.activityView.getContext2());
                if (oldPlaylistNames != null) {
                    logger.debug(oldPlaylistNames.size() + " Old Playlist Names Found...");
                    PlaylistNameViewModel store = PlayerManager.getPlaylistNameViewModel();
                    if (store != null) {
                        playlistLoader.show();
                        store.importLegacyPlaylists(this.activityView.getContext2(), oldPlaylistNames, new ContinueAction(playlistLoader, this, category));
                        return;
                    }
                }
            }
            // Reached when the store or the legacy name list is null. The import is skipped and
            // the category shows directly, leaving the migration flag unchanged.
            this.showCategory(category);
        }
    }

    @Override
    public void openSearch(boolean viaVoiceSearch) {
        // Same layout guard as addFragment. The voice flag is passed through, but unlike
        // addFragment this neither resets the selected index nor calls onFragmentShown.
        if (!this.activityView.isLayoutInitialized()) {
            Logger.instance.error("Trying to add fragment when layout is not initialized.");
            return;
        }
        SearchFragment.Companion.show(this.containerId(), this.activityView.getFragmentManagerCompat(), this.musicHelper(), this.presenter, viaVoiceSearch, null);
    }

    /** Playback events of the player callbacks, applied to the player view on the UI thread. */
    static final class PlayerEvents {

        /** The loaded song's length is known: the player view shows the song's details again. */
        static final class Duration implements Function0<Unit> {
            private final MainPresenter presenter;
            private final int timeInSeconds;

            Duration(MainPresenter presenter, int timeInSeconds) {
                this.presenter = presenter;
                this.timeInSeconds = timeInSeconds;
            }

            @Override
            public Unit invoke() {
                Logger.instance.debug(this.timeInSeconds);
                // The presenter's playerView is read when the action runs, not when it is created,
                // so the update goes to whichever view is attached at that time.
                PlayerView view = this.presenter.playerView;
                if (view != null) {
                    // The duration is only logged; the view gets onMusicUpdated with no value.
                    view.onMusicUpdated();
                }
                return Unit.INSTANCE;
            }
        }

        /** A song has finished: the progress goes back to the start. */
        static final class Completed implements Function0<Unit> {
            private final MainPresenter presenter;

            Completed(MainPresenter presenter) {
                this.presenter = presenter;
            }

            @Override
            public Unit invoke() {
                PlayerView view = this.presenter.playerView;
                if (view != null) {
                    view.onProgressUpdate(0);
                }
                return Unit.INSTANCE;
            }
        }

        /** Playback moved to another song: the progress goes back to the start. */
        static final class PlaybackReset implements Function0<Unit> {
            private final MainPresenter presenter;

            PlaybackReset(MainPresenter presenter) {
                this.presenter = presenter;
            }

            @Override
            public Unit invoke() {
                PlayerView view = this.presenter.playerView;
                if (view != null) {
                    view.onProgressUpdate(0);
                }
                return Unit.INSTANCE;
            }
        }

        /** The player failed. */
        static final class Error implements Function0<Unit> {
            private final MainPresenter presenter;
            private final String errorMessage;

            Error(MainPresenter presenter, String errorMessage) {
                this.presenter = presenter;
                this.errorMessage = errorMessage;
            }

            @Override
            public Unit invoke() {
                PlayerView view = this.presenter.playerView;
                if (view != null) {
                    // A null player view drops the message.
                    view.onError(this.errorMessage);
                }
                return Unit.INSTANCE;
            }
        }

        /** The song is still loading. */
        static final class Buffering implements Function0<Unit> {
            private final MainPresenter presenter;
            private final int percentagePosition;

            Buffering(MainPresenter presenter, int percentagePosition) {
                this.presenter = presenter;
                this.percentagePosition = percentagePosition;
            }

            @Override
            public Unit invoke() {
                Logger.instance.debug(this.percentagePosition);
                PlayerView view = this.presenter.playerView;
                if (view != null) {
                    // The percentage is only logged; the view gets onLoading with no value.
                    view.onLoading();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /** The queue is loaded in the background: the library is ready. */
    static final class QueueLoaded implements Function0<Unit> {
        private final MainPresenter presenter;

        QueueLoaded(MainPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public Unit invoke() {
            // Posted by the constructor's completion block through runOnUi.
            MainPresenter.accessOnLibraryReady(this.presenter);
            return Unit.INSTANCE;
        }
    }

    /** The update check is done: the suggestions may be shown. */
    static final class UpdateCheckDone implements Function0<Unit> {
        private final MainPresenter presenter;

        UpdateCheckDone(MainPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public Unit invoke() {
            // Created by handleLaunchIntent's update-check callback.
            MainPresenter.accessLoadSuggestions(this.presenter);
            return Unit.INSTANCE;
        }
    }

    /** Runs a block on the UI thread. */
    static final class UiRunnable implements Runnable {
        private final Function0<Unit> block;

        UiRunnable(Function0<Unit> block) {
            this.block = block;
        }

        @Override
        public void run() {
            // Runs the block and discards its Unit result.
            this.block.invoke();
        }
    }
}
