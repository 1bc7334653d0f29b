/*
 * Binds the views of the lay_default layout to typed fields so callers reach them without repeated
 * lookups. inflate creates the view tree and hands its root to bind. bind finds each required
 * child by id in a fixed order, stops at the first one absent, and throws with that id's resource
 * name. The views with ids header and playerBottomPanel are wrapped in their own nested bindings.
 * The root must be a SlidingUpPanelLayout and is exposed both by getRoot and as
 * slidingUpPanelLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.gtomato.android.ui.widget.CarouselView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.CircularSeekBar;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class PlayerBinding3 implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; when built through bind, this and
   * slidingUpPanelLayout refer to the same view.
   */
  @NonNull
  public final SlidingUpPanelLayout rootPanel;

  /**
   * Bound from R.id.aciv_vol_down; several fields have camelCase names for snake_case ids
   * (aciv_vol_up, circular_seek_bar, tv_current_duration, tv_total_duration), so match them to the
   * layout by the id used in bind, not by the field name.
   */
  @NonNull
  public final Img acivVolDown;

  @NonNull
  public final Img acivVolUp;

  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final ConstraintLayout clActions;

  /**
   * Nested binding created by HeaderBinding.bind over the child view with id header; its children
   * are reached through this object, not directly from the root.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final Img ivAlbumArt;

  @NonNull
  public final Img ivAlbums;

  @NonNull
  public final Img ivAllSongs;

  @NonNull
  public final Img ivArtists;

  @NonNull
  public final Img ivEqualizer;

  @NonNull
  public final Img ivFavorite;

  @NonNull
  public final Img ivFavourites;

  @NonNull
  public final Img ivFolders;

  @NonNull
  public final Img ivGenres;

  @NonNull
  public final Img ivInfo;

  @NonNull
  public final Img ivMore;

  @NonNull
  public final Img ivNewSongs;

  @NonNull
  public final Img ivOptions;

  @NonNull
  public final Img ivPlayPause;

  @NonNull
  public final Img ivPlaylists;

  @NonNull
  public final Img ivRecent;

  @NonNull
  public final Img ivRepeat;

  @NonNull
  public final Img ivShuffle;

  @NonNull
  public final Img ivTheme;

  @NonNull
  public final Img ivVisualization;

  @NonNull
  public final Img ivVolume;

  /**
   * Nested binding built by PlayerBottomPanelBinding.bind over the child view with id
   * playerBottomPanel; like header, it is a binding object rather than a view.
   */
  @NonNull
  public final PlayerBottomPanelBinding playerBottomPanel;

  @NonNull
  public final RelativeLayout rlVolume;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  /**
   * Holds the same view as rootPanel when created by bind, since both come from casting the root
   * view.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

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
  public final Txt tvTotalDuration;

  public PlayerBinding3(@NonNull SlidingUpPanelLayout rootPanel,
      @NonNull Img acivVolDown, @NonNull Img acivVolUp, @NonNull CarouselView carousel,
      @NonNull CircularSeekBar circularSeekBar, @NonNull ConstraintLayout clActions,
      @NonNull ConstraintLayout categoriesLayout, @NonNull MaterialCardView albumArtCard,
      @NonNull FrameLayout albumArtLayout, @NonNull HeaderBinding header,
      @NonNull HorizontalScrollView playerScroll, @NonNull Img ivAlbumArt,
      @NonNull Img ivAlbums, @NonNull Img ivAllSongs, @NonNull Img ivArtists,
      @NonNull Img ivEqualizer, @NonNull Img ivFavorite, @NonNull Img ivFavourites,
      @NonNull Img ivFolders, @NonNull Img ivGenres, @NonNull Img ivInfo,
      @NonNull Img ivMore, @NonNull Img ivNewSongs, @NonNull Img ivOptions,
      @NonNull Img panelBottomImage, @NonNull Img panelTopImage, @NonNull Img ivPlayPause,
      @NonNull Img ivPlaylists, @NonNull Img ivRecent, @NonNull Img ivRepeat,
      @NonNull Img ivShuffle, @NonNull Img ivTheme, @NonNull Img ivVisualization,
      @NonNull Img ivVolume, @NonNull PlayerBottomPanelBinding playerBottomPanel,
      @NonNull ConstraintLayout playerLayout, @NonNull RelativeLayout rlVolume,
      @NonNull AppCompatSeekBar sbVolume, @NonNull SlidingUpPanelLayout slidingUpPanelLayout,
      @NonNull Txt tvAlbums, @NonNull Txt tvAllSongs, @NonNull Txt tvArtists,
      @NonNull Txt tvCurrentDuration, @NonNull Txt tvFavorites, @NonNull Txt tvFolders,
      @NonNull Txt tvGenres, @NonNull Txt tvNewSongs, @NonNull Txt tvPlaylists,
      @NonNull Txt tvRecent, @NonNull Txt tvTotalDuration) {
    // Only assignments follow; no view is read or changed, so constructing a binding leaves the
    // tree untouched.
    this.rootPanel = rootPanel;
    this.acivVolDown = acivVolDown;
    this.acivVolUp = acivVolUp;
    this.carousel = carousel;
    this.circularSeekBar = circularSeekBar;
    this.clActions = clActions;
    this.header = header;
    this.ivAlbumArt = ivAlbumArt;
    this.ivAlbums = ivAlbums;
    this.ivAllSongs = ivAllSongs;
    this.ivArtists = ivArtists;
    this.ivEqualizer = ivEqualizer;
    this.ivFavorite = ivFavorite;
    this.ivFavourites = ivFavourites;
    this.ivFolders = ivFolders;
    this.ivGenres = ivGenres;
    this.ivInfo = ivInfo;
    this.ivMore = ivMore;
    this.ivNewSongs = ivNewSongs;
    this.ivOptions = ivOptions;
    this.ivPlayPause = ivPlayPause;
    this.ivPlaylists = ivPlaylists;
    this.ivRecent = ivRecent;
    this.ivRepeat = ivRepeat;
    this.ivShuffle = ivShuffle;
    this.ivTheme = ivTheme;
    this.ivVisualization = ivVisualization;
    this.ivVolume = ivVolume;
    this.playerBottomPanel = playerBottomPanel;
    this.rlVolume = rlVolume;
    this.sbVolume = sbVolume;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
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
    this.tvTotalDuration = tvTotalDuration;
  }

  /**
   * Satisfies ViewBinding by returning the root, typed as SlidingUpPanelLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootPanel;
  }

  /**
   * Inflates lay_default and binds it; when attachToParent is true, the new root is added to
   * parent, which must then be non-null.
   */
  @NonNull
  public static PlayerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view yet.
    View root = inflater.inflate(R.layout.lay_default, parent, false);
    // Attaching here keeps root as the inflated view; inflating with attachToRoot true would make
    // inflate return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and builds the binding. It throws
   * NullPointerException naming the first id not found. Once the earlier lookups succeed, a root
   * that is not a SlidingUpPanelLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static PlayerBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below, and success
    // returns from inside it, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.aciv_vol_down;
      // findChildViewById searches the descendants of rootView but never matches rootView itself,
      // which is why the root is obtained further down by a cast rather than a lookup.
      Img acivVolDown = ViewBindings.findChildViewById(rootView, id);
      if (acivVolDown == null) {
        break missingId;
      }

      id = R.id.aciv_vol_up;
      Img acivVolUp = ViewBindings.findChildViewById(rootView, id);
      if (acivVolUp == null) {
        break missingId;
      }

      // Worked case: if aciv_vol_down and aciv_vol_up exist but carousel does not, the break fires
      // with id equal to R.id.carousel, and the message names that id.
      id = R.id.carousel;
      CarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.circular_seek_bar;
      CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.clActions;
      ConstraintLayout clActions = ViewBindings.findChildViewById(rootView, id);
      if (clActions == null) {
        break missingId;
      }

      id = R.id.clCategories;
      ConstraintLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLayout == null) {
        break missingId;
      }

      id = R.id.cvAlbumArt;
      MaterialCardView albumArtCard = ViewBindings.findChildViewById(rootView, id);
      if (albumArtCard == null) {
        break missingId;
      }

      id = R.id.flAlbumArt;
      FrameLayout albumArtLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumArtLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View, since only the binding built from it is kept.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from HeaderBinding.bind propagates directly, skipping the missing-id message
      // built below, and the remaining lookups are not attempted.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.hsv_player;
      HorizontalScrollView playerScroll = ViewBindings.findChildViewById(rootView, id);
      if (playerScroll == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivAlbums;
      Img ivAlbums = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbums == null) {
        break missingId;
      }

      id = R.id.ivAllSongs;
      Img ivAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSongs == null) {
        break missingId;
      }

      id = R.id.ivArtists;
      Img ivArtists = ViewBindings.findChildViewById(rootView, id);
      if (ivArtists == null) {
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

      id = R.id.ivFavourites;
      Img ivFavourites = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourites == null) {
        break missingId;
      }

      id = R.id.ivFolders;
      Img ivFolders = ViewBindings.findChildViewById(rootView, id);
      if (ivFolders == null) {
        break missingId;
      }

      id = R.id.ivGenres;
      Img ivGenres = ViewBindings.findChildViewById(rootView, id);
      if (ivGenres == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      Img ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivMore;
      Img ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivNewSongs;
      Img ivNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivNewSongs == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      Img ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivPanelBottom;
      Img panelBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomImage == null) {
        break missingId;
      }

      id = R.id.ivPanelTop;
      Img panelTopImage = ViewBindings.findChildViewById(rootView, id);
      if (panelTopImage == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      Img ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivPlaylists;
      Img ivPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylists == null) {
        break missingId;
      }

      id = R.id.ivRecent;
      Img ivRecent = ViewBindings.findChildViewById(rootView, id);
      if (ivRecent == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      Img ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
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

      id = R.id.ivVolume;
      Img ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.playerBottomPanel;
      View playerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPanel == null) {
        break missingId;
      }
      // Same pattern as header: the view is wrapped at once, so a failure inside
      // PlayerBottomPanelBinding.bind ends the lookup sequence here.
      PlayerBottomPanelBinding playerBottomPanelBinding = PlayerBottomPanelBinding.bind(playerBottomPanel);

      id = R.id.rl_mp_ms_01;
      ConstraintLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.rlVolume;
      RelativeLayout rlVolume = ViewBindings.findChildViewById(rootView, id);
      if (rlVolume == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      // The root is taken by casting rootView rather than by an id lookup.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;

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

      id = R.id.tv_total_duration;
      Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast again for rootPanel,
      // giving the same object as slidingUpPanelLayout.
      return new PlayerBinding3((SlidingUpPanelLayout) rootView, acivVolDown, acivVolUp,
          carousel, circularSeekBar, clActions, categoriesLayout, albumArtCard, albumArtLayout,
          headerBinding, playerScroll, ivAlbumArt, ivAlbums, ivAllSongs, ivArtists,
          ivEqualizer, ivFavorite, ivFavourites, ivFolders, ivGenres, ivInfo,
          ivMore, ivNewSongs, ivOptions, panelBottomImage, panelTopImage, ivPlayPause,
          ivPlaylists, ivRecent, ivRepeat, ivShuffle, ivTheme, ivVisualization,
          ivVolume, playerBottomPanelBinding, playerLayout, rlVolume, sbVolume,
          slidingUpPanelLayout, tvAlbums, tvAllSongs, tvArtists, tvCurrentDuration, tvFavorites,
          tvFolders, tvGenres, tvNewSongs, tvPlaylists, tvRecent, tvTotalDuration);
    }
    // Runs only after a break, with id holding the id that failed; getResourceName gives the full
    // name, of the form package:id/carousel, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
