/*
 * Builds an immutable set of typed references to one panel layout's views, either by inflating the
 * layout and binding its root or by binding a root the caller already has. bind looks up each
 * child by id in a fixed order and returns only when every one is present. Otherwise it throws,
 * naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

/**
 * Binding for R.layout.player_bottom_panel2, the sliding panel with the tabs in its strip.
 */
public final class PlayerBottomPanelBinding2 implements ViewBinding {
  /**
   * Same object getRoot returns; bind casts the root to ConstraintLayout to fill it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Img ivToggle;

  @NonNull
  public final Img acibTypeQueue;

  /**
   * Typed as the platform TextView, so a view of any TextView subclass with this id satisfies the
   * lookup.
   */
  @NonNull
  public final TextView tvTypeQueue;

  @NonNull
  public final Img acibTypeAlbum;

  @NonNull
  public final TextView tvTypeAlbum;

  @NonNull
  public final Img acibTypeArtist;

  @NonNull
  public final TextView tvTypeArtist;

  @NonNull
  public final RecyclerView rvSongs;

  @NonNull
  public final FastScroller fastscroll;

  /**
   * Assigns the views without checking them; bind is the path that guarantees none is null.
   */
  public PlayerBottomPanelBinding2(@NonNull ConstraintLayout rootView, @NonNull Img ivToggle,
      @NonNull Img acibTypeQueue, @NonNull TextView tvTypeQueue, @NonNull Img acibTypeAlbum,
      @NonNull TextView tvTypeAlbum, @NonNull Img acibTypeArtist, @NonNull TextView tvTypeArtist,
      @NonNull RecyclerView rvSongs, @NonNull FastScroller fastscroll) {
    this.rootView = rootView;
    this.ivToggle = ivToggle;
    this.acibTypeQueue = acibTypeQueue;
    this.tvTypeQueue = tvTypeQueue;
    this.acibTypeAlbum = acibTypeAlbum;
    this.tvTypeAlbum = tvTypeAlbum;
    this.acibTypeArtist = acibTypeArtist;
    this.tvTypeArtist = tvTypeArtist;
    this.rvSongs = rvSongs;
    this.fastscroll = fastscroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBottomPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBottomPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params matching parent's
    // type. Attachment is left to the addView below.
    View root = inflater.inflate(R.layout.player_bottom_panel2, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException. The root is attached before bind runs, so it stays attached if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBottomPanelBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any step skips the return and leaves id holding that step's id. With nine
    // lookups, reaching the return means all nine views exist. If tvTypeAlbum and rvSongs are both
    // absent, the break happens at tvTypeAlbum and only it is reported.
    missingId: {
      id = R.id.ivToggle;
      // The search covers rootView's children and their subtrees but not rootView itself. The
      // generic result is cast at this assignment, so a wrong view class fails with
      // ClassCastException, not with the missing-view message.
      Img ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.acibTypeQueue;
      Img acibTypeQueue = ViewBindings.findChildViewById(rootView, id);
      if (acibTypeQueue == null) {
        break missingId;
      }

      id = R.id.tvTypeQueue;
      TextView tvTypeQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeQueue == null) {
        break missingId;
      }

      id = R.id.acibTypeAlbum;
      Img acibTypeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (acibTypeAlbum == null) {
        break missingId;
      }

      id = R.id.tvTypeAlbum;
      TextView tvTypeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAlbum == null) {
        break missingId;
      }

      id = R.id.acibTypeArtist;
      Img acibTypeArtist = ViewBindings.findChildViewById(rootView, id);
      if (acibTypeArtist == null) {
        break missingId;
      }

      id = R.id.tvTypeArtist;
      TextView tvTypeArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeArtist == null) {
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

      // Casting rootView requires the inflated root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown after all lookups succeed.
      return new PlayerBottomPanelBinding2((ConstraintLayout) rootView, ivToggle, acibTypeQueue,
          tvTypeQueue, acibTypeAlbum, tvTypeAlbum, acibTypeArtist, tvTypeArtist, rvSongs,
          fastscroll);
    }
    // Converts the numeric id into its package:type/entry resource name for the message. An id
    // unknown to these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
