/*
 * View binding for a bottom panel layout. bind looks up each required child by resource id below
 * the given root. The constructor stores the album, artist and queue icons and labels, the fast
 * scroller and the song list as fields. The root must itself be a ConstraintLayout, since it is
 * cast without a check. Any child that cannot be found stops the lookup and raises
 * NullPointerException naming the missing id.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

public final class PlayerBottomPanelBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Img acibTypeAlbum;

  @NonNull
  public final Img acibTypeArtist;

  @NonNull
  public final Img acibTypeQueue;

  @NonNull
  public final FastScroller fastscroll;

  @NonNull
  public final RecyclerView rvSongs;

  @NonNull
  public final TextView tvTypeAlbum;

  @NonNull
  public final TextView tvTypeArtist;

  @NonNull
  public final TextView tvTypeQueue;

  /**
   * Arguments are positional and several share a type, so their order must match the call in bind;
   * a swapped pair would still compile.
   */
  public PlayerBottomPanelBinding3(@NonNull ConstraintLayout rootView, @NonNull Img acibTypeAlbum,
      @NonNull Img acibTypeArtist, @NonNull Img acibTypeQueue, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clQueue, @NonNull FastScroller fastscroll, @NonNull Img ivToggle,
      @NonNull RecyclerView rvSongs, @NonNull TextView tvTypeAlbum,
      @NonNull TextView tvTypeArtist, @NonNull TextView tvTypeQueue) {
    this.rootView = rootView;
    this.acibTypeAlbum = acibTypeAlbum;
    this.acibTypeArtist = acibTypeArtist;
    this.acibTypeQueue = acibTypeQueue;
    this.fastscroll = fastscroll;
    this.rvSongs = rvSongs;
    this.tvTypeAlbum = tvTypeAlbum;
    this.tvTypeArtist = tvTypeArtist;
    this.tvTypeQueue = tvTypeQueue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBottomPanelBinding3 bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the view just searched, so
    // the code after the block can report exactly which id was missing. A successful run returns
    // from inside the block.
    missingId: {
      id = R.id.acibTypeAlbum;
      // findChildViewById searches the descendants of rootView's children, so a view may sit at
      // any depth below the root but is not matched on the root itself.
      Img acibTypeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (acibTypeAlbum == null) {
        break missingId;
      }

      id = R.id.acibTypeArtist;
      Img acibTypeArtist = ViewBindings.findChildViewById(rootView, id);
      if (acibTypeArtist == null) {
        break missingId;
      }

      id = R.id.acibTypeQueue;
      Img acibTypeQueue = ViewBindings.findChildViewById(rootView, id);
      if (acibTypeQueue == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout view = (ConstraintLayout) rootView;

      id = R.id.clQueue;
      ConstraintLayout clQueue = ViewBindings.findChildViewById(rootView, id);
      if (clQueue == null) {
        break missingId;
      }

      id = R.id.fastscroll;
      FastScroller fastscroll = ViewBindings.findChildViewById(rootView, id);
      if (fastscroll == null) {
        break missingId;
      }

      id = R.id.ivToggle;
      Img ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.rvSongs;
      RecyclerView rvSongs = ViewBindings.findChildViewById(rootView, id);
      if (rvSongs == null) {
        break missingId;
      }

      id = R.id.tvTypeAlbum;
      TextView tvTypeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAlbum == null) {
        break missingId;
      }

      id = R.id.tvTypeArtist;
      TextView tvTypeArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeArtist == null) {
        break missingId;
      }

      id = R.id.tvTypeQueue;
      TextView tvTypeQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeQueue == null) {
        break missingId;
      }

      // The same root view is passed both as the binding root and as rootLayout.
      return new PlayerBottomPanelBinding3((ConstraintLayout) rootView, acibTypeAlbum, acibTypeArtist,
          acibTypeQueue, view, clQueue, fastscroll, ivToggle, rvSongs, tvTypeAlbum, tvTypeArtist,
          tvTypeQueue);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
