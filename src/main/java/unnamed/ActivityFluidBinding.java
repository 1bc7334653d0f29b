/*
 * Binds the fluid screen's layout by looking up its required child views by id and wrapping the
 * root and the GL surface view in one object. Both inflate forms end in bind, which throws a
 * NullPointerException naming the first id it cannot find.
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

import com.magicfluids.MyGLSurfaceView;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

public final class ActivityFluidBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyGLSurfaceView surfaceView;

  public ActivityFluidBinding(@NonNull ConstraintLayout rootView, @NonNull Img ivLogo,
      @NonNull MyGLSurfaceView surfaceView) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFluidBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so breaking out of the labeled block leaves id
    // holding the view that was missing, and the message names that view.
    missingId: {
      id = R.id.ivLogo;
      Img ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.surface_view;
      MyGLSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityFluidBinding((ConstraintLayout) rootView, ivLogo, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityFluidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFluidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps root as the inflated layout,
    // not the parent that inflate returns when attaching. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_fluid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
