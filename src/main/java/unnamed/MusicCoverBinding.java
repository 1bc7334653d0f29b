/*
 * Binds the music_cover layout to typed fields. inflate creates the root detached and adds it to
 * the parent only when asked, then hands it to bind. bind looks up the cover image by id and
 * throws with that id's resource name when the view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

/**
 * Binding for R.layout.music_cover, a page of the retro player song pager.
 */
public final class MusicCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Img ivCover;

  public MusicCoverBinding(@NonNull ConstraintLayout rootView, @NonNull Img ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached because attaching during inflate would return the parent,
    // not the layout's root. The root is added by hand so that bind always receives the root.
    View root = inflater.inflate(R.layout.music_cover, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCover;
      Img ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new MusicCoverBinding((ConstraintLayout) rootView, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
