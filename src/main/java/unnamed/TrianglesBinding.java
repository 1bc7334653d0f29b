/*
 * Maps the frag_lay_triangles layout onto typed view references. inflate builds the hierarchy and
 * passes its root to bind. bind finds each required child by id, wraps the playerBottomPanel
 * sub-hierarchy in a PlayerBottomPanelBinding2, and hands everything to the constructor, which
 * keeps the references in final fields. The root must be a SlidingUpPanelLayout and also serves as
 * the slidingUpPanelLayout field. If any required id is absent, bind stops at the first one in
 * lookup order and throws a NullPointerException naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.gtomato.android.ui.widget.CarouselView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

/**
 * Every field is final and assigned once in the constructor. A binding therefore keeps the views
 * found at bind time and does not follow later changes to the hierarchy.
 */
public final class TrianglesBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is the same object as slidingUpPanelLayout, because
   * bind casts the root once for each field.
   */
  @NonNull
  public final SlidingUpPanelLayout rootView;

  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final ConstraintLayout clActions;

  @NonNull
  public final ConstraintLayout clCategories;

  @NonNull
  public final ConstraintLayout clCategories2;

  /**
   * ivAlbumArt and ivAlbumArt2 have the same type but come from separate ids, and bind requires
   * both.
   */
  @NonNull
  public final PorterShapeImageView ivAlbumArt;

  @NonNull
  public final PorterShapeImageView ivAlbumArt2;

  @NonNull
  public final Img ivAlbums;

  @NonNull
  public final Img ivAllSongs;

  @NonNull
  public final Img ivArtists;

  @NonNull
  public final Img ivEqualizer;

  /**
   * ivFavorite and ivFavourites are different ids, each looked up and required on its own.
   * Renaming either one in the layout makes bind fail at that lookup.
   */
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
  public final Img ivMenu;

  @NonNull
  public final Img ivMore;

  @NonNull
  public final Img ivNewSongs;

  @NonNull
  public final Img ivNext;

  @NonNull
  public final Img ivOptions;

  @NonNull
  public final Img ivPlayPause;

  @NonNull
  public final Img ivPlaylists;

  @NonNull
  public final Img ivPrevious;

  @NonNull
  public final Img ivRecent;

  @NonNull
  public final Img ivRepeat;

  @NonNull
  public final Img ivSM;

  @NonNull
  public final Img ivSearch;

  @NonNull
  public final Img ivShuffle;

  @NonNull
  public final Img ivTheme;

  @NonNull
  public final Img ivVisualization;

  @NonNull
  public final Img ivVolumeDown;

  @NonNull
  public final Img ivVolumeUp;

  /**
   * This holds a nested binding rather than a View. It is built by PlayerBottomPanelBinding2.bind
   * from the view found at R.id.playerBottomPanel, so that binding resolves the children of that
   * sub-hierarchy.
   */
  @NonNull
  public final PlayerBottomPanelBinding2 playerBottomPanel;

  @NonNull
  public final RelativeLayout rlVolume;

  /**
   * sbProgress and sbVolume share a type, so only their ids tell them apart.
   */
  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  /**
   * This is the root itself under a second name, not a separate child. Both this field and
   * rootView point to one SlidingUpPanelLayout.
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
   * The constructor stores each argument as given without null checks. bind is the path that makes
   * sure every reference is non-null before it gets here.
   */
  public TrianglesBinding(@NonNull SlidingUpPanelLayout rootView, @NonNull CarouselView carousel,
      @NonNull ConstraintLayout clActions, @NonNull ConstraintLayout clCategories,
      @NonNull ConstraintLayout clCategories2, @NonNull Guideline glPlayPauseNextPrev,
      @NonNull PorterShapeImageView ivAlbumArt, @NonNull PorterShapeImageView ivAlbumArt2,
      @NonNull Img ivAlbums, @NonNull Img ivAllSongs, @NonNull Img ivArtists,
      @NonNull Img ivEqualizer, @NonNull Img ivFavorite, @NonNull Img ivFavourites,
      @NonNull Img ivFolders, @NonNull Img ivGenres, @NonNull Img ivInfo, @NonNull Img ivMenu,
      @NonNull Img ivMore, @NonNull Img ivNewSongs, @NonNull Img ivNext, @NonNull Img ivOptions,
      @NonNull Img ivPlayPause, @NonNull Img ivPlaylists, @NonNull Img ivPrevious,
      @NonNull Img ivRecent, @NonNull Img ivRepeat, @NonNull Img ivSM, @NonNull Img ivSearch,
      @NonNull Img ivShuffle, @NonNull Img ivTheme, @NonNull Img ivVisualization,
      @NonNull Img ivVolumeDown, @NonNull Img ivVolumeUp,
      @NonNull PlayerBottomPanelBinding2 playerBottomPanel, @NonNull RelativeLayout rlVolume,
      @NonNull AppCompatSeekBar sbProgress, @NonNull AppCompatSeekBar sbVolume,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout, @NonNull Txt tvAlbumArtist,
      @NonNull Txt tvAlbums, @NonNull Txt tvAllSongs, @NonNull Txt tvArtists,
      @NonNull Txt tvCurrentDuration, @NonNull Txt tvFavorites, @NonNull Txt tvFolders,
      @NonNull Txt tvGenres, @NonNull Txt tvNewSongs, @NonNull Txt tvPlaylists,
      @NonNull Txt tvRecent, @NonNull Txt tvTitle, @NonNull Txt tvTotalDuration) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.clActions = clActions;
    this.clCategories = clCategories;
    this.clCategories2 = clCategories2;
    this.ivAlbumArt = ivAlbumArt;
    this.ivAlbumArt2 = ivAlbumArt2;
    this.ivAlbums = ivAlbums;
    this.ivAllSongs = ivAllSongs;
    this.ivArtists = ivArtists;
    this.ivEqualizer = ivEqualizer;
    this.ivFavorite = ivFavorite;
    this.ivFavourites = ivFavourites;
    this.ivFolders = ivFolders;
    this.ivGenres = ivGenres;
    this.ivInfo = ivInfo;
    this.ivMenu = ivMenu;
    this.ivMore = ivMore;
    this.ivNewSongs = ivNewSongs;
    this.ivNext = ivNext;
    this.ivOptions = ivOptions;
    this.ivPlayPause = ivPlayPause;
    this.ivPlaylists = ivPlaylists;
    this.ivPrevious = ivPrevious;
    this.ivRecent = ivRecent;
    this.ivRepeat = ivRepeat;
    this.ivSM = ivSM;
    this.ivSearch = ivSearch;
    this.ivShuffle = ivShuffle;
    this.ivTheme = ivTheme;
    this.ivVisualization = ivVisualization;
    this.ivVolumeDown = ivVolumeDown;
    this.ivVolumeUp = ivVolumeUp;
    this.playerBottomPanel = playerBottomPanel;
    this.rlVolume = rlVolume;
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
    return rootView;
  }

  /**
   * Creates the frag_lay_triangles hierarchy and binds it. When attachToParent is true, the root
   * is added to parent before bind runs. If bind then throws for a missing view, the new root
   * stays attached to parent.
   */
  @NonNull
  public static TrianglesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated SlidingUpPanelLayout instead of parent,
    // which bind needs as its root. parent still supplies the layout parameters.
    View root = inflater.inflate(siva.app.music7pro.R.layout.frag_lay_triangles, parent, false);
    // parent is dereferenced here, so attachToParent = true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order and returns a binding only if all are present. Any
   * other result is an exception.
   */
  @NonNull
  public static TrianglesBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break therefore leaves id equal to the failed lookup
    // and jumps past the return to the throw after the block.
    missingId: {
      // This is the first lookup. A layout missing carousel fails here, whatever else is missing.
      id = siva.app.music7pro.R.id.carousel;
      // findChildViewById is generic, so the declared local type sets the cast. A view with this
      // id but a different type throws ClassCastException here instead of taking the missing-view
      // path.
      CarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.clActions;
      ConstraintLayout clActions = ViewBindings.findChildViewById(rootView, id);
      if (clActions == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.clCategories;
      ConstraintLayout clCategories = ViewBindings.findChildViewById(rootView, id);
      if (clCategories == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.clCategories2;
      ConstraintLayout clCategories2 = ViewBindings.findChildViewById(rootView, id);
      if (clCategories2 == null) {
        break missingId;
      }

      // The Guideline with this id must be present for bind to continue.
      id = siva.app.music7pro.R.id.glPlayPauseNextPrev;
      Guideline glPlayPauseNextPrev = ViewBindings.findChildViewById(rootView, id);
      if (glPlayPauseNextPrev == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivAlbumArt;
      PorterShapeImageView ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivAlbumArt2;
      PorterShapeImageView ivAlbumArt2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt2 == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivAlbums;
      Img ivAlbums = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbums == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivAllSongs;
      Img ivAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSongs == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivArtists;
      Img ivArtists = ViewBindings.findChildViewById(rootView, id);
      if (ivArtists == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivEqualizer;
      Img ivEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (ivEqualizer == null) {
        break missingId;
      }

      // This is checked just before ivFavourites. If both are missing, the message names
      // ivFavorite.
      id = siva.app.music7pro.R.id.ivFavorite;
      Img ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivFavourites;
      Img ivFavourites = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourites == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivFolders;
      Img ivFolders = ViewBindings.findChildViewById(rootView, id);
      if (ivFolders == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivGenres;
      Img ivGenres = ViewBindings.findChildViewById(rootView, id);
      if (ivGenres == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivInfo;
      Img ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivMenu;
      Img ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivMore;
      Img ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivNewSongs;
      Img ivNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivNewSongs == null) {
        break missingId;
      }

      // ivNext is looked up before ivPrevious. When both are absent, only ivNext appears in the
      // exception.
      id = siva.app.music7pro.R.id.ivNext;
      Img ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivOptions;
      Img ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivPlayPause;
      Img ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivPlaylists;
      Img ivPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylists == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivPrevious;
      Img ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivRecent;
      Img ivRecent = ViewBindings.findChildViewById(rootView, id);
      if (ivRecent == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivRepeat;
      Img ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivSM;
      Img ivSM = ViewBindings.findChildViewById(rootView, id);
      if (ivSM == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivSearch;
      Img ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivShuffle;
      Img ivShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivTheme;
      Img ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivVisualization;
      Img ivVisualization = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualization == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivVolumeDown;
      Img ivVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeDown == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.ivVolumeUp;
      Img ivVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeUp == null) {
        break missingId;
      }

      // This is fetched as a plain View because it is only passed on to the nested binding. The
      // null check covers the sub-hierarchy's root alone.
      id = siva.app.music7pro.R.id.playerBottomPanel;
      View playerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPanel == null) {
        break missingId;
      }
      // Resolving the views inside this sub-hierarchy is left to PlayerBottomPanelBinding2.bind,
      // which runs before the remaining lookups below.
      PlayerBottomPanelBinding2 binding_playerBottomPanel = PlayerBottomPanelBinding2.bind(playerBottomPanel);

      id = siva.app.music7pro.R.id.rlVolume;
      RelativeLayout rlVolume = ViewBindings.findChildViewById(rootView, id);
      if (rlVolume == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.sbProgress;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.sbVolume;
      AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      // The root itself is used here with no lookup or null check. If the root is not a
      // SlidingUpPanelLayout, this cast throws ClassCastException before the cast in the return
      // statement.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;

      id = siva.app.music7pro.R.id.tvAlbumArtist;
      Txt tvAlbumArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumArtist == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.tvAlbums;
      Txt tvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbums == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.tvAllSongs;
      Txt tvAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSongs == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.tvArtists;
      Txt tvArtists = ViewBindings.findChildViewById(rootView, id);
      if (tvArtists == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.tvCurrentDuration;
      Txt tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.tvFavorites;
      Txt tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.tvFolders;
      Txt tvFolders = ViewBindings.findChildViewById(rootView, id);
      if (tvFolders == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.tvGenres;
      Txt tvGenres = ViewBindings.findChildViewById(rootView, id);
      if (tvGenres == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.tvNewSongs;
      Txt tvNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSongs == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.tvPlaylists;
      Txt tvPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylists == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.tvRecent;
      Txt tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = siva.app.music7pro.R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means every lookup above found a view.
      id = siva.app.music7pro.R.id.tvTotalDuration;
      Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The constructor takes the Guideline in addition to the references it stores.
      return new TrianglesBinding((SlidingUpPanelLayout) rootView, carousel, clActions,
          clCategories, clCategories2, glPlayPauseNextPrev, ivAlbumArt, ivAlbumArt2, ivAlbums,
          ivAllSongs, ivArtists, ivEqualizer, ivFavorite, ivFavourites, ivFolders, ivGenres, ivInfo,
          ivMenu, ivMore, ivNewSongs, ivNext, ivOptions, ivPlayPause, ivPlaylists, ivPrevious,
          ivRecent, ivRepeat, ivSM, ivSearch, ivShuffle, ivTheme, ivVisualization, ivVolumeDown,
          ivVolumeUp, binding_playerBottomPanel, rlVolume, sbProgress, sbVolume,
          slidingUpPanelLayout, tvAlbumArtist, tvAlbums, tvAllSongs, tvArtists, tvCurrentDuration,
          tvFavorites, tvFolders, tvGenres, tvNewSongs, tvPlaylists, tvRecent, tvTitle,
          tvTotalDuration);
    }
    // This runs only after a break. For example, if the layout lacks only sbVolume, every earlier
    // check passes and the message names sbVolume. If the id is not a known resource,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException. The message is a fixed prefix joined
    // with the resource name by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
