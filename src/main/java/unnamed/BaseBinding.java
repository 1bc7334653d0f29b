/*
 * Holds the sheet frame's root and its single FrameLayout child. inflate creates the layout and
 * hands it to bind. bind finds the container by id and fails at once if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;

/**
 * Binding for R.layout.base_sheet, the frame of the ActionDialog bottom sheets.
 */
public final class BaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  public BaseBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the root even when a parent is given; the parent only supplies
    // layout params, and addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.base_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new BaseBinding((ConstraintLayout) rootView, contentContainer);
    }
    // With a single lookup, id can only be R.id.contentContainer here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
