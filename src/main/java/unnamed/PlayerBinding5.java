/*
 * Turns an inflated copy of R.layout.lay_music_drop into one object whose final fields point at
 * the views inside that tree. inflate builds the tree and hands its root to bind. bind looks up
 * each required child by id in a fixed order, wraps the bottom panel view in its own nested
 * binding, and passes everything to the constructor. The first id it cannot find stops the lookup,
 * and a NullPointerException names that id's resource. Every field belongs to the one view tree
 * whose root getRoot returns.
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
 * Binding for R.layout.lay_music_drop (MusicPlayerFragment).
 * Its root is a SlidingUpPanelLayout: the first child is the player, the second the sliding panel.
 */
public final class PlayerBinding5 implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind casts the view it is given to this
   * type, so binding a view of any other class ends in ClassCastException.
   */
  @NonNull
  public final SlidingUpPanelLayout rootView;

  @NonNull
  public final Img ivSM;

  @NonNull
  public final Img ivSearch;

  @NonNull
  public final Img ivWaterDropTop;

  @NonNull
  public final Img ivWaterDropLeft;

  /**
   * Typed here as the custom circular seek bar, while PlayerBinding8 reads the same
   * circular_seek_bar id as an AppCompatSeekBar. The declared type must match the widget in this
   * layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final CircleImageView ivAlbumArt;

  @NonNull
  public final Img ivWaterDropRight;

  @NonNull
  public final Img ivWaterDropBottom;

  @NonNull
  public final Txt tvTitle;

  @NonNull
  public final Txt tvAlbum;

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
  public final Img ivVolume;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  @NonNull
  public final Img ivMore;

  @NonNull
  public final Img ivArrow;

  /**
   * Found by its own id like every other field; the icons listed after it are searched from the
   * root, not from inside this container.
   */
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
   * Nested binding made from the view with id playerBottomPanel. The children of that view are
   * resolved by PlayerBottomPanelBinding.bind, not by the lookups in this class.
   */
  @NonNull
  public final PlayerBottomPanelBinding playerBottomPanel;

  /**
   * Holds the same object as rootView, because bind casts the root once for each of the two
   * arguments.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  /**
   * Stores each argument as given, with no checks. Most parameters share the Img type, so a
   * swapped pair still compiles but binds the wrong view to a field. The argument list in bind
   * must follow this order exactly.
   */
  public PlayerBinding5(@NonNull SlidingUpPanelLayout rootView, @NonNull Img ivSM,
      @NonNull Img ivSearch, @NonNull Img ivWaterDropTop, @NonNull Img ivWaterDropLeft,
      @NonNull CircularSeekBar circularSeekBar, @NonNull CircleImageView ivAlbumArt,
      @NonNull Img ivWaterDropRight, @NonNull Img ivWaterDropBottom, @NonNull Txt tvTitle,
      @NonNull Txt tvAlbum, @NonNull Txt tvCurrentDuration, @NonNull Txt tvTotalDuration,
      @NonNull Img ivRepeat, @NonNull Img ivPrev, @NonNull Img ivPlayPause, @NonNull Img ivNext,
      @NonNull Img ivShuffle, @NonNull Img ivFavorite, @NonNull Img ivVolume,
      @NonNull AppCompatSeekBar sbVolume, @NonNull Img ivMore, @NonNull Img ivArrow,
      @NonNull ConstraintLayout clActions, @NonNull Img ivEqualizer, @NonNull Img ivTheme,
      @NonNull Img ivVisualization, @NonNull Img ivOptions, @NonNull Img ivInfo,
      @NonNull PlayerBottomPanelBinding playerBottomPanel,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout) {
    this.rootView = rootView;
    this.ivSM = ivSM;
    this.ivSearch = ivSearch;
    this.ivWaterDropTop = ivWaterDropTop;
    this.ivWaterDropLeft = ivWaterDropLeft;
    this.circularSeekBar = circularSeekBar;
    this.ivAlbumArt = ivAlbumArt;
    this.ivWaterDropRight = ivWaterDropRight;
    this.ivWaterDropBottom = ivWaterDropBottom;
    this.tvTitle = tvTitle;
    this.tvAlbum = tvAlbum;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTotalDuration = tvTotalDuration;
    this.ivRepeat = ivRepeat;
    this.ivPrev = ivPrev;
    this.ivPlayPause = ivPlayPause;
    this.ivNext = ivNext;
    this.ivShuffle = ivShuffle;
    this.ivFavorite = ivFavorite;
    this.ivVolume = ivVolume;
    this.sbVolume = sbVolume;
    this.ivMore = ivMore;
    this.ivArrow = ivArrow;
    this.clActions = clActions;
    this.ivEqualizer = ivEqualizer;
    this.ivTheme = ivTheme;
    this.ivVisualization = ivVisualization;
    this.ivOptions = ivOptions;
    this.ivInfo = ivInfo;
    this.playerBottomPanel = playerBottomPanel;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
  }

  /**
   * Narrows the ViewBinding return type to the sliding panel layout, so callers can use its
   * methods without a cast.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout parameters from a
   * container. The caller must place it in a hierarchy.
   */
  @NonNull
  public static PlayerBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is then
   * dereferenced to add the root.
   */
  @NonNull
  public static PlayerBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root comes back instead of parent, and
    // bind needs that root. A non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.lay_music_drop, parent, false);
    // Attaching is done by hand after inflation. The root is bound whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated copy of this layout. Example: if ivSearch and tvTitle are both
   * absent, only ivSearch is reported, because the lookups run in field order and stop at the
   * first null.
   */
  @NonNull
  public static PlayerBinding5 bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup leaves id holding the failing resource and breaks out of this labeled
    // block to the exception below. The success path returns from inside the block, so the lines
    // after it run only on failure.
    missingId: {
      id = R.id.ivSM;
      Img ivSM = ViewBindings.findChildViewById(rootView, id);
      if (ivSM == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      Img ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivWaterDropTop;
      Img ivWaterDropTop = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterDropTop == null) {
        break missingId;
      }

      id = R.id.ivWaterDropLeft;
      Img ivWaterDropLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterDropLeft == null) {
        break missingId;
      }

      id = R.id.circular_seek_bar;
      CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      CircleImageView ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivWaterDropRight;
      Img ivWaterDropRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterDropRight == null) {
        break missingId;
      }

      id = R.id.ivWaterDropBottom;
      Img ivWaterDropBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterDropBottom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      Txt tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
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

      id = R.id.ivVolume;
      Img ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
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

      // Fetched as a plain View because its concrete type is handled by the nested binding.
      id = R.id.playerBottomPanel;
      View playerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPanel == null) {
        break missingId;
      }
      // Runs only after the panel view has been found. Any exception raised inside this call is
      // not caught here and passes straight to the caller.
      PlayerBottomPanelBinding playerBottomPanelBinding = PlayerBottomPanelBinding.bind(playerBottomPanel);

      // This cast comes after every lookup has succeeded. A root of the wrong class therefore
      // fails here with ClassCastException, not with the missing-view message.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;

      // rootView and slidingUpPanelLayout receive the same object. The remaining arguments must
      // stay aligned with the constructor's parameter order.
      return new PlayerBinding5((SlidingUpPanelLayout) rootView, ivSM, ivSearch, ivWaterDropTop,
          ivWaterDropLeft, circularSeekBar, ivAlbumArt, ivWaterDropRight, ivWaterDropBottom,
          tvTitle, tvAlbum, tvCurrentDuration, tvTotalDuration, ivRepeat, ivPrev, ivPlayPause,
          ivNext, ivShuffle, ivFavorite, ivVolume, sbVolume, ivMore, ivArrow, clActions,
          ivEqualizer, ivTheme, ivVisualization, ivOptions, ivInfo, playerBottomPanelBinding,
          slidingUpPanelLayout);
    }
    // Reached only through a break, so id is the first missing view in lookup order.
    // getResourceName turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception, so binding succeeds completely or not at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
