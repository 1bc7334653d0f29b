/*
 * Holds typed references to the views of one inflated panel layout and builds them in two ways:
 * inflate creates the view tree and passes its root to bind, while bind takes an existing root and
 * looks up each required child by id. Every field points into the same tree under rootView, and
 * none is reassigned after construction. bind either returns a binding with all fields set or
 * throws, so no half-filled instance ever exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.gtomato.android.ui.widget.CarouselView;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.player_bottom_panel, the sliding panel of several player styles.
 */
public final class PlayerBottomPanelBinding implements ViewBinding {
  /**
   * The root of the bound tree, typed as ConstraintLayout because bind casts the root to that
   * class. getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Img ivToggle;

  @NonNull
  public final Img acibPrevious;

  @NonNull
  public final Txt tvArtist;

  @NonNull
  public final Img acibNext;

  @NonNull
  public final Img acibTypeQueue;

  @NonNull
  public final Txt tvTypeQueue;

  @NonNull
  public final Img acibTypeAlbum;

  @NonNull
  public final Txt tvTypeAlbum;

  @NonNull
  public final Img acibTypeArtist;

  @NonNull
  public final Txt tvTypeArtist;

  @NonNull
  public final CarouselView carouselLibrary;

  @NonNull
  public final RecyclerView rvSongs;

  @NonNull
  public final FastScroller fastscroll;

  public PlayerBottomPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Img ivToggle,
      @NonNull Img acibPrevious, @NonNull Txt tvArtist, @NonNull Img acibNext,
      @NonNull Img acibTypeQueue, @NonNull Txt tvTypeQueue, @NonNull Img acibTypeAlbum,
      @NonNull Txt tvTypeAlbum, @NonNull Img acibTypeArtist, @NonNull Txt tvTypeArtist,
      @NonNull CarouselView carouselLibrary, @NonNull RecyclerView rvSongs,
      @NonNull FastScroller fastscroll) {
    this.rootView = rootView;
    this.ivToggle = ivToggle;
    this.acibPrevious = acibPrevious;
    this.tvArtist = tvArtist;
    this.acibNext = acibNext;
    this.acibTypeQueue = acibTypeQueue;
    this.tvTypeQueue = tvTypeQueue;
    this.acibTypeAlbum = acibTypeAlbum;
    this.tvTypeAlbum = tvTypeAlbum;
    this.acibTypeArtist = acibTypeArtist;
    this.tvTypeArtist = tvTypeArtist;
    this.carouselLibrary = carouselLibrary;
    this.rvSongs = rvSongs;
    this.fastscroll = fastscroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root. The root's layout size
    // attributes from the XML are therefore not applied, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater create layout params suited to
    // parent's type without adding the root yet. The addView below does the attaching.
    View root = inflater.inflate(R.layout.player_bottom_panel, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. bind runs after addView, so if a child is absent the exception is
    // thrown with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBottomPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each null lookup jumps past the return to the error path, and reaching the return means all
    // thirteen children were found. Lookups run in field order, so only the first absent id is
    // reported. If ivToggle and tvArtist are both absent, id still holds R.id.ivToggle at the
    // break, and only that name appears.
    missingId: {
      id = R.id.ivToggle;
      // findChildViewById searches the children of rootView, not rootView itself, so a root that
      // is not a ViewGroup makes this first lookup fail. The generic result is cast at this
      // assignment, so a view with this id but of another class throws ClassCastException instead
      // of taking the null path.
      Img ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.acibPrevious;
      Img acibPrevious = ViewBindings.findChildViewById(rootView, id);
      if (acibPrevious == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      Txt tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.acibNext;
      Img acibNext = ViewBindings.findChildViewById(rootView, id);
      if (acibNext == null) {
        break missingId;
      }

      id = R.id.acibTypeQueue;
      Img acibTypeQueue = ViewBindings.findChildViewById(rootView, id);
      if (acibTypeQueue == null) {
        break missingId;
      }

      id = R.id.tvTypeQueue;
      Txt tvTypeQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeQueue == null) {
        break missingId;
      }

      id = R.id.acibTypeAlbum;
      Img acibTypeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (acibTypeAlbum == null) {
        break missingId;
      }

      id = R.id.tvTypeAlbum;
      Txt tvTypeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAlbum == null) {
        break missingId;
      }

      id = R.id.acibTypeArtist;
      Img acibTypeArtist = ViewBindings.findChildViewById(rootView, id);
      if (acibTypeArtist == null) {
        break missingId;
      }

      id = R.id.tvTypeArtist;
      Txt tvTypeArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeArtist == null) {
        break missingId;
      }

      id = R.id.carouselLibrary;
      CarouselView carouselLibrary = ViewBindings.findChildViewById(rootView, id);
      if (carouselLibrary == null) {
        break missingId;
      }

      id = R.id.rvSongs;
      RecyclerView rvSongs = ViewBindings.findChildViewById(rootView, id);
      if (rvSongs == null) {
        break missingId;
      }

      id = R.id.fastscroll;
      FastScroller fastscroll = ViewBindings.findChildViewById(rootView, id);
      if (fastscroll == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Any other root throws ClassCastException here
      // even when all children were found.
      return new PlayerBottomPanelBinding((ConstraintLayout) rootView, ivToggle, acibPrevious,
          tvArtist, acibNext, acibTypeQueue, tvTypeQueue, acibTypeAlbum, tvTypeAlbum,
          acibTypeArtist, tvTypeArtist, carouselLibrary, rvSongs, fastscroll);
    }
    // getResourceName turns the id that broke the block into its full package:type/entry form, so
    // ivToggle is reported ending in id/ivToggle. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names one id only, so once that view is supplied the next call may report the
    // next absent view in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
