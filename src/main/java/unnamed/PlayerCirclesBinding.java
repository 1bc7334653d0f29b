/*
 * Holds typed references to the views of the player_circles layout so callers never look views up
 * by id themselves. inflate builds the view tree and passes its root to bind. bind looks up each
 * required view by id beneath that root, binds the playerBottomPanel subtree through
 * PlayerBottomPanelBinding.bind, and passes everything to the constructor. The root must itself be
 * a SlidingUpPanelLayout, and it is stored twice, as rootView and as slidingUpPanelLayout. A view
 * that cannot be found stops binding with a NullPointerException that names the first id that was
 * not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gtomato.android.ui.widget.CarouselView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.CircleImageView;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.player_circles (PlayerDark).
 * Its root is a SlidingUpPanelLayout: the first child is the player, the second the sliding panel.
 */
public final class PlayerCirclesBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is the same object as
   * slidingUpPanelLayout because bind casts the one root view for both fields.
   */
  @NonNull
  public final SlidingUpPanelLayout rootView;

  @NonNull
  public final Img ivBackgroundBlur;

  @NonNull
  public final Img ivBackgroundTint;

  @NonNull
  public final Img ivSM;

  @NonNull
  public final Img ivClose;

  @NonNull
  public final Img ivToggleControls;

  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final CircleImageView ivAlbumArt;

  @NonNull
  public final Txt tvTitle;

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
  public final Img ivVolume;

  @NonNull
  public final Img ivPanelToggle;

  @NonNull
  public final RelativeLayout rlVolume;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  /**
   * A nested binding built from the playerBottomPanel view found under the root, so the panel's
   * own views are reached through it rather than through fields of this class.
   */
  @NonNull
  public final PlayerBottomPanelBinding playerBottomPanel;

  /**
   * Not a separate child view: bind assigns it the root view itself, so it always refers to the
   * same object as rootView.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  public PlayerCirclesBinding(@NonNull SlidingUpPanelLayout rootView, @NonNull Img ivBackgroundBlur,
      @NonNull Img ivBackgroundTint, @NonNull Img ivSM, @NonNull Img ivClose,
      @NonNull Img ivToggleControls, @NonNull CarouselView carousel,
      @NonNull CircleImageView ivAlbumArt, @NonNull Txt tvTitle, @NonNull Txt tvCurrentDuration,
      @NonNull AppCompatSeekBar sbProgress, @NonNull Txt tvTotalDuration, @NonNull Img ivRepeat,
      @NonNull Img ivPrev, @NonNull Img ivPlayPause, @NonNull Img ivNext, @NonNull Img ivShuffle,
      @NonNull Img ivFavorite, @NonNull Img ivEqualizer, @NonNull Img ivTheme,
      @NonNull Img ivVisualization, @NonNull Img ivOptions, @NonNull Img ivInfo,
      @NonNull Img ivVolume, @NonNull Img ivPanelToggle, @NonNull RelativeLayout rlVolume,
      @NonNull AppCompatSeekBar sbVolume, @NonNull PlayerBottomPanelBinding playerBottomPanel,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout) {
    this.rootView = rootView;
    this.ivBackgroundBlur = ivBackgroundBlur;
    this.ivBackgroundTint = ivBackgroundTint;
    this.ivSM = ivSM;
    this.ivClose = ivClose;
    this.ivToggleControls = ivToggleControls;
    this.carousel = carousel;
    this.ivAlbumArt = ivAlbumArt;
    this.tvTitle = tvTitle;
    this.tvCurrentDuration = tvCurrentDuration;
    this.sbProgress = sbProgress;
    this.tvTotalDuration = tvTotalDuration;
    this.ivRepeat = ivRepeat;
    this.ivPrev = ivPrev;
    this.ivPlayPause = ivPlayPause;
    this.ivNext = ivNext;
    this.ivShuffle = ivShuffle;
    this.ivFavorite = ivFavorite;
    this.ivEqualizer = ivEqualizer;
    this.ivTheme = ivTheme;
    this.ivVisualization = ivVisualization;
    this.ivOptions = ivOptions;
    this.ivInfo = ivInfo;
    this.ivVolume = ivVolume;
    this.ivPanelToggle = ivPanelToggle;
    this.rlVolume = rlVolume;
    this.sbVolume = sbVolume;
    this.playerBottomPanel = playerBottomPanel;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    // Overrides ViewBinding's getRoot with the narrower SlidingUpPanelLayout return type, so
    // callers can use panel methods without a cast.
    return rootView;
  }

  @NonNull
  public static PlayerCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved from any container and nothing
    // is attached, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that layout params for the root can be built
    // from it. attachToRoot is false so the tree comes back detached, and attaching is done
    // explicitly below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.player_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the same lookups happen whether or not the tree was added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static PlayerCirclesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labelled block is the success path. Each failed lookup breaks out to the error code
    // after the block, and reaching its end returns the binding, so the throw below runs only when
    // a view was missing.
    missingId: {
      id = R.id.ivBackgroundBlur;
      // findChildViewById searches the views beneath rootView, not rootView itself. The generic
      // result is cast to the declared type, so a view of another class under this id fails with a
      // ClassCastException instead of a null.
      Img ivBackgroundBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundBlur == null) {
        break missingId;
      }

      id = R.id.ivBackgroundTint;
      Img ivBackgroundTint = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundTint == null) {
        break missingId;
      }

      id = R.id.ivSM;
      Img ivSM = ViewBindings.findChildViewById(rootView, id);
      if (ivSM == null) {
        break missingId;
      }

      id = R.id.ivClose;
      Img ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivToggleControls;
      Img ivToggleControls = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleControls == null) {
        break missingId;
      }

      id = R.id.carousel;
      CarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      CircleImageView ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.ivVolume;
      Img ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.ivPanelToggle;
      Img ivPanelToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelToggle == null) {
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

      id = R.id.playerBottomPanel;
      View playerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPanel == null) {
        break missingId;
      }
      // Reached only once the panel view is known to exist; the nested binding then resolves that
      // panel's own views.
      PlayerBottomPanelBinding playerBottomPanelBinding = PlayerBottomPanelBinding.bind(playerBottomPanel);

      // This cast requires the root itself to be a SlidingUpPanelLayout. With any other root,
      // every lookup above can succeed and bind still fails here with a ClassCastException.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;

      // The root is cast again for the first argument, so rootView and slidingUpPanelLayout
      // receive the same object. Argument order is checked only by type, so swapping two Img
      // arguments would still compile but bind the wrong views to those fields.
      return new PlayerCirclesBinding((SlidingUpPanelLayout) rootView, ivBackgroundBlur,
          ivBackgroundTint, ivSM, ivClose, ivToggleControls, carousel, ivAlbumArt, tvTitle,
          tvCurrentDuration, sbProgress, tvTotalDuration, ivRepeat, ivPrev, ivPlayPause, ivNext,
          ivShuffle, ivFavorite, ivEqualizer, ivTheme, ivVisualization, ivOptions, ivInfo, ivVolume,
          ivPanelToggle, rlVolume, sbVolume, playerBottomPanelBinding, slidingUpPanelLayout);
    }
    // id still holds the last value assigned before the break, which is the first missing view.
    // Example: if ivBackgroundBlur and ivBackgroundTint are found but ivSM is absent, id is
    // R.id.ivSM and the message names that resource entry; the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported here so that no null ever reaches the @NonNull fields through
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
