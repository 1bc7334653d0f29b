/*
 * Holds typed references to the views of the lay_cards player layout, so callers reach them
 * without repeated lookups. inflate creates the layout and delegates to bind. bind looks up each
 * required view under the root, stops at the first missing one and throws with its resource name;
 * otherwise it passes them all to the constructor. The root itself must be a SlidingUpPanelLayout,
 * and the bottom panel is exposed as its own nested binding rather than as a plain view. Every
 * field is final and assigned once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gtomato.android.ui.widget.CarouselView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

public final class PlayerCardsBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind fills it with the same object as slidingUpPanelLayout, since both
   * come from casting the view passed to bind.
   */
  @NonNull
  public final SlidingUpPanelLayout rootView;

  @NonNull
  public final CarouselView carouselLibrary;

  @NonNull
  public final CarouselView carouselQueue;

  @NonNull
  public final ConstraintLayout clFirstOptions;

  @NonNull
  public final ConstraintLayout clSecondOptions;

  /**
   * Looked up by id cvCarousel, not by a matching name, so search the layout for cvCarousel when
   * changing this view.
   */
  @NonNull
  public final ConstraintLayout carouselCard;

  /**
   * Bound from id cvInfo.
   */
  @NonNull
  public final ConstraintLayout infoCard;

  /**
   * Bound from id cvRoot. It is a card found among the root's children, so it is a different
   * object from rootView.
   */
  @NonNull
  public final ConstraintLayout rootCard;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivAlbumArt;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivBack;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivEqualizer;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivFavorite;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivInfo;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivMore;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivNext;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivOptions;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivPlayPause;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivPrev;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivRepeat;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivSM;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivSearch;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivShuffle;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivTheme;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivVisualization;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivVolBack;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivVolume;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivVolumeDown;

  @NonNull
  public final siva.app.music7pro.ui.views.Img ivVolumeUp;

  /**
   * A nested binding built by PlayerBottomPanelBinding2.bind from the view with id
   * playerBottomPanel, so the panel's own child views are reached through this object.
   */
  @NonNull
  public final PlayerBottomPanelBinding2 playerBottomPanel;

  @NonNull
  public final RelativeLayout rlVolume;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  /**
   * Same object as rootView, kept as a second reference under a type-named field.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final Txt tvAlbumArtist;

  @NonNull
  public final Txt tvCurrentDuration;

  @NonNull
  public final Txt tvTitle;

  @NonNull
  public final Txt tvTotalDuration;

  /**
   * Stores the given references without checking them. bind is the path that verifies each view
   * exists before calling this.
   */
  public PlayerCardsBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull CarouselView carouselLibrary, @NonNull CarouselView carouselQueue,
      @NonNull ConstraintLayout clFirstOptions, @NonNull ConstraintLayout clSecondOptions,
      @NonNull CardView cvAlbumArt, @NonNull ConstraintLayout carouselCard,
      @NonNull ConstraintLayout infoCard, @NonNull ConstraintLayout rootCard,
      @NonNull siva.app.music7pro.ui.views.Img ivAlbumArt,
      @NonNull siva.app.music7pro.ui.views.Img ivBack,
      @NonNull siva.app.music7pro.ui.views.Img ivEqualizer,
      @NonNull siva.app.music7pro.ui.views.Img ivFavorite,
      @NonNull siva.app.music7pro.ui.views.Img ivInfo,
      @NonNull siva.app.music7pro.ui.views.Img ivMore,
      @NonNull siva.app.music7pro.ui.views.Img ivNext,
      @NonNull siva.app.music7pro.ui.views.Img ivOptions,
      @NonNull siva.app.music7pro.ui.views.Img ivPlayPause,
      @NonNull siva.app.music7pro.ui.views.Img ivPrev,
      @NonNull siva.app.music7pro.ui.views.Img ivRepeat,
      @NonNull siva.app.music7pro.ui.views.Img ivSM,
      @NonNull siva.app.music7pro.ui.views.Img ivSearch,
      @NonNull siva.app.music7pro.ui.views.Img ivShuffle,
      @NonNull siva.app.music7pro.ui.views.Img ivTheme,
      @NonNull siva.app.music7pro.ui.views.Img ivVisualization,
      @NonNull siva.app.music7pro.ui.views.Img ivVolBack,
      @NonNull siva.app.music7pro.ui.views.Img ivVolume,
      @NonNull siva.app.music7pro.ui.views.Img ivVolumeDown,
      @NonNull siva.app.music7pro.ui.views.Img ivVolumeUp,
      @NonNull PlayerBottomPanelBinding2 playerBottomPanel, @NonNull RelativeLayout rlVolume,
      @NonNull AppCompatSeekBar sbProgress, @NonNull AppCompatSeekBar sbVolume,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout, @NonNull Txt tvAlbumArtist,
      @NonNull Txt tvCurrentDuration, @NonNull Txt tvTitle, @NonNull Txt tvTotalDuration) {
    this.rootView = rootView;
    this.carouselLibrary = carouselLibrary;
    this.carouselQueue = carouselQueue;
    this.clFirstOptions = clFirstOptions;
    this.clSecondOptions = clSecondOptions;
    this.carouselCard = carouselCard;
    this.infoCard = infoCard;
    this.rootCard = rootCard;
    this.ivAlbumArt = ivAlbumArt;
    this.ivBack = ivBack;
    this.ivEqualizer = ivEqualizer;
    this.ivFavorite = ivFavorite;
    this.ivInfo = ivInfo;
    this.ivMore = ivMore;
    this.ivNext = ivNext;
    this.ivOptions = ivOptions;
    this.ivPlayPause = ivPlayPause;
    this.ivPrev = ivPrev;
    this.ivRepeat = ivRepeat;
    this.ivSM = ivSM;
    this.ivSearch = ivSearch;
    this.ivShuffle = ivShuffle;
    this.ivTheme = ivTheme;
    this.ivVisualization = ivVisualization;
    this.ivVolBack = ivVolBack;
    this.ivVolume = ivVolume;
    this.ivVolumeDown = ivVolumeDown;
    this.ivVolumeUp = ivVolumeUp;
    this.playerBottomPanel = playerBottomPanel;
    this.rlVolume = rlVolume;
    this.sbProgress = sbProgress;
    this.sbVolume = sbVolume;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.tvAlbumArtist = tvAlbumArtist;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
  }

  /**
   * Satisfies ViewBinding. The narrowed return type lets callers use the sliding panel without a
   * cast.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates lay_cards and binds it in one step. parent only supplies layout parameters during
   * inflation, and it must be non-null when attachToParent is true because addView is then called
   * on it.
   */
  @NonNull
  public static PlayerCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the returned view is the
    // layout's own root rather than parent, and adding happens explicitly below.
    View root = inflater.inflate(R.layout.lay_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Checks views in a fixed order and throws on the first absent one, so only one missing id is
   * reported even if several are gone. Views are searched for among rootView's descendants, never
   * rootView itself.
   */
  @NonNull
  public static PlayerCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Every break jumps past the return to the error code after this block, with id still holding
    // the value of the lookup that failed.
    missingId: {
      // id is reassigned before each lookup, so the error message always refers to the most recent
      // one.
      id = R.id.carouselLibrary;
      CarouselView carouselLibrary = ViewBindings.findChildViewById(rootView, id);
      if (carouselLibrary == null) {
        break missingId;
      }

      id = R.id.carouselQueue;
      CarouselView carouselQueue = ViewBindings.findChildViewById(rootView, id);
      if (carouselQueue == null) {
        break missingId;
      }

      id = R.id.clFirstOptions;
      ConstraintLayout clFirstOptions = ViewBindings.findChildViewById(rootView, id);
      if (clFirstOptions == null) {
        break missingId;
      }

      id = R.id.clSecondOptions;
      ConstraintLayout clSecondOptions = ViewBindings.findChildViewById(rootView, id);
      if (clSecondOptions == null) {
        break missingId;
      }

      // cvAlbumArt is required: if it is absent, the binding aborts like it does for any other
      // view.
      id = R.id.cvAlbumArt;
      CardView cvAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (cvAlbumArt == null) {
        break missingId;
      }

      // The id and variable names differ here and for the next two cards: cvCarousel, cvInfo and
      // cvRoot bind to carouselCard, infoCard and rootCard.
      id = R.id.cvCarousel;
      ConstraintLayout carouselCard = ViewBindings.findChildViewById(rootView, id);
      if (carouselCard == null) {
        break missingId;
      }

      id = R.id.cvInfo;
      ConstraintLayout infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.cvRoot;
      ConstraintLayout rootCard = ViewBindings.findChildViewById(rootView, id);
      if (rootCard == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      siva.app.music7pro.ui.views.Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivBack;
      siva.app.music7pro.ui.views.Img ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEqualizer;
      siva.app.music7pro.ui.views.Img ivEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (ivEqualizer == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      siva.app.music7pro.ui.views.Img ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      siva.app.music7pro.ui.views.Img ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivMore;
      siva.app.music7pro.ui.views.Img ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivNext;
      siva.app.music7pro.ui.views.Img ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      siva.app.music7pro.ui.views.Img ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      siva.app.music7pro.ui.views.Img ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      siva.app.music7pro.ui.views.Img ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      siva.app.music7pro.ui.views.Img ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.ivSM;
      siva.app.music7pro.ui.views.Img ivSM = ViewBindings.findChildViewById(rootView, id);
      if (ivSM == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      siva.app.music7pro.ui.views.Img ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      siva.app.music7pro.ui.views.Img ivShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      siva.app.music7pro.ui.views.Img ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.ivVisualization;
      siva.app.music7pro.ui.views.Img ivVisualization = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualization == null) {
        break missingId;
      }

      id = R.id.ivVolBack;
      siva.app.music7pro.ui.views.Img ivVolBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVolBack == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      siva.app.music7pro.ui.views.Img ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.ivVolumeDown;
      siva.app.music7pro.ui.views.Img ivVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeDown == null) {
        break missingId;
      }

      id = R.id.ivVolumeUp;
      siva.app.music7pro.ui.views.Img ivVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeUp == null) {
        break missingId;
      }

      // Found as a plain View because only the panel's root is needed here. The nested bind call
      // below turns it into a binding.
      id = R.id.playerBottomPanel;
      View playerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPanel == null) {
        break missingId;
      }
      // If the nested bind throws, the exception propagates from here and the remaining lookups
      // below are skipped.
      PlayerBottomPanelBinding2 binding_playerBottomPanel = PlayerBottomPanelBinding2.bind(playerBottomPanel);

      id = R.id.rlVolume;
      RelativeLayout rlVolume = ViewBindings.findChildViewById(rootView, id);
      if (rlVolume == null) {
        break missingId;
      }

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

      // The root is cast rather than looked up, because the lookup only searches children. A root
      // of another type throws ClassCastException here, not the missing-view error.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.tvAlbumArtist;
      Txt tvAlbumArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumArtist == null) {
        break missingId;
      }

      id = R.id.tvCurrentDuration;
      Txt tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last required view; once it is found, nothing further can break out of the
      // block.
      id = R.id.tvTotalDuration;
      Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again for the rootView
      // parameter, so rootView and slidingUpPanelLayout end up identical.
      return new PlayerCardsBinding((SlidingUpPanelLayout) rootView, carouselLibrary, carouselQueue,
          clFirstOptions, clSecondOptions, cvAlbumArt, carouselCard, infoCard, rootCard, ivAlbumArt,
          ivBack, ivEqualizer, ivFavorite, ivInfo, ivMore, ivNext, ivOptions, ivPlayPause, ivPrev,
          ivRepeat, ivSM, ivSearch, ivShuffle, ivTheme, ivVisualization, ivVolBack, ivVolume,
          ivVolumeDown, ivVolumeUp, binding_playerBottomPanel, rlVolume, sbProgress, sbVolume,
          slidingUpPanelLayout, tvAlbumArtist, tvCurrentDuration, tvTitle, tvTotalDuration);
    }
    // getResourceName turns the numeric id into a readable name. For example, a missing tvTitle
    // gives package:id/tvTitle, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
