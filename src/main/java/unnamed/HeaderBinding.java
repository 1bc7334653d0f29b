/*
 * Holds typed references to the header layout's root and its three named views, found once when
 * the layout is inflated or bound. inflate always inflates without attaching and then adds the
 * root itself, so bind receives the layout's own root. bind looks the views up in a fixed order
 * and throws on the first one that is absent.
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
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.header, the top bar included by several player styles.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Img ivSM;

  @NonNull
  public final Txt tvTitle;

  @NonNull
  public final Img ivSearch;

  public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Img ivSM, @NonNull Txt tvTitle,
      @NonNull Img ivSearch) {
    this.rootView = rootView;
    this.ivSM = ivSM;
    this.tvTitle = tvTitle;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the inflater returns the new root rather than the parent.
    // Attaching by hand afterwards keeps that root for bind, and requires a non-null parent.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new HeaderBinding((ConstraintLayout) rootView, ivSM, tvTitle, ivSearch);
    }
    // The message carries the id's full resource name, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
