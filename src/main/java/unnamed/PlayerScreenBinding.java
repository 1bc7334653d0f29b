/*
 * Gives typed access to the views of the player_screen layout: header, circular seek bar, album
 * art, text labels, transport and action buttons, volume controls and bottom panel. Both inflate
 * overloads end in bind, which looks each view up by id in a fixed order. bind stops at the first
 * absent view, throwing a NullPointerException that names its resource. The header and bottom
 * panel are wrapped in their own bindings, and the root, cast to SlidingUpPanelLayout, fills both
 * rootView and slidingUpPanelLayout.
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
import siva.app.music7pro.ui.views.CircleImageView;
import siva.app.music7pro.ui.views.CircularSeekBar;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.player_screen (PlayerScreenFragment).
 * Its root is a SlidingUpPanelLayout: the first child is the player, the second the sliding panel.
 */
public final class PlayerScreenBinding implements ViewBinding {
  @NonNull
  public final SlidingUpPanelLayout rootView;

  /**
   * The included header's views are reached through its own binding rather than as separate fields
   * here.
   */
  @NonNull
  public final HeaderBinding header;

  /**
   * Bound from the resource id circular_seek_bar; the field name is its camelCase form.
   */
  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final CircleImageView ivAlbumArt;

  @NonNull
  public final Txt tvAlbum;

  @NonNull
  public final Txt tvArtist;

  @NonNull
  public final Txt tvCurrentDuration;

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

  /**
   * acivVolDown and acivVolUp come from the snake_case ids aciv_vol_down and aciv_vol_up, with
   * sbVolume looked up between them. Renaming an id in the layout changes the matching field name.
   */
  @NonNull
  public final Img acivVolDown;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  @NonNull
  public final Img acivVolUp;

  @NonNull
  public final PlayerBottomPanelBinding playerBottomPanel;

  /**
   * When built by bind this is the same object as rootView.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  /**
   * Stores the references as given, with no lookups or checks. A caller that bypasses bind must
   * supply every view itself.
   */
  public PlayerScreenBinding(@NonNull SlidingUpPanelLayout rootView, @NonNull HeaderBinding header,
      @NonNull CircularSeekBar circularSeekBar, @NonNull CircleImageView ivAlbumArt,
      @NonNull Txt tvAlbum, @NonNull Txt tvArtist, @NonNull Txt tvCurrentDuration,
      @NonNull Txt tvTotalDuration, @NonNull Img ivRepeat, @NonNull Img ivPrev,
      @NonNull Img ivPlayPause, @NonNull Img ivNext, @NonNull Img ivShuffle,
      @NonNull Img ivFavorite, @NonNull Img ivMore, @NonNull ConstraintLayout clActions,
      @NonNull Img ivEqualizer, @NonNull Img ivTheme, @NonNull Img ivVisualization,
      @NonNull Img ivOptions, @NonNull Img ivInfo, @NonNull Img acivVolDown,
      @NonNull AppCompatSeekBar sbVolume, @NonNull Img acivVolUp,
      @NonNull PlayerBottomPanelBinding playerBottomPanel,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout) {
    this.rootView = rootView;
    this.header = header;
    this.circularSeekBar = circularSeekBar;
    this.ivAlbumArt = ivAlbumArt;
    this.tvAlbum = tvAlbum;
    this.tvArtist = tvArtist;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTotalDuration = tvTotalDuration;
    this.ivRepeat = ivRepeat;
    this.ivPrev = ivPrev;
    this.ivPlayPause = ivPlayPause;
    this.ivNext = ivNext;
    this.ivShuffle = ivShuffle;
    this.ivFavorite = ivFavorite;
    this.ivMore = ivMore;
    this.clActions = clActions;
    this.ivEqualizer = ivEqualizer;
    this.ivTheme = ivTheme;
    this.ivVisualization = ivVisualization;
    this.ivOptions = ivOptions;
    this.ivInfo = ivInfo;
    this.acivVolDown = acivVolDown;
    this.sbVolume = sbVolume;
    this.acivVolUp = acivVolUp;
    this.playerBottomPanel = playerBottomPanel;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. With attachToParent true it is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.player_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block to the throw below, leaving id set to that
    // lookup's id. The return runs only when all twenty-four views are found.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before any later lookup runs.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.circular_seek_bar;
      // findChildViewById is generic, so a view of another type under this id fails with a
      // ClassCastException at the assignment, not with the missing-view error.
      CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      CircleImageView ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.playerBottomPanel;
      View playerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPanel == null) {
        break missingId;
      }
      // The bottom panel's children become reachable through playerBottomPanel.
      PlayerBottomPanelBinding playerBottomPanelBinding = PlayerBottomPanelBinding.bind(playerBottomPanel);

      // A root that is not a SlidingUpPanelLayout fails this cast with a ClassCastException.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;

      return new PlayerScreenBinding((SlidingUpPanelLayout) rootView, headerBinding,
          circularSeekBar, ivAlbumArt, tvAlbum, tvArtist, tvCurrentDuration, tvTotalDuration,
          ivRepeat, ivPrev, ivPlayPause, ivNext, ivShuffle, ivFavorite, ivMore, clActions,
          ivEqualizer, ivTheme, ivVisualization, ivOptions, ivInfo, acivVolDown, sbVolume,
          acivVolUp, playerBottomPanelBinding, slidingUpPanelLayout);
    }
    // For example, when ivMore is absent the block exits with id equal to R.id.ivMore. The message
    // then reports that id's resource name, and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
