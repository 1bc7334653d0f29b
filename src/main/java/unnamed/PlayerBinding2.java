/*
 * Gives typed, non-null references to the views of a curved player layout, so callers use fields
 * instead of id lookups. Both inflate methods produce the view tree and pass it to bind. bind
 * resolves every required id in a fixed order, starting with ivSM, and wraps the playerBottomPanel
 * subtree in PlayerBottomPanelBinding3. It then calls the constructor with all of them. An absent
 * id stops bind at that lookup with a NullPointerException naming it, and getRoot and
 * slidingUpPanelLayout both return the root panel.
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

import com.gtomato.android.ui.widget.CarouselView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.lay_curved (PlayerFragment2).
 * Its root is a SlidingUpPanelLayout: the first child is the player, the second the sliding panel.
 */
public final class PlayerBinding2 implements ViewBinding {
  /**
   * bind casts its argument to this type, so this is the same object as slidingUpPanelLayout.
   */
  @NonNull
  public final SlidingUpPanelLayout rootView;

  @NonNull
  public final Img ivSM;

  @NonNull
  public final Img ivSearch;

  @NonNull
  public final CarouselView carouselLibrary;

  @NonNull
  public final Img ivAlbumArt;

  @NonNull
  public final Txt tvTitle;

  @NonNull
  public final Txt tvAlbumArtist;

  @NonNull
  public final Txt tvCurrentDuration;

  /**
   * This field and sbVolume are both AppCompatSeekBar. A view of another class under either id
   * makes bind throw ClassCastException, not the missing-view error.
   */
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
  public final Img ivArrow;

  @NonNull
  public final ConstraintLayout clVolume;

  @NonNull
  public final Img ivVolumeDown;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  @NonNull
  public final Img ivVolumeUp;

  /**
   * Typed as plain View, as is tintG, so bind only checks that something carries the id; any View
   * subclass passes.
   */
  @NonNull
  public final View tintF;

  @NonNull
  public final View tintG;

  /**
   * Built by passing the view under R.id.playerBottomPanel to PlayerBottomPanelBinding3.bind. The
   * nested binding, not the raw view, is kept.
   */
  @NonNull
  public final PlayerBottomPanelBinding3 playerBottomPanel;

  /**
   * Filled from the same cast of the root as rootView, so either field reaches the panel.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  /**
   * The constructor only assigns fields. Arguments in bind must follow this parameter order
   * exactly. A new view needs a field, a parameter here at the matching position, and a lookup
   * step in bind.
   */
  public PlayerBinding2(@NonNull SlidingUpPanelLayout rootView, @NonNull Img ivSM,
      @NonNull Img ivSearch, @NonNull CarouselView carouselLibrary, @NonNull Img ivAlbumArt,
      @NonNull Txt tvTitle, @NonNull Txt tvAlbumArtist, @NonNull Txt tvCurrentDuration,
      @NonNull AppCompatSeekBar sbProgress, @NonNull Txt tvTotalDuration, @NonNull Img ivRepeat,
      @NonNull Img ivPrev, @NonNull Img ivPlayPause, @NonNull Img ivNext, @NonNull Img ivShuffle,
      @NonNull Img ivFavorite, @NonNull Img ivEqualizer, @NonNull Img ivTheme,
      @NonNull Img ivVisualization, @NonNull Img ivOptions, @NonNull Img ivInfo,
      @NonNull Img ivVolume, @NonNull Img ivArrow, @NonNull ConstraintLayout clVolume,
      @NonNull Img ivVolumeDown, @NonNull AppCompatSeekBar sbVolume, @NonNull Img ivVolumeUp,
      @NonNull View tintF, @NonNull View tintG,
      @NonNull PlayerBottomPanelBinding3 playerBottomPanel,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout) {
    this.rootView = rootView;
    this.ivSM = ivSM;
    this.ivSearch = ivSearch;
    this.carouselLibrary = carouselLibrary;
    this.ivAlbumArt = ivAlbumArt;
    this.tvTitle = tvTitle;
    this.tvAlbumArtist = tvAlbumArtist;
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
    this.ivArrow = ivArrow;
    this.clVolume = clVolume;
    this.ivVolumeDown = ivVolumeDown;
    this.sbVolume = sbVolume;
    this.ivVolumeUp = ivVolumeUp;
    this.tintF = tintF;
    this.tintG = tintG;
    this.playerBottomPanel = playerBottomPanel;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
  }

  /**
   * Typed as SlidingUpPanelLayout, so callers reach panel methods without casting.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no container to resolve against.
   * Use the three-argument form when a parent exists.
   */
  @NonNull
  public static PlayerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout params. A true attachToParent
    // with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.lay_curved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree containing every id below, whoever inflated it. The root must be a
   * SlidingUpPanelLayout, or the cast near the end throws ClassCastException.
   */
  @NonNull
  public static PlayerBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed check jumps past the end of this block and skips the return. Falling out of the
    // block therefore always means a lookup failed.
    missingId: {
      id = R.id.ivSM;
      // findChildViewById searches the descendants of rootView but not rootView itself. With a
      // repeated id, the first match in child order is taken.
      Img ivSM = ViewBindings.findChildViewById(rootView, id);
      if (ivSM == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      Img ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.carouselLibrary;
      CarouselView carouselLibrary = ViewBindings.findChildViewById(rootView, id);
      if (carouselLibrary == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Order fixes which id the error names. If tvTitle and sbVolume were both absent, tvTitle is
      // checked first, so the message names tvTitle.
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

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

      id = R.id.ivArrow;
      Img ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.clVolume;
      ConstraintLayout clVolume = ViewBindings.findChildViewById(rootView, id);
      if (clVolume == null) {
        break missingId;
      }

      id = R.id.ivVolumeDown;
      Img ivVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeDown == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.ivVolumeUp;
      Img ivVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeUp == null) {
        break missingId;
      }

      id = R.id.tintF;
      // Only presence is checked here. Any view class under tintF or tintG is accepted.
      View tintF = ViewBindings.findChildViewById(rootView, id);
      if (tintF == null) {
        break missingId;
      }

      id = R.id.tintG;
      View tintG = ViewBindings.findChildViewById(rootView, id);
      if (tintG == null) {
        break missingId;
      }

      id = R.id.playerBottomPanel;
      // Held as a plain View because it is only handed to PlayerBottomPanelBinding3.bind.
      View playerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPanel == null) {
        break missingId;
      }
      // Bound before the root cast below, so any exception from PlayerBottomPanelBinding3.bind
      // comes out of this line first.
      PlayerBottomPanelBinding3 playerBottomPanelBinding = PlayerBottomPanelBinding3.bind(playerBottomPanel);

      // Not a lookup: the root itself is the panel, so a wrong root type fails with
      // ClassCastException rather than a missing-id message.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;

      return new PlayerBinding2((SlidingUpPanelLayout) rootView, ivSM, ivSearch, carouselLibrary,
          ivAlbumArt, tvTitle, tvAlbumArtist, tvCurrentDuration, sbProgress, tvTotalDuration,
          ivRepeat, ivPrev, ivPlayPause, ivNext, ivShuffle, ivFavorite, ivEqualizer, ivTheme,
          ivVisualization, ivOptions, ivInfo, ivVolume, ivArrow, clVolume, ivVolumeDown, sbVolume,
          ivVolumeUp, tintF, tintG, playerBottomPanelBinding, slidingUpPanelLayout);
    }
    // Reached only by a break. getResourceName gives the stored id as a package:type/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
