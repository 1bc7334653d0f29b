/*
 * Holds typed references to the views of the player_deluxe layout that the player screen needs, so
 * callers reach them without searching the tree again. inflate builds the view tree from the
 * layout and passes its root to bind. bind looks up each view by id in a fixed order and binds the
 * header and bottom-panel includes through their own binding classes. It then builds the instance
 * in one constructor call. Lookup stops at the first id it cannot find and throws with that id's
 * resource name, so a binding is either complete or not created at all.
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
import androidx.recyclerview.widget.RecyclerView;
import com.gtomato.android.ui.widget.CarouselView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.player_deluxe (PlayerDeluxeFragment).
 * Its root is a SlidingUpPanelLayout: the first child is the player, the second the sliding panel.
 */
public final class PlayerDeluxeBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind also passes this same object as
   * slidingUpPanelLayout.
   */
  @NonNull
  public final SlidingUpPanelLayout rootView;

  /**
   * Binding of the included header, built by HeaderBinding.bind from the view found under the
   * header id.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final Img ivAlbumArt;

  @NonNull
  public final Txt tvAlbum;

  @NonNull
  public final Txt tvArtist;

  @NonNull
  public final Txt tvCurrentDuration;

  @NonNull
  public final AppCompatSeekBar sbPlayback;

  @NonNull
  public final Txt tvTotalDuration;

  @NonNull
  public final Img ivRepeat;

  @NonNull
  public final Img ivPlayPause;

  @NonNull
  public final Img ivShuffle;

  @NonNull
  public final Img ivFavorite;

  @NonNull
  public final Img ivVolume;

  @NonNull
  public final Img ivMore;

  @NonNull
  public final ConstraintLayout clActions;

  @NonNull
  public final Img ivEqualizer;

  @NonNull
  public final Img ivTheme;

  @NonNull
  public final Img ivVisualization;

  @NonNull
  public final Img ivOptions;

  @NonNull
  public final Img ivInfo;

  @NonNull
  public final RelativeLayout rlVolume;

  @NonNull
  public final Img acivVolDown;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  @NonNull
  public final Img acivVolUp;

  /**
   * Each carousel field is typed CarouselView, though its id has an rv prefix; bind assigns
   * whatever view it finds under that id to this type.
   */
  @NonNull
  public final CarouselView rvAllSongs;

  @NonNull
  public final CarouselView rvAlbums;

  @NonNull
  public final Txt tvFavorites;

  @NonNull
  public final CarouselView rvFavorites;

  @NonNull
  public final CarouselView rvNewSongs;

  @NonNull
  public final CarouselView rvRecent;

  /**
   * Binding of the included bottom panel, built by PlayerBottomPanelBinding.bind from the view
   * found under the playerBottomPanel id.
   */
  @NonNull
  public final PlayerBottomPanelBinding playerBottomPanel;

  /**
   * Same object as rootView: bind passes the cast root for both, so either field reaches the panel
   * layout.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  /**
   * Stores each argument in the field of the same name. bind, the caller shown here, passes the
   * root as both the first and the last argument.
   */
  public PlayerDeluxeBinding(@NonNull SlidingUpPanelLayout rootView, @NonNull HeaderBinding header,
      @NonNull Img ivAlbumArt, @NonNull Txt tvAlbum, @NonNull Txt tvArtist,
      @NonNull Txt tvCurrentDuration, @NonNull AppCompatSeekBar sbPlayback,
      @NonNull Txt tvTotalDuration, @NonNull Img ivRepeat, @NonNull Img ivPlayPause,
      @NonNull Img ivShuffle, @NonNull Img ivFavorite, @NonNull Img ivVolume, @NonNull Img ivMore,
      @NonNull ConstraintLayout clActions, @NonNull Img ivEqualizer, @NonNull Img ivTheme,
      @NonNull Img ivVisualization, @NonNull Img ivOptions, @NonNull Img ivInfo,
      @NonNull RelativeLayout rlVolume, @NonNull Img acivVolDown,
      @NonNull AppCompatSeekBar sbVolume, @NonNull Img acivVolUp, @NonNull CarouselView rvAllSongs,
      @NonNull CarouselView rvAlbums, @NonNull Txt tvFavorites, @NonNull CarouselView rvFavorites,
      @NonNull CarouselView rvNewSongs, @NonNull CarouselView rvRecent,
      @NonNull PlayerBottomPanelBinding playerBottomPanel,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout) {
    this.rootView = rootView;
    this.header = header;
    this.ivAlbumArt = ivAlbumArt;
    this.tvAlbum = tvAlbum;
    this.tvArtist = tvArtist;
    this.tvCurrentDuration = tvCurrentDuration;
    this.sbPlayback = sbPlayback;
    this.tvTotalDuration = tvTotalDuration;
    this.ivRepeat = ivRepeat;
    this.ivPlayPause = ivPlayPause;
    this.ivShuffle = ivShuffle;
    this.ivFavorite = ivFavorite;
    this.ivVolume = ivVolume;
    this.ivMore = ivMore;
    this.clActions = clActions;
    this.ivEqualizer = ivEqualizer;
    this.ivTheme = ivTheme;
    this.ivVisualization = ivVisualization;
    this.ivOptions = ivOptions;
    this.ivInfo = ivInfo;
    this.rlVolume = rlVolume;
    this.acivVolDown = acivVolDown;
    this.sbVolume = sbVolume;
    this.acivVolUp = acivVolUp;
    this.rvAllSongs = rvAllSongs;
    this.rvAlbums = rvAlbums;
    this.tvFavorites = tvFavorites;
    this.rvFavorites = rvFavorites;
    this.rvNewSongs = rvNewSongs;
    this.rvRecent = rvRecent;
    this.playerBottomPanel = playerBottomPanel;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
  }

  /**
   * Narrows ViewBinding's View return type to SlidingUpPanelLayout, so callers can use the panel
   * API without a cast.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PlayerDeluxeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerDeluxeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
    // layout params here. The view is added below only after inflation finishes, and bind runs in
    // both cases.
    View root = inflater.inflate(R.layout.player_deluxe, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a SlidingUpPanelLayout holding the player_deluxe views.
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
   */
  @NonNull
  public static PlayerDeluxeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried. The
    // code after the block therefore runs only on failure, while success returns from inside.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound right after it is found, before ivAlbumArt is looked up.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.ivAlbumArt;
      // findChildViewById returns its result without a type check, so a view of another class
      // under this id fails with ClassCastException here rather than producing null.
      Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      Txt tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      Txt tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tvCurrentDuration;
      Txt tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.sbPlayback;
      AppCompatSeekBar sbPlayback = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayback == null) {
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

      id = R.id.ivPlayPause;
      Img ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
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

      id = R.id.ivVolume;
      Img ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.ivMore;
      Img ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.clActions;
      ConstraintLayout clActions = ViewBindings.findChildViewById(rootView, id);
      if (clActions == null) {
        break missingId;
      }

      id = R.id.ivEqualizer;
      Img ivEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (ivEqualizer == null) {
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

      id = R.id.rlVolume;
      RelativeLayout rlVolume = ViewBindings.findChildViewById(rootView, id);
      if (rlVolume == null) {
        break missingId;
      }

      // The ids of the two volume icons use underscores while their fields are camel case;
      // renaming either id in the layout means changing these R.id references.
      id = R.id.aciv_vol_down;
      Img acivVolDown = ViewBindings.findChildViewById(rootView, id);
      if (acivVolDown == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.aciv_vol_up;
      Img acivVolUp = ViewBindings.findChildViewById(rootView, id);
      if (acivVolUp == null) {
        break missingId;
      }

      id = R.id.rvAllSongs;
      CarouselView rvAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (rvAllSongs == null) {
        break missingId;
      }

      id = R.id.rvAlbums;
      CarouselView rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      id = R.id.tvFavorites;
      Txt tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.rvFavorites;
      CarouselView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.rvNewSongs;
      CarouselView rvNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (rvNewSongs == null) {
        break missingId;
      }

      id = R.id.rvRecent;
      CarouselView rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.playerBottomPanel;
      View playerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPanel == null) {
        break missingId;
      }
      // Last id lookup. Its nested binding is built only after all 29 earlier lookups succeeded.
      PlayerBottomPanelBinding playerBottomPanelBinding = PlayerBottomPanelBinding.bind(playerBottomPanel);

      // A cast of the root itself, not a lookup: a root of another class throws ClassCastException
      // here instead of the missing-view error.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;

      // Reached only when all 30 id lookups found a view.
      return new PlayerDeluxeBinding((SlidingUpPanelLayout) rootView, headerBinding, ivAlbumArt,
          tvAlbum, tvArtist, tvCurrentDuration, sbPlayback, tvTotalDuration, ivRepeat, ivPlayPause,
          ivShuffle, ivFavorite, ivVolume, ivMore, clActions, ivEqualizer, ivTheme, ivVisualization,
          ivOptions, ivInfo, rlVolume, acivVolDown, sbVolume, acivVolUp, rvAllSongs, rvAlbums,
          tvFavorites, rvFavorites, rvNewSongs, rvRecent, playerBottomPanelBinding,
          slidingUpPanelLayout);
    }
    // getResourceName gives the full package:type/entry name, so a missing tvArtist is reported as
    // its package followed by :id/tvArtist. It names only the first absent view; later ids were
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
