package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gtomato.android.ui.widget.CarouselView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.VerticalSeekbar;
import siva.app.music7pro.ui.views.VerticalText;

public final class PlayerBinding4 implements ViewBinding {
  @NonNull
  public final SlidingUpPanelLayout rootView;

  @NonNull
  public final CarouselView carouselLibrary;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Group groupOptions;

  @NonNull
  public final Img ivAlbumArt;

  @NonNull
  public final Img ivArrow;

  @NonNull
  public final Img ivEqualizer;

  @NonNull
  public final Img ivFavorite;

  @NonNull
  public final Img ivInfo;

  @NonNull
  public final Img ivMore;

  @NonNull
  public final Img ivNext;

  @NonNull
  public final Img ivOptions;

  @NonNull
  public final Img ivPlayPause;

  @NonNull
  public final Img ivPrev;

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
  public final PlayerBottomPanelBinding3 playerBottomPanel;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final VerticalSeekbar sbVolume;

  @NonNull
  public final SlidingUpPanelLayout slide;

  @NonNull
  public final VerticalText tvCurrentDuration;

  @NonNull
  public final VerticalText tvTitle;

  @NonNull
  public final VerticalText tvTotalDuration;

  public PlayerBinding4(@NonNull SlidingUpPanelLayout rootView,
      @NonNull CarouselView carouselLibrary, @NonNull ConstraintLayout clContent,
      @NonNull CardView cvAlbumArt, @NonNull Group groupOptions, @NonNull Img ivAlbumArt,
      @NonNull Img ivArrow, @NonNull Img ivEqualizer, @NonNull Img ivFavorite, @NonNull Img ivInfo,
      @NonNull Img ivMore, @NonNull Img ivNext, @NonNull Img ivOptions, @NonNull Img ivPlayPause,
      @NonNull Img ivPrev, @NonNull Img ivRepeat, @NonNull Img ivSM, @NonNull Img ivSearch,
      @NonNull Img ivShuffle, @NonNull Img ivTheme, @NonNull Img ivVisualization,
      @NonNull PlayerBottomPanelBinding3 playerBottomPanel, @NonNull AppCompatSeekBar sbProgress,
      @NonNull VerticalSeekbar sbVolume, @NonNull SlidingUpPanelLayout slide,
      @NonNull VerticalText tvCurrentDuration, @NonNull VerticalText tvTitle,
      @NonNull VerticalText tvTotalDuration) {
    this.rootView = rootView;
    this.carouselLibrary = carouselLibrary;
    this.clContent = clContent;
    this.groupOptions = groupOptions;
    this.ivAlbumArt = ivAlbumArt;
    this.ivArrow = ivArrow;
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
    this.playerBottomPanel = playerBottomPanel;
    this.sbProgress = sbProgress;
    this.sbVolume = sbVolume;
    this.slide = slide;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carouselLibrary;
      CarouselView carouselLibrary = (CarouselView) ViewBindings.findChildViewById(rootView, id);
      if (carouselLibrary == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cvAlbumArt;
      CardView cvAlbumArt = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAlbumArt == null) {
        break missingId;
      }

      id = R.id.groupOptions;
      Group groupOptions = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupOptions == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      Img ivAlbumArt = (Img) ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      Img ivArrow = (Img) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivEqualizer;
      Img ivEqualizer = (Img) ViewBindings.findChildViewById(rootView, id);
      if (ivEqualizer == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      Img ivFavorite = (Img) ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      Img ivInfo = (Img) ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivMore;
      Img ivMore = (Img) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivNext;
      Img ivNext = (Img) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      Img ivOptions = (Img) ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      Img ivPlayPause = (Img) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      Img ivPrev = (Img) ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      Img ivRepeat = (Img) ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.ivSM;
      Img ivSM = (Img) ViewBindings.findChildViewById(rootView, id);
      if (ivSM == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      Img ivSearch = (Img) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      Img ivShuffle = (Img) ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      Img ivTheme = (Img) ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.ivVisualization;
      Img ivVisualization = (Img) ViewBindings.findChildViewById(rootView, id);
      if (ivVisualization == null) {
        break missingId;
      }

      id = R.id.playerBottomPanel;
      View playerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPanel == null) {
        break missingId;
      }
      PlayerBottomPanelBinding3 binding_playerBottomPanel = PlayerBottomPanelBinding3.bind(playerBottomPanel);

      id = R.id.sbProgress;
      AppCompatSeekBar sbProgress = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      VerticalSeekbar sbVolume = (VerticalSeekbar) ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      SlidingUpPanelLayout slide = (SlidingUpPanelLayout) rootView;

      id = R.id.tvCurrentDuration;
      VerticalText tvCurrentDuration = (VerticalText) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      VerticalText tvTitle = (VerticalText) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      VerticalText tvTotalDuration = (VerticalText) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      return new PlayerBinding4((SlidingUpPanelLayout) rootView, carouselLibrary, clContent,
          cvAlbumArt, groupOptions, ivAlbumArt, ivArrow, ivEqualizer, ivFavorite, ivInfo, ivMore,
          ivNext, ivOptions, ivPlayPause, ivPrev, ivRepeat, ivSM, ivSearch, ivShuffle, ivTheme,
          ivVisualization, binding_playerBottomPanel, sbProgress, sbVolume, slide,
          tvCurrentDuration, tvTitle, tvTotalDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
