/*
 * Gathers typed references to every view of one large player layout so callers reach them as
 * fields instead of repeated id lookups. inflate builds the view tree and hands its root to bind.
 * bind finds thirty required children by id, one after another, and either returns a binding
 * holding all of them or throws, naming the first id that failed. All fields point into the tree
 * under rootView and are assigned once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.CircularSeekBar;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;
import siva.app.music7pro.ui.views.VerticalSeekbar;

/**
 * Binding for R.layout.player_bottom_panel_retro, the sliding panel that holds the whole retro player.
 */
public final class PlayerBottomPanelRetroBinding implements ViewBinding {
  /**
   * getRoot returns this object. bind fills it by casting the root view, so the layout's root must
   * be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View, so whatever class the layout uses for this id is accepted.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final Img ivPlayActions;

  @NonNull
  public final Img ivSM;

  @NonNull
  public final Txt tvTitle;

  @NonNull
  public final Img ivSearch;

  @NonNull
  public final Img ivToggle;

  @NonNull
  public final Txt tvTitle2;

  @NonNull
  public final Txt tvArtist;

  @NonNull
  public final Txt tvAlbum;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final Txt tvCurrentDuration;

  /**
   * Filled from the id circular_seek_bar, whose resource name differs from this field's name; look
   * for that id in the layout.
   */
  @NonNull
  public final CircularSeekBar circularSeekBar;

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
  public final VerticalSeekbar sbVolume;

  @NonNull
  public final Img ivMore;

  /**
   * A second ConstraintLayout inside the tree, distinct from rootView; it is looked up like any
   * other child.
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
   * Guidelines are views, so they go through the same lookup and cast as the visible controls.
   */
  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final Guideline artistGuideline;

  /**
   * Takes all thirty-one views in a fixed positional order that must match the call in bind. Many
   * parameters share a type, Img or Txt, so swapping two of them still compiles. The constructor
   * performs no null checks.
   */
  public PlayerBottomPanelRetroBinding(@NonNull ConstraintLayout rootView, @NonNull View headerView,
      @NonNull Img ivPlayActions, @NonNull Img ivSM, @NonNull Txt tvTitle, @NonNull Img ivSearch,
      @NonNull Img ivToggle, @NonNull Txt tvTitle2, @NonNull Txt tvArtist, @NonNull Txt tvAlbum,
      @NonNull ViewPager viewPager, @NonNull Txt tvCurrentDuration,
      @NonNull CircularSeekBar circularSeekBar, @NonNull Txt tvTotalDuration, @NonNull Img ivRepeat,
      @NonNull Img ivPrev, @NonNull Img ivPlayPause, @NonNull Img ivNext, @NonNull Img ivShuffle,
      @NonNull Img ivFavorite, @NonNull Img ivVolume, @NonNull VerticalSeekbar sbVolume,
      @NonNull Img ivMore, @NonNull ConstraintLayout clActions, @NonNull Img ivEqualizer,
      @NonNull Img ivTheme, @NonNull Img ivVisualization, @NonNull Img ivOptions,
      @NonNull Img ivInfo, @NonNull Guideline imageGuideline, @NonNull Guideline artistGuideline) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.ivPlayActions = ivPlayActions;
    this.ivSM = ivSM;
    this.tvTitle = tvTitle;
    this.ivSearch = ivSearch;
    this.ivToggle = ivToggle;
    this.tvTitle2 = tvTitle2;
    this.tvArtist = tvArtist;
    this.tvAlbum = tvAlbum;
    this.viewPager = viewPager;
    this.tvCurrentDuration = tvCurrentDuration;
    this.circularSeekBar = circularSeekBar;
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
    this.clActions = clActions;
    this.ivEqualizer = ivEqualizer;
    this.ivTheme = ivTheme;
    this.ivVisualization = ivVisualization;
    this.ivOptions = ivOptions;
    this.ivInfo = ivInfo;
    this.imageGuideline = imageGuideline;
    this.artistGuideline = artistGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBottomPanelRetroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's XML layout size attributes and returns an
    // unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBottomPanelRetroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false yields layout params built for parent's type. The
    // root is added below only if requested.
    View root = inflater.inflate(R.layout.player_bottom_panel_retro, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView. On success
    // the root is attached before bind checks its children, so a failing bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBottomPanelRetroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each of the thirty lookups sets id first, so a break leaves id naming the view that was
    // absent. The order here fixes which view is reported. If ivSearch and ivInfo are both absent,
    // headerView through tvTitle are found, the break happens at ivSearch, and only ivSearch is
    // named.
    missingId: {
      id = R.id.headerView;
      // The lookup searches rootView's children and their subtrees, never rootView itself. Since
      // the target type is View, no class can fail here; only an absent id does.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivPlayActions;
      // From here the generic result is cast to the declared type at assignment. A view found with
      // the right id but the wrong class throws ClassCastException rather than breaking out of the
      // block.
      Img ivPlayActions = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayActions == null) {
        break missingId;
      }

      id = R.id.ivSM;
      Img ivSM = ViewBindings.findChildViewById(rootView, id);
      if (ivSM == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      Img ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivToggle;
      Img ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      Txt tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      Txt tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      Txt tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tvCurrentDuration;
      Txt tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      // The snake_case id is looked up here, even though the field is named circularSeekBar.
      id = R.id.circular_seek_bar;
      CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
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
      VerticalSeekbar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.ivMore;
      Img ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.clActions;
      // Must be a ConstraintLayout; any other class found under this id throws ClassCastException
      // at this assignment.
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

      id = R.id.imageGuideline;
      // A Guideline whose id matches but whose class differs fails with ClassCastException, just
      // like the other typed lookups.
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.artistGuideline;
      Guideline artistGuideline = ViewBindings.findChildViewById(rootView, id);
      if (artistGuideline == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The root cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new PlayerBottomPanelRetroBinding((ConstraintLayout) rootView, headerView,
          ivPlayActions, ivSM, tvTitle, ivSearch, ivToggle, tvTitle2, tvArtist, tvAlbum, viewPager,
          tvCurrentDuration, circularSeekBar, tvTotalDuration, ivRepeat, ivPrev, ivPlayPause,
          ivNext, ivShuffle, ivFavorite, ivVolume, sbVolume, ivMore, clActions, ivEqualizer,
          ivTheme, ivVisualization, ivOptions, ivInfo, imageGuideline, artistGuideline);
    }
    // The numeric id is turned into its package:type/entry name, for example ending in
    // id/ivSearch, so the message is readable. An id unknown to these resources makes this call
    // throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named. After it is supplied, the next call may stop at a later
    // id in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
