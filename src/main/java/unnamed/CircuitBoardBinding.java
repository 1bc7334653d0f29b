/*
 * Holds typed references to every view of the circuit-board layout, including a nested binding for
 * its bottom panel. inflate builds the view tree without attaching it, adds it to the parent if
 * asked, and passes the root to bind. bind looks up each required child in a fixed order, casts
 * the root, and calls the constructor with all views in matching order. The first lookup that
 * finds nothing ends binding with a NullPointerException naming that resource, so a binding
 * returned by bind has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

/**
 * Binding for R.layout.frag_lay_circuit_board. Its root is a SlidingUpPanelLayout, and that same
 * view is also exposed as slidingUpPanelLayout.
 */
public final class CircuitBoardBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller adds to a parent or window.
   */
  @NonNull
  public final SlidingUpPanelLayout rootView;

  /**
   * Found under the ids aciv_vol_down and aciv_vol_up, which differ from these field names, so
   * searching the layout files by field name will not find them.
   */
  @NonNull
  public final Img acivVolDown;

  @NonNull
  public final Img acivVolUp;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final Img ivAlbumArt;

  /**
   * Plain ImageView while most neighbours are Img. Each field's type must match the class the
   * layout declares for that id, or the assignment in bind throws ClassCastException instead of
   * the missing-view exception.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final Img ivCategories;

  /**
   * The ivElement fields keep the layout's id names. Their numbering has gaps, and ivElement13,
   * ivElement14 and ivElement5 are declared later, in the group after tvTotalDuration.
   */
  @NonNull
  public final ImageView ivElement01;

  @NonNull
  public final ImageView ivElement02;

  @NonNull
  public final ImageView ivElement10;

  @NonNull
  public final ImageView ivElement11;

  @NonNull
  public final ImageView ivElement12;

  @NonNull
  public final ImageView ivElement15;

  @NonNull
  public final ImageView ivElement16;

  @NonNull
  public final ImageView ivElement6;

  @NonNull
  public final ImageView ivElement9;

  /**
   * Distinct from btnEqualizer further down; both ids must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final Img ivEqualizer;

  @NonNull
  public final Img ivFavorite;

  @NonNull
  public final Img ivInfo;

  @NonNull
  public final Img ivMore;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final Img ivOptions;

  @NonNull
  public final Img ivPlayPause;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final Img ivRepeat;

  @NonNull
  public final Img ivSM;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final Img ivShuffle;

  @NonNull
  public final Img ivTheme;

  @NonNull
  public final Img ivVisualization;

  @NonNull
  public final Img ivVolume;

  /**
   * A binding rather than a view: it wraps the included bottom-panel view, and the views inside
   * that panel are reached through its own fields.
   */
  @NonNull
  public final PlayerBottomPanelBinding playerBottomPanel;

  @NonNull
  public final RelativeLayout rlVolume;

  /**
   * Both seek bars are only referenced here; their ranges, values and listeners come from the
   * layout or from callers.
   */
  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final Txt tvAlbum;

  @NonNull
  public final Txt tvCurrentDuration;

  @NonNull
  public final Txt tvTitle;

  @NonNull
  public final Txt tvTotalDuration;

  /**
   * Fields from here down form a second group after tvTotalDuration. The constructor parameters
   * and the lookups in bind keep the same split and order.
   */
  @NonNull
  public final Img btnEqualizer;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final Img ivBgLeft;

  @NonNull
  public final Img ivBgMiddle;

  @NonNull
  public final Img ivBgRight;

  @NonNull
  public final Img ivBgTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Img ivDecorA;

  @NonNull
  public final Img ivDecorB;

  @NonNull
  public final ImageView ivElement13;

  @NonNull
  public final ImageView ivElement14;

  @NonNull
  public final ImageView ivElement5;

  @NonNull
  public final Img ivMenu;

  public CircuitBoardBinding(@NonNull SlidingUpPanelLayout rootView, @NonNull Img acivVolDown,
      @NonNull Img acivVolUp, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clOptions, @NonNull CardView cvAlbumArt,
      @NonNull Img ivAlbumArt, @NonNull ImageView ivArrow, @NonNull Img ivCategories,
      @NonNull ImageView ivElement01, @NonNull ImageView ivElement02,
      @NonNull ImageView ivElement10, @NonNull ImageView ivElement11,
      @NonNull ImageView ivElement12, @NonNull ImageView ivElement15,
      @NonNull ImageView ivElement16, @NonNull ImageView ivElement6,
      @NonNull ImageView ivElement9, @NonNull Img ivEqualizer, @NonNull Img ivFavorite,
      @NonNull Img ivInfo, @NonNull Img ivMore, @NonNull ImageView ivNext,
      @NonNull Img ivOptions, @NonNull Img ivPlayPause, @NonNull ImageView ivPrev,
      @NonNull Img ivRepeat, @NonNull Img ivSM, @NonNull ImageView ivSearch,
      @NonNull Img ivShuffle, @NonNull Img ivTheme, @NonNull Img ivVisualization,
      @NonNull Img ivVolume, @NonNull PlayerBottomPanelBinding playerBottomPanel,
      @NonNull RelativeLayout rlVolume, @NonNull AppCompatSeekBar sbProgress,
      @NonNull AppCompatSeekBar sbVolume, @NonNull SlidingUpPanelLayout slidingUpPanelLayout,
      @NonNull Txt tvAlbum, @NonNull Txt tvCurrentDuration, @NonNull Txt tvTitle,
      @NonNull Txt tvTotalDuration, @NonNull Img btnEqualizer, @NonNull ConstraintLayout clPlayer,
      @NonNull Img ivBgLeft, @NonNull Img ivBgMiddle, @NonNull Img ivBgRight, @NonNull Img ivBgTop,
      @NonNull ImageView ivClose, @NonNull Img ivDecorA, @NonNull Img ivDecorB,
      @NonNull ImageView ivElement13, @NonNull ImageView ivElement14, @NonNull ImageView ivElement5,
      @NonNull Img ivMenu) {
    this.rootView = rootView;
    this.acivVolDown = acivVolDown;
    this.acivVolUp = acivVolUp;
    this.clOptions = clOptions;
    this.ivAlbumArt = ivAlbumArt;
    this.ivArrow = ivArrow;
    this.ivCategories = ivCategories;
    this.ivElement01 = ivElement01;
    this.ivElement02 = ivElement02;
    this.ivElement10 = ivElement10;
    this.ivElement11 = ivElement11;
    this.ivElement12 = ivElement12;
    this.ivElement15 = ivElement15;
    this.ivElement16 = ivElement16;
    this.ivElement6 = ivElement6;
    this.ivElement9 = ivElement9;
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
    this.ivVolume = ivVolume;
    this.playerBottomPanel = playerBottomPanel;
    this.rlVolume = rlVolume;
    this.sbProgress = sbProgress;
    this.sbVolume = sbVolume;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.tvAlbum = tvAlbum;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTitle = tvTitle;
    this.tvTotalDuration = tvTotalDuration;
    this.btnEqualizer = btnEqualizer;
    this.clPlayer = clPlayer;
    this.ivBgLeft = ivBgLeft;
    this.ivBgMiddle = ivBgMiddle;
    this.ivBgRight = ivBgRight;
    this.ivBgTop = ivBgTop;
    this.ivClose = ivClose;
    this.ivDecorA = ivDecorA;
    this.ivDecorB = ivDecorB;
    this.ivElement13 = ivElement13;
    this.ivElement14 = ivElement14;
    this.ivElement5 = ivElement5;
    this.ivMenu = ivMenu;
  }

  /**
   * Narrows the ViewBinding return type to SlidingUpPanelLayout so callers need no cast.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate variant here; callers without a parent pass null and false.
   */
  @NonNull
  public static CircuitBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent, while parent,
    // when given, still supplies layout params. Passing attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.frag_lay_circuit_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircuitBoardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds exactly the id whose
      // lookup returned null.
      id = R.id.aciv_vol_down;
      // findChildViewById is generic, so the result is cast to the variable's type here. A view of
      // another class under this id throws ClassCastException rather than reaching the
      // missing-view exception.
      Img acivVolDown = ViewBindings.findChildViewById(rootView, id);
      if (acivVolDown == null) {
        break missingId;
      }

      id = R.id.aciv_vol_up;
      Img acivVolUp = ViewBindings.findChildViewById(rootView, id);
      if (acivVolUp == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clOptions;
      ConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
      if (clOptions == null) {
        break missingId;
      }

      id = R.id.cvAlbumArt;
      // The only CardView looked up here; it is required like every other child.
      CardView cvAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (cvAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCategories;
      Img ivCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivCategories == null) {
        break missingId;
      }

      // The ivElement ids are checked in string-sorted order (01, 02, 10, 11, 12, 15, 16, 6, 9),
      // not numeric order. If ivElement10 and ivElement6 were both absent, the error would name
      // ivElement10.
      id = R.id.ivElement01;
      ImageView ivElement01 = ViewBindings.findChildViewById(rootView, id);
      if (ivElement01 == null) {
        break missingId;
      }

      id = R.id.ivElement02;
      ImageView ivElement02 = ViewBindings.findChildViewById(rootView, id);
      if (ivElement02 == null) {
        break missingId;
      }

      id = R.id.ivElement10;
      ImageView ivElement10 = ViewBindings.findChildViewById(rootView, id);
      if (ivElement10 == null) {
        break missingId;
      }

      id = R.id.ivElement11;
      ImageView ivElement11 = ViewBindings.findChildViewById(rootView, id);
      if (ivElement11 == null) {
        break missingId;
      }

      id = R.id.ivElement12;
      ImageView ivElement12 = ViewBindings.findChildViewById(rootView, id);
      if (ivElement12 == null) {
        break missingId;
      }

      id = R.id.ivElement15;
      ImageView ivElement15 = ViewBindings.findChildViewById(rootView, id);
      if (ivElement15 == null) {
        break missingId;
      }

      id = R.id.ivElement16;
      ImageView ivElement16 = ViewBindings.findChildViewById(rootView, id);
      if (ivElement16 == null) {
        break missingId;
      }

      id = R.id.ivElement6;
      ImageView ivElement6 = ViewBindings.findChildViewById(rootView, id);
      if (ivElement6 == null) {
        break missingId;
      }

      id = R.id.ivElement9;
      ImageView ivElement9 = ViewBindings.findChildViewById(rootView, id);
      if (ivElement9 == null) {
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

      id = R.id.ivMore;
      Img ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      Img ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      Img ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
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
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.playerBottomPanel;
      // Found as a plain View and wrapped by PlayerBottomPanelBinding.bind right away, so anything
      // that call throws stops binding before rlVolume and the later views are looked up.
      View playerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPanel == null) {
        break missingId;
      }
      PlayerBottomPanelBinding binding_playerBottomPanel = PlayerBottomPanelBinding.bind(playerBottomPanel);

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
      // Last lookup before the root cast, so a ClassCastException from that cast can only occur
      // once every view through sbVolume was found.
      if (sbVolume == null) {
        break missingId;
      }

      // slidingUpPanelLayout is the root itself rather than a child lookup, so it cannot be
      // missing. The cast throws ClassCastException if the layout root is not a
      // SlidingUpPanelLayout. Because the root is cast again below, getRoot() and
      // slidingUpPanelLayout return the same object.
      SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView;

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

      id = R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // Lookups restart alphabetically with the second group, btnEqualizer through ivMenu. A view
      // missing from this group is reported only when every view in the first group was found.
      id = R.id.btnEqualizer;
      Img btnEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (btnEqualizer == null) {
        break missingId;
      }

      id = R.id.clPlayer;
      ConstraintLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.ivBgLeft;
      Img ivBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLeft == null) {
        break missingId;
      }

      id = R.id.ivBgMiddle;
      Img ivBgMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMiddle == null) {
        break missingId;
      }

      id = R.id.ivBgRight;
      Img ivBgRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRight == null) {
        break missingId;
      }

      id = R.id.ivBgTop;
      Img ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDecorA;
      Img ivDecorA = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorA == null) {
        break missingId;
      }

      id = R.id.ivDecorB;
      Img ivDecorB = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorB == null) {
        break missingId;
      }

      id = R.id.ivElement13;
      ImageView ivElement13 = ViewBindings.findChildViewById(rootView, id);
      if (ivElement13 == null) {
        break missingId;
      }

      id = R.id.ivElement14;
      ImageView ivElement14 = ViewBindings.findChildViewById(rootView, id);
      if (ivElement14 == null) {
        break missingId;
      }

      id = R.id.ivElement5;
      ImageView ivElement5 = ViewBindings.findChildViewById(rootView, id);
      if (ivElement5 == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      Img ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // Every child lookup has succeeded by now and the root already passed the same cast above,
      // so this cast cannot fail. The argument order must line up with the constructor's
      // parameters.
      return new CircuitBoardBinding((SlidingUpPanelLayout) rootView, acivVolDown, acivVolUp,
          clContent, clOptions, cvAlbumArt, ivAlbumArt, ivArrow, ivCategories, ivElement01,
          ivElement02, ivElement10, ivElement11, ivElement12, ivElement15, ivElement16, ivElement6,
          ivElement9, ivEqualizer, ivFavorite, ivInfo, ivMore, ivNext, ivOptions, ivPlayPause,
          ivPrev, ivRepeat, ivSM, ivSearch, ivShuffle, ivTheme, ivVisualization, ivVolume,
          binding_playerBottomPanel, rlVolume, sbProgress, sbVolume, slidingUpPanelLayout, tvAlbum,
          tvCurrentDuration, tvTitle, tvTotalDuration, btnEqualizer, clPlayer, ivBgLeft, ivBgMiddle,
          ivBgRight, ivBgTop, ivClose, ivDecorA, ivDecorB, ivElement13, ivElement14, ivElement5,
          ivMenu);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the view
    // as written in the layout resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
