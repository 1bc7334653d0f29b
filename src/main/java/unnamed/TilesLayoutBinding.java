/*
 * Binds the views of the lay_tiles layout, with a sliding-up panel at the root, into one object
 * whose final fields expose each child view by type. A caller either inflates the layout through
 * inflate or passes an already inflated root to bind. Both paths end in bind, which looks up every
 * required child id in a fixed order. bind then hands all of them to the constructor at once. The
 * lookup stops at the first id that is not found and throws, so a binding exists only when every
 * view was found. A nested bottom-panel binding is built from one of the children along the way.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.ImageViewRoundedCorners;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

public final class TilesLayoutBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy and the value getRoot returns; when built by bind it is the same
   * object as slidingUpPanelLayout.
   */
  @NonNull
  public final SlidingUpPanelLayout rootPanel;

  @NonNull
  public final ConstraintLayout effectsSettings;

  @NonNull
  public final ConstraintLayout library;

  @NonNull
  public final ConstraintLayout optionsOne;

  @NonNull
  public final ConstraintLayout optionsTwo;

  @NonNull
  public final ConstraintLayout playControls;

  @NonNull
  public final ConstraintLayout songInfo;

  @NonNull
  public final ConstraintLayout volume;

  @NonNull
  public final ImageViewRoundedCorners ivAlbumArt;

  @NonNull
  public final Img ivArrow;

  @NonNull
  public final Img effects;

  @NonNull
  public final Img ivEqualizer;

  @NonNull
  public final Img ivFavorite;

  @NonNull
  public final Img ivInfo;

  @NonNull
  public final Img ivNext;

  @NonNull
  public final Img ivOptions;

  @NonNull
  public final Img ivPlayPause;

  @NonNull
  public final Img ivPrev;

  @NonNull
  public final Img ivRepeat;

  @NonNull
  public final Img ivSM;

  @NonNull
  public final Img search;

  @NonNull
  public final Img settings;

  @NonNull
  public final Img ivShuffle;

  @NonNull
  public final Img ivTheme;

  @NonNull
  public final Img ivVisualization;

  @NonNull
  public final Img volumeDown;

  @NonNull
  public final Img volumeUp;

  /**
   * Holds a nested binding for the bottom panel rather than the panel view itself, so its children
   * are reached through this object's own fields.
   */
  @NonNull
  public final PlayerBottomPanelBinding3 playerBottomPanel;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  /**
   * bind fills this with the root view cast to SlidingUpPanelLayout, not with a looked-up child,
   * so it aliases rootPanel.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final Txt tvAlbumArtist;

  @NonNull
  public final Txt tvAlbums;

  @NonNull
  public final Txt tvAllSongs;

  @NonNull
  public final Txt tvArtists;

  @NonNull
  public final Txt tvCurrentDuration;

  @NonNull
  public final Txt tvFavorites;

  @NonNull
  public final Txt tvFolders;

  @NonNull
  public final Txt tvGenres;

  @NonNull
  public final Txt tvNewSongs;

  @NonNull
  public final Txt tvPlaylists;

  @NonNull
  public final Txt tvRecent;

  @NonNull
  public final Txt tvTitle;

  @NonNull
  public final Txt tvTotalDuration;

  /**
   * Only stores the given references; it performs no lookups or null checks, and the NonNull
   * annotations are not enforced at run time, so callers other than bind must supply every view
   * themselves.
   */
  public TilesLayoutBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull ConstraintLayout effectsSettings, @NonNull ConstraintLayout library,
      @NonNull ConstraintLayout optionsOne, @NonNull ConstraintLayout optionsTwo,
      @NonNull ConstraintLayout playControls, @NonNull ConstraintLayout songInfo,
      @NonNull ConstraintLayout volume, @NonNull ImageViewRoundedCorners ivAlbumArt,
      @NonNull Img ivArrow, @NonNull Img effects, @NonNull Img ivEqualizer, @NonNull Img ivFavorite,
      @NonNull Img ivInfo, @NonNull Img ivNext, @NonNull Img ivOptions, @NonNull Img ivPlayPause,
      @NonNull Img ivPrev, @NonNull Img ivRepeat, @NonNull Img ivSM, @NonNull Img search,
      @NonNull Img settings, @NonNull Img ivShuffle, @NonNull Img ivTheme,
      @NonNull Img ivVisualization, @NonNull Img volumeDown, @NonNull Img volumeUp,
      @NonNull PlayerBottomPanelBinding3 playerBottomPanel, @NonNull AppCompatSeekBar sbProgress,
      @NonNull AppCompatSeekBar sbVolume, @NonNull SlidingUpPanelLayout slidingUpPanelLayout,
      @NonNull Txt tvAlbumArtist, @NonNull Txt tvAlbums, @NonNull Txt tvAllSongs,
      @NonNull Txt tvArtists, @NonNull Txt tvCurrentDuration, @NonNull Txt tvFavorites,
      @NonNull Txt tvFolders, @NonNull Txt tvGenres, @NonNull Txt tvNewSongs,
      @NonNull Txt tvPlaylists, @NonNull Txt tvRecent, @NonNull Txt tvTitle,
      @NonNull Txt tvTotalDuration) {
    this.rootPanel = rootView;
    this.effectsSettings = effectsSettings;
    this.library = library;
    this.optionsOne = optionsOne;
    this.optionsTwo = optionsTwo;
    this.playControls = playControls;
    this.songInfo = songInfo;
    this.volume = volume;
    this.ivAlbumArt = ivAlbumArt;
    this.ivArrow = ivArrow;
    this.effects = effects;
    this.ivEqualizer = ivEqualizer;
    this.ivFavorite = ivFavorite;
    this.ivInfo = ivInfo;
    this.ivNext = ivNext;
    this.ivOptions = ivOptions;
    this.ivPlayPause = ivPlayPause;
    this.ivPrev = ivPrev;
    this.ivRepeat = ivRepeat;
    this.ivSM = ivSM;
    this.search = search;
    this.settings = settings;
    this.ivShuffle = ivShuffle;
    this.ivTheme = ivTheme;
    this.ivVisualization = ivVisualization;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
    this.playerBottomPanel = playerBottomPanel;
    this.sbProgress = sbProgress;
    this.sbVolume = sbVolume;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.tvAlbumArtist = tvAlbumArtist;
    this.tvAlbums = tvAlbums;
    this.tvAllSongs = tvAllSongs;
    this.tvArtists = tvArtists;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvFavorites = tvFavorites;
    this.tvFolders = tvFolders;
    this.tvGenres = tvGenres;
    this.tvNewSongs = tvNewSongs;
    this.tvPlaylists = tvPlaylists;
    this.tvRecent = tvRecent;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootPanel;
  }

  /**
   * Inflates lay_tiles and binds it in one step; the parent, when given, supplies layout
   * parameters even if the view is not attached.
   */
  @NonNull
  public static TilesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root returned is always the inflated layout itself and
    // not the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.lay_tiles, parent, false);
    // Attaching is done as a separate step so the decision stays with the caller while bind still
    // gets the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TilesLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still readable after a
    // break leaves the block.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the error path below it.
    missingId: {
      // The id is assigned before each lookup, so when a lookup fails, id holds exactly that
      // view's id for the error message.
      id = R.id.clEffectsSettings;
      ConstraintLayout effectsSettings = ViewBindings.findChildViewById(rootView, id);
      if (effectsSettings == null) {
        break missingId;
      }

      id = R.id.clLibrary;
      ConstraintLayout library = ViewBindings.findChildViewById(rootView, id);
      if (library == null) {
        break missingId;
      }

      id = R.id.clOptionsOne;
      ConstraintLayout optionsOne = ViewBindings.findChildViewById(rootView, id);
      if (optionsOne == null) {
        break missingId;
      }

      id = R.id.clOptionsTwo;
      ConstraintLayout optionsTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionsTwo == null) {
        break missingId;
      }

      id = R.id.clPlayControls;
      ConstraintLayout playControls = ViewBindings.findChildViewById(rootView, id);
      if (playControls == null) {
        break missingId;
      }

      id = R.id.clSongInfo;
      ConstraintLayout songInfo = ViewBindings.findChildViewById(rootView, id);
      if (songInfo == null) {
        break missingId;
      }

      id = R.id.clVolume;
      ConstraintLayout volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      // Assigning the result to a typed local makes findChildViewById return that type; a view
      // with this id but a different class would fail the cast instead of giving null.
      ImageViewRoundedCorners ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      Img ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivEffects;
      Img effects = ViewBindings.findChildViewById(rootView, id);
      if (effects == null) {
        break missingId;
      }

      id = R.id.ivEqualizer;
      Img ivEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (ivEqualizer == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      Img ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      Img ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivNext;
      Img ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      Img ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      Img ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      Img ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      Img ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.ivSM;
      Img ivSM = ViewBindings.findChildViewById(rootView, id);
      if (ivSM == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      Img search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      Img settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      Img ivShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      Img ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.ivVisualization;
      Img ivVisualization = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualization == null) {
        break missingId;
      }

      id = R.id.ivVolumeDown;
      Img volumeDown = ViewBindings.findChildViewById(rootView, id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.ivVolumeUp;
      Img volumeUp = ViewBindings.findChildViewById(rootView, id);
      if (volumeUp == null) {
        break missingId;
      }

      id = R.id.playerBottomPanel;
      // Fetched as a plain View because it is only used as the root passed to the nested binding,
      // not stored directly.
      View playerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPanel == null) {
        break missingId;
      }
      // Builds the bottom panel's binding from the found view before the remaining ids are
      // checked, so that binding is created even if a later lookup fails.
      PlayerBottomPanelBinding3 binding_bottomPanel = PlayerBottomPanelBinding3.bind(playerBottomPanel);

      id = R.id.sbProgress;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is the panel; a root of another class
      // fails this cast with ClassCastException instead of the missing-view error.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.tvAlbumArtist;
      Txt tvAlbumArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumArtist == null) {
        break missingId;
      }

      id = R.id.tvAlbums;
      Txt tvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbums == null) {
        break missingId;
      }

      id = R.id.tvAllSongs;
      Txt tvAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSongs == null) {
        break missingId;
      }

      id = R.id.tvArtists;
      Txt tvArtists = ViewBindings.findChildViewById(rootView, id);
      if (tvArtists == null) {
        break missingId;
      }

      // Ids in this layout use both camelCase and snake_case names, so each one must match its
      // exact spelling in R.id.
      id = R.id.tv_current_duration;
      Txt tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvFavorites;
      Txt tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tvFolders;
      Txt tvFolders = ViewBindings.findChildViewById(rootView, id);
      if (tvFolders == null) {
        break missingId;
      }

      id = R.id.tvGenres;
      Txt tvGenres = ViewBindings.findChildViewById(rootView, id);
      if (tvGenres == null) {
        break missingId;
      }

      id = R.id.tvNewSongs;
      Txt tvNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSongs == null) {
        break missingId;
      }

      id = R.id.tvPlaylists;
      Txt tvPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylists == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      Txt tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last required view; reaching the constructor below means every lookup above
      // returned a non-null view.
      id = R.id.tv_total_duration;
      Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as slidingUpPanelLayout, which is why both
      // fields refer to the same object.
      return new TilesLayoutBinding(slidingUpPanelLayout, effectsSettings, library, optionsOne,
          optionsTwo, playControls, songInfo, volume, ivAlbumArt, ivArrow, effects, ivEqualizer,
          ivFavorite, ivInfo, ivNext, ivOptions, ivPlayPause, ivPrev, ivRepeat, ivSM, search,
          settings, ivShuffle, ivTheme, ivVisualization, volumeDown, volumeUp, binding_bottomPanel,
          sbProgress, sbVolume, slidingUpPanelLayout, tvAlbumArtist, tvAlbums, tvAllSongs,
          tvArtists, tvCurrentDuration, tvFavorites, tvFolders, tvGenres, tvNewSongs, tvPlaylists,
          tvRecent, tvTitle, tvTotalDuration);
    }
    // Reached only through a break, so id is the first missing view in lookup order; for example,
    // if clEffectsSettings and clLibrary were both absent, only clEffectsSettings would be
    // reported. getResourceName turns the numeric id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException and not returned as null, so a layout that lacks a required
    // view fails as soon as bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
