/*
 * Turns an inflated lay_star_wars view tree into one object whose final fields hold its typed
 * child views. inflate creates the tree and passes its root to bind, which looks up each required
 * child by ID in a fixed order, wraps the player bottom panel in its own binding and hands all
 * results to the constructor. If any lookup returns null, bind throws a NullPointerException
 * naming the missing ID, so an instance exists only when every required view was found. The root
 * itself must be a SlidingUpPanelLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gtomato.android.ui.widget.CarouselView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.CircularSeekBar;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;
import siva.app.music7pro.ui.views.VerticalSeekbar;

/**
 * View binding for the lay_star_wars layout.
 */
public final class LayStarWarsBinding implements ViewBinding {
  /**
   * Same object as slidingUpPanelLayout, because bind casts the inflated root to
   * SlidingUpPanelLayout for both fields.
   */
  @NonNull
  public final SlidingUpPanelLayout rootView;

  /**
   * Found under the aciv_vol_down ID, and volumeUp comes from aciv_vol_up, so field names do not
   * always match the XML IDs.
   */
  @NonNull
  public final Img volumeDown;

  @NonNull
  public final Img volumeUp;

  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final Img ivAlbumArt;

  @NonNull
  public final Img ivArrow;

  /**
   * Bound from the ivEffects ID, just as search and settings are bound from ivSearch and
   * ivSettings.
   */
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
  public final Img ivPanelLeft;

  @NonNull
  public final Img panelPlayPause;

  @NonNull
  public final Img ivPanelRight;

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
  public final Img ivVolume;

  /**
   * Nested binding for the bottom panel, created by bind from the view with ID playerBottomPanel
   * rather than kept as the raw view.
   */
  @NonNull
  public final PlayerBottomPanelBinding3 playerBottomPanel;

  @NonNull
  public final RelativeLayout rlVolume;

  @NonNull
  public final VerticalSeekbar sbVolume;

  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final Txt tvCurrentDuration;

  @NonNull
  public final Txt tvTitle;

  @NonNull
  public final Txt tvTotalDuration;

  /**
   * Parameter order must match the argument list at the end of bind, since many neighbouring
   * parameters share the Img type and a swap would still compile but wire the wrong view.
   */
  public LayStarWarsBinding(@NonNull SlidingUpPanelLayout rootView, @NonNull Img volumeDown,
      @NonNull Img volumeUp, @NonNull CarouselView carousel,
      @NonNull CircularSeekBar circularSeekBar, @NonNull ConstraintLayout clMainPlayerBottomRight,
      @NonNull ConstraintLayout clPanelControls, @NonNull ConstraintLayout clPanelMiddle,
      @NonNull Img ivAlbumArt, @NonNull Img ivArrow, @NonNull Img effects, @NonNull Img ivEqualizer,
      @NonNull Img ivFavorite, @NonNull Img ivInfo, @NonNull Img ivNext, @NonNull Img ivOptions,
      @NonNull Img ivPanelLeft, @NonNull Img panelPlayPause, @NonNull Img ivPanelRight,
      @NonNull Img ivPlayPause, @NonNull Img ivPrev, @NonNull Img ivRepeat, @NonNull Img ivSM,
      @NonNull Img search, @NonNull Img settings, @NonNull Img ivShuffle, @NonNull Img ivTheme,
      @NonNull Img ivVisualization, @NonNull Img ivVolume,
      @NonNull PlayerBottomPanelBinding3 playerBottomPanel, @NonNull RelativeLayout rlVolume,
      @NonNull VerticalSeekbar sbVolume, @NonNull SlidingUpPanelLayout slidingUpPanelLayout,
      @NonNull Txt tvCurrentDuration, @NonNull Txt tvTitle, @NonNull Txt tvTotalDuration) {
    this.rootView = rootView;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
    this.carousel = carousel;
    this.circularSeekBar = circularSeekBar;
    this.ivAlbumArt = ivAlbumArt;
    this.ivArrow = ivArrow;
    this.effects = effects;
    this.ivEqualizer = ivEqualizer;
    this.ivFavorite = ivFavorite;
    this.ivInfo = ivInfo;
    this.ivNext = ivNext;
    this.ivOptions = ivOptions;
    this.ivPanelLeft = ivPanelLeft;
    this.panelPlayPause = panelPlayPause;
    this.ivPanelRight = ivPanelRight;
    this.ivPlayPause = ivPlayPause;
    this.ivPrev = ivPrev;
    this.ivRepeat = ivRepeat;
    this.ivSM = ivSM;
    this.search = search;
    this.settings = settings;
    this.ivShuffle = ivShuffle;
    this.ivTheme = ivTheme;
    this.ivVisualization = ivVisualization;
    this.ivVolume = ivVolume;
    this.playerBottomPanel = playerBottomPanel;
    this.rlVolume = rlVolume;
    this.sbVolume = sbVolume;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
  }

  /**
   * Narrows ViewBinding's View return type to SlidingUpPanelLayout, so callers can use panel
   * methods without a cast.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static LayStarWarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which bind needs in order to cast that root to SlidingUpPanelLayout; passing parent still
    // lets its layout params apply, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.lay_star_wars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required child is absent, and ClassCastException if
   * rootView is not a SlidingUpPanelLayout.
   */
  @NonNull
  public static LayStarWarsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step assigns it before searching, so after a
    // break it names exactly the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the error path below; a successful binding returns from inside the block.
    missingId: {
      id = R.id.aciv_vol_down;
      // ViewBindings.findChildViewById searches rootView's descendants and returns null when the
      // ID is not found; its generic result type is inferred from the local variable.
      Img volumeDown = ViewBindings.findChildViewById(rootView, id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.aciv_vol_up;
      Img volumeUp = ViewBindings.findChildViewById(rootView, id);
      if (volumeUp == null) {
        break missingId;
      }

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

      // These three containers go to the constructor as clMainPlayerBottomRight, clPanelControls
      // and clPanelMiddle, names that differ from their XML IDs clBottomRight, clLeftContainer and
      // clTopRight.
      id = R.id.clBottomRight;
      ConstraintLayout clMainPlayerBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (clMainPlayerBottomRight == null) {
        break missingId;
      }

      id = R.id.clLeftContainer;
      ConstraintLayout clPanelControls = ViewBindings.findChildViewById(rootView, id);
      if (clPanelControls == null) {
        break missingId;
      }

      id = R.id.clTopRight;
      ConstraintLayout clPanelMiddle = ViewBindings.findChildViewById(rootView, id);
      if (clPanelMiddle == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivPanelLeft;
      Img ivPanelLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelLeft == null) {
        break missingId;
      }

      id = R.id.ivPanelPlayPause;
      Img panelPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (panelPlayPause == null) {
        break missingId;
      }

      id = R.id.ivPanelRight;
      Img ivPanelRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelRight == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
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

      id = R.id.ivVolume;
      Img ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      // Looked up as a plain View because its children are bound separately by the nested binding
      // class.
      id = R.id.playerBottomPanel;
      View playerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPanel == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind is raised before
      // rlVolume or any later ID is checked.
      PlayerBottomPanelBinding3 binding_playerBottomPanel = PlayerBottomPanelBinding3.bind(playerBottomPanel);

      id = R.id.rlVolume;
      RelativeLayout rlVolume = ViewBindings.findChildViewById(rootView, id);
      if (rlVolume == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      VerticalSeekbar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      // The root is not searched by ID but cast directly, so a root of any other type fails here
      // with ClassCastException before the remaining text views are looked up.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.tv_current_duration;
      Txt tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list exactly, including the three
      // ConstraintLayouts between circularSeekBar and ivAlbumArt.
      return new LayStarWarsBinding((SlidingUpPanelLayout) rootView, volumeDown, volumeUp, carousel,
          circularSeekBar, clMainPlayerBottomRight, clPanelControls, clPanelMiddle, ivAlbumArt,
          ivArrow, effects, ivEqualizer, ivFavorite, ivInfo, ivNext, ivOptions, ivPanelLeft,
          panelPlayPause, ivPanelRight, ivPlayPause, ivPrev, ivRepeat, ivSM, search, settings,
          ivShuffle, ivTheme, ivVisualization, ivVolume, binding_playerBottomPanel, rlVolume,
          sbVolume, slidingUpPanelLayout, tvCurrentDuration, tvTitle, tvTotalDuration);
    }
    // Reached only after a break; getResourceName turns the ID into a package:id/name string, so a
    // missing ivNext produces a message ending in id/ivNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
