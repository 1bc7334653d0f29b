/*
 * Holds typed references to the views of the lay_on_air layout. inflate inflates the layout
 * detached, adds the root to the parent only when asked, and passes it to bind. bind looks up each
 * id under the root in a fixed order, builds the nested PlayerBottomPanelBinding3 from the bottom
 * panel view, and hands everything to the constructor, whose final fields are set once. Besides
 * the transport, volume and option controls, it holds a set of image views from ivHome to
 * ivFolders. A tree lacking any looked-up id fails in bind with a NullPointerException naming that
 * id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;
import siva.app.music7pro.ui.views.VerticalSeekbar;
import siva.app.music7pro.ui.views.VerticalText;

/**
 * Binding for R.layout.lay_on_air (PlayerFragment).
 * Its root is a SlidingUpPanelLayout: the first child is the player, the second the sliding panel.
 */
public final class PlayerOnAirBinding implements ViewBinding {
  /**
   * The root. getRoot returns it, and bind requires it to be a SlidingUpPanelLayout.
   */
  @NonNull
  public final SlidingUpPanelLayout rootView;

  @NonNull
  public final Img ivSM;

  @NonNull
  public final Img ivSearch;

  /**
   * Here the title is a VerticalText, where PlayerLinesBinding uses a Txt.
   */
  @NonNull
  public final VerticalText tvTitle;

  @NonNull
  public final CardView cvAlbumArt;

  @NonNull
  public final Img ivAlbumArt;

  @NonNull
  public final Txt tvCurrentDuration;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final Txt tvTotalDuration;

  @NonNull
  public final Img ivRepeat;

  @NonNull
  public final Img ivPrev;

  @NonNull
  public final Img ivPlayPause;

  @NonNull
  public final Img ivNext;

  @NonNull
  public final Img ivShuffle;

  @NonNull
  public final Img ivFavorite;

  @NonNull
  public final Img ivVolumeDown;

  @NonNull
  public final VerticalSeekbar sbVolume;

  @NonNull
  public final Img ivMore;

  @NonNull
  public final Img ivArrow;

  @NonNull
  public final ConstraintLayout clActions;

  @NonNull
  public final Img ivVisualization;

  @NonNull
  public final Img ivOptions;

  @NonNull
  public final Img ivInfo;

  /**
   * ivHome through ivFolders are required like the rest, so a layout without any one of them fails
   * in bind.
   */
  @NonNull
  public final Img ivHome;

  @NonNull
  public final Img ivAllSongs;

  @NonNull
  public final Img ivAlbums;

  @NonNull
  public final Img ivArtists;

  @NonNull
  public final Img ivFavourites;

  @NonNull
  public final Img ivPlaylists;

  @NonNull
  public final Img ivNewSongs;

  @NonNull
  public final Img ivGenres;

  @NonNull
  public final Img ivRecent;

  @NonNull
  public final Img ivFolders;

  /**
   * A nested binding over the included bottom panel, built in bind from the view with id
   * playerBottomPanel.
   */
  @NonNull
  public final PlayerBottomPanelBinding3 playerBottomPanel;

  /**
   * The same object as rootView, because bind passes the one cast root for both parameters.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  /**
   * Stores the views as given and checks nothing itself; bind is the route that finds and checks
   * them first.
   */
  public PlayerOnAirBinding(@NonNull SlidingUpPanelLayout rootView, @NonNull Img ivSM,
      @NonNull Img ivSearch, @NonNull VerticalText tvTitle, @NonNull CardView cvAlbumArt,
      @NonNull Img ivAlbumArt, @NonNull Txt tvCurrentDuration, @NonNull AppCompatSeekBar sbProgress,
      @NonNull Txt tvTotalDuration, @NonNull Img ivRepeat, @NonNull Img ivPrev,
      @NonNull Img ivPlayPause, @NonNull Img ivNext, @NonNull Img ivShuffle,
      @NonNull Img ivFavorite, @NonNull Img ivVolumeDown, @NonNull VerticalSeekbar sbVolume,
      @NonNull Img ivMore, @NonNull Img ivArrow, @NonNull ConstraintLayout clActions,
      @NonNull Img ivVisualization, @NonNull Img ivOptions, @NonNull Img ivInfo,
      @NonNull Img ivHome, @NonNull Img ivAllSongs, @NonNull Img ivAlbums, @NonNull Img ivArtists,
      @NonNull Img ivFavourites, @NonNull Img ivPlaylists, @NonNull Img ivNewSongs,
      @NonNull Img ivGenres, @NonNull Img ivRecent, @NonNull Img ivFolders,
      @NonNull PlayerBottomPanelBinding3 playerBottomPanel,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout) {
    this.rootView = rootView;
    this.ivSM = ivSM;
    this.ivSearch = ivSearch;
    this.tvTitle = tvTitle;
    this.cvAlbumArt = cvAlbumArt;
    this.ivAlbumArt = ivAlbumArt;
    this.tvCurrentDuration = tvCurrentDuration;
    this.sbProgress = sbProgress;
    this.tvTotalDuration = tvTotalDuration;
    this.ivRepeat = ivRepeat;
    this.ivPrev = ivPrev;
    this.ivPlayPause = ivPlayPause;
    this.ivNext = ivNext;
    this.ivShuffle = ivShuffle;
    this.ivFavorite = ivFavorite;
    this.ivVolumeDown = ivVolumeDown;
    this.sbVolume = sbVolume;
    this.ivMore = ivMore;
    this.ivArrow = ivArrow;
    this.clActions = clActions;
    this.ivVisualization = ivVisualization;
    this.ivOptions = ivOptions;
    this.ivInfo = ivInfo;
    this.ivHome = ivHome;
    this.ivAllSongs = ivAllSongs;
    this.ivAlbums = ivAlbums;
    this.ivArtists = ivArtists;
    this.ivFavourites = ivFavourites;
    this.ivPlaylists = ivPlaylists;
    this.ivNewSongs = ivNewSongs;
    this.ivGenres = ivGenres;
    this.ivRecent = ivRecent;
    this.ivFolders = ivFolders;
    this.playerBottomPanel = playerBottomPanel;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ params on the XML root are not applied until the root is added to
   * some parent.
   */
  @NonNull
  public static PlayerOnAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerOnAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below is the only attach,
    // while the parent still supplies layout params. With attachToParent true a parent is
    // required, since addView is called on it.
    View root = inflater.inflate(R.layout.lay_on_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, and a missing view fails the same way in
    // both cases.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from lay_on_air, and each call builds a new binding over the
   * same views.
   */
  @NonNull
  public static PlayerOnAirBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break below leaves this block before the return and reaches the error code, with id set
    // to the lookup that failed.
    missingId: {
      id = R.id.ivSM;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      Img ivSM = ViewBindings.findChildViewById(rootView, id);
      if (ivSM == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      Img ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The generic lookup takes its type from this variable, so a view with this id that is not a
      // VerticalText throws ClassCastException here instead of returning null.
      id = R.id.tvTitle;
      VerticalText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.cvAlbumArt;
      CardView cvAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (cvAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.tvCurrentDuration;
      Txt tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      Img ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      Img ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      Img ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivNext;
      Img ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      Img ivShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      Img ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivVolumeDown;
      Img ivVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeDown == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      VerticalSeekbar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.ivMore;
      Img ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      Img ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.clActions;
      ConstraintLayout clActions = ViewBindings.findChildViewById(rootView, id);
      if (clActions == null) {
        break missingId;
      }

      id = R.id.ivVisualization;
      Img ivVisualization = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualization == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      Img ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      Img ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // Lookups run in field order, so a layout lacking both ivHome and ivFolders reports ivHome,
      // the earlier of the two.
      id = R.id.ivHome;
      Img ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivAllSongs;
      Img ivAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSongs == null) {
        break missingId;
      }

      id = R.id.ivAlbums;
      Img ivAlbums = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbums == null) {
        break missingId;
      }

      id = R.id.ivArtists;
      Img ivArtists = ViewBindings.findChildViewById(rootView, id);
      if (ivArtists == null) {
        break missingId;
      }

      id = R.id.ivFavourites;
      Img ivFavourites = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourites == null) {
        break missingId;
      }

      id = R.id.ivPlaylists;
      Img ivPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylists == null) {
        break missingId;
      }

      id = R.id.ivNewSongs;
      Img ivNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivNewSongs == null) {
        break missingId;
      }

      id = R.id.ivGenres;
      Img ivGenres = ViewBindings.findChildViewById(rootView, id);
      if (ivGenres == null) {
        break missingId;
      }

      id = R.id.ivRecent;
      Img ivRecent = ViewBindings.findChildViewById(rootView, id);
      if (ivRecent == null) {
        break missingId;
      }

      id = R.id.ivFolders;
      Img ivFolders = ViewBindings.findChildViewById(rootView, id);
      if (ivFolders == null) {
        break missingId;
      }

      id = R.id.playerBottomPanel;
      // Looked up as a plain View; only the nested binding built from it below needs its parts.
      View playerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPanel == null) {
        break missingId;
      }
      // The nested binding is built only after every view of this layout has been found.
      PlayerBottomPanelBinding3 playerBottomPanelBinding = PlayerBottomPanelBinding3.bind(playerBottomPanel);

      // The cast throws ClassCastException when the root is not a SlidingUpPanelLayout. The same
      // cast is made for the first constructor argument, so both root fields hold one object.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;

      return new PlayerOnAirBinding((SlidingUpPanelLayout) rootView, ivSM, ivSearch, tvTitle,
          cvAlbumArt, ivAlbumArt, tvCurrentDuration, sbProgress, tvTotalDuration, ivRepeat, ivPrev,
          ivPlayPause, ivNext, ivShuffle, ivFavorite, ivVolumeDown, sbVolume, ivMore, ivArrow,
          clActions, ivVisualization, ivOptions, ivInfo, ivHome, ivAllSongs, ivAlbums, ivArtists,
          ivFavourites, ivPlaylists, ivNewSongs, ivGenres, ivRecent, ivFolders,
          playerBottomPanelBinding, slidingUpPanelLayout);
    }
    // getResourceName returns the full package:type/entry name, so a missing ivFolders is reported
    // by a name ending in id/ivFolders rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
