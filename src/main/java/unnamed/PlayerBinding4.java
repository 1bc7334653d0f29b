/*
 * Binds the views of the lay_edge player layout, rooted at a SlidingUpPanelLayout, into typed
 * final fields. inflate builds the layout and hands it to bind. bind looks up every required child
 * by ID in a fixed order and stops at the first one not found, throwing with that view's resource
 * name. The bottom panel child is turned into its own nested binding through
 * PlayerBottomPanelBinding3.bind. Once constructed, the object only holds references and keeps no
 * other state.
 */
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
  public final CarouselView carousel;

  @NonNull
  public final ConstraintLayout content;

  /**
   * A ConstraintLayout Group; changing its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group optionsGroup;

  @NonNull
  public final Img albumArt;

  @NonNull
  public final Img arrow;

  @NonNull
  public final Img equalizer;

  @NonNull
  public final Img favorite;

  @NonNull
  public final Img info;

  @NonNull
  public final Img more;

  @NonNull
  public final Img next;

  @NonNull
  public final Img options;

  @NonNull
  public final Img playPause;

  @NonNull
  public final Img prev;

  @NonNull
  public final Img repeat;

  @NonNull
  public final Img smImage;

  @NonNull
  public final Img search;

  @NonNull
  public final Img shuffle;

  @NonNull
  public final Img theme;

  @NonNull
  public final Img visualization;

  /**
   * Nested binding for the bottom panel's children, built from the playerBottomPanel view during
   * bind.
   */
  @NonNull
  public final PlayerBottomPanelBinding3 playerBottomPanel;

  @NonNull
  public final AppCompatSeekBar progress;

  @NonNull
  public final VerticalSeekbar volume;

  /**
   * Same object as rootView; bind fills it by casting the root instead of searching the children.
   */
  @NonNull
  public final SlidingUpPanelLayout panel;

  @NonNull
  public final VerticalText currentDuration;

  @NonNull
  public final VerticalText title;

  @NonNull
  public final VerticalText totalDuration;

  public PlayerBinding4(@NonNull SlidingUpPanelLayout rootView,
      @NonNull CarouselView carousel, @NonNull ConstraintLayout content,
      @NonNull CardView cvAlbumArt, @NonNull Group optionsGroup, @NonNull Img albumArt,
      @NonNull Img arrow, @NonNull Img equalizer, @NonNull Img favorite, @NonNull Img info,
      @NonNull Img more, @NonNull Img next, @NonNull Img options, @NonNull Img playPause,
      @NonNull Img prev, @NonNull Img repeat, @NonNull Img smImage, @NonNull Img search,
      @NonNull Img shuffle, @NonNull Img theme, @NonNull Img visualization,
      @NonNull PlayerBottomPanelBinding3 playerBottomPanel, @NonNull AppCompatSeekBar progress,
      @NonNull VerticalSeekbar volume, @NonNull SlidingUpPanelLayout panel,
      @NonNull VerticalText currentDuration, @NonNull VerticalText title,
      @NonNull VerticalText totalDuration) {
    // The constructor only assigns; every lookup and null check lives in bind.
    this.rootView = rootView;
    this.carousel = carousel;
    this.content = content;
    this.optionsGroup = optionsGroup;
    this.albumArt = albumArt;
    this.arrow = arrow;
    this.equalizer = equalizer;
    this.favorite = favorite;
    this.info = info;
    this.more = more;
    this.next = next;
    this.options = options;
    this.playPause = playPause;
    this.prev = prev;
    this.repeat = repeat;
    this.smImage = smImage;
    this.search = search;
    this.shuffle = shuffle;
    this.theme = theme;
    this.visualization = visualization;
    this.playerBottomPanel = playerBottomPanel;
    this.progress = progress;
    this.volume = volume;
    this.panel = panel;
    this.currentDuration = currentDuration;
    this.title = title;
    this.totalDuration = totalDuration;
  }

  /**
   * Returns the SlidingUpPanelLayout type rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false lets the root take layout parameters from
    // parent without being added to it. A true attachToParent adds the view afterwards, so that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required ID.
    return bind(root);
  }

  @NonNull
  public static PlayerBinding4 bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared throw below; only a full
    // set of views reaches the return.
    missingId: {
      id = R.id.carouselLibrary;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. If a
      // view has the ID but is of another class, this cast throws ClassCastException.
      CarouselView carousel = (CarouselView) ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cvAlbumArt;
      CardView cvAlbumArt = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAlbumArt == null) {
        break missingId;
      }

      id = R.id.groupOptions;
      Group optionsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      Img albumArt = (Img) ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      // The order of the lookups decides which ID is reported when several are missing; for
      // example, with both ivArrow and tvTitle absent, the message names ivArrow.
      id = R.id.ivArrow;
      Img arrow = (Img) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ivEqualizer;
      Img equalizer = (Img) ViewBindings.findChildViewById(rootView, id);
      if (equalizer == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      Img favorite = (Img) ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      Img info = (Img) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ivMore;
      Img more = (Img) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.ivNext;
      Img next = (Img) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      Img options = (Img) ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      Img playPause = (Img) ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      Img prev = (Img) ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      Img repeat = (Img) ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.ivSM;
      Img smImage = (Img) ViewBindings.findChildViewById(rootView, id);
      if (smImage == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      Img search = (Img) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      Img shuffle = (Img) ViewBindings.findChildViewById(rootView, id);
      if (shuffle == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      Img theme = (Img) ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.ivVisualization;
      Img visualization = (Img) ViewBindings.findChildViewById(rootView, id);
      if (visualization == null) {
        break missingId;
      }

      // Looked up as a plain View, so its type is not checked here; it is handed to
      // PlayerBottomPanelBinding3.bind to build the nested binding.
      id = R.id.playerBottomPanel;
      View playerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPanel == null) {
        break missingId;
      }
      // Called before the remaining checks, so it runs even when a later view such as sbProgress
      // is missing and bind then throws.
      PlayerBottomPanelBinding3 binding_playerBottomPanel = PlayerBottomPanelBinding3.bind(playerBottomPanel);

      id = R.id.sbProgress;
      AppCompatSeekBar progress = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      VerticalSeekbar volume = (VerticalSeekbar) ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // The panel is the root itself, which a child search would not return, so it is cast
      // directly; a root of another class throws ClassCastException.
      SlidingUpPanelLayout panel = (SlidingUpPanelLayout) rootView;

      id = R.id.tvCurrentDuration;
      VerticalText currentDuration = (VerticalText) ViewBindings.findChildViewById(rootView, id);
      if (currentDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      VerticalText title = (VerticalText) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      VerticalText totalDuration = (VerticalText) ViewBindings.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      // rootView and panel are passed as the same object, filling both fields.
      return new PlayerBinding4((SlidingUpPanelLayout) rootView, carousel, content,
          cvAlbumArt, optionsGroup, albumArt, arrow, equalizer, favorite, info, more,
          next, options, playPause, prev, repeat, smImage, search, shuffle, theme,
          visualization, binding_playerBottomPanel, progress, volume, panel,
          currentDuration, title, totalDuration);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, for example the
    // name for R.id.sbVolume when that slider is absent. It throws Resources.NotFoundException if
    // the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
