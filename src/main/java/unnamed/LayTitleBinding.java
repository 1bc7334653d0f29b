/*
 * Binds the shared title bar so screens reach its back button and title text through two final
 * fields. inflate creates a new bar, while bind wraps one already present inside a parent layout;
 * both paths resolve btnBack and tvTitle once.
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
 * Binding for R.layout.lay_title: the title bar at the top of the screens (back button and title),
 * included as toolbar, layTitle or header.
 */
public final class LayTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Img btnBack;

  @NonNull
  public final Txt tvTitle;

  public LayTitleBinding(@NonNull ConstraintLayout rootView, @NonNull Img btnBack,
      @NonNull Txt tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params here; the bar is attached by hand when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // btnBack is checked first, so when both children are missing the exception names btnBack; the
    // constructor runs only when both are found.
    missingId: {
      id = R.id.btnBack;
      Img btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root of the title bar must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LayTitleBinding((ConstraintLayout) rootView, btnBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
