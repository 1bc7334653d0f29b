/*
 * Binds the m7_player layout, which holds a GL surface of type MyGLSurfaceView, a SnowView, an
 * inner ConstraintLayout for content and two FrameLayouts, one for fragments and one for
 * visualization. The inflate methods build the tree from R.layout.m7_player and pass the root to
 * bind. bind finds the five children in a fixed order and builds the binding only when all are
 * present. If any is missing, it throws with the first missing id.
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

import com.magicfluids.MyGLSurfaceView;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.SnowView;

/**
 * Binding for R.layout.m7_player, the content of the main screen (M7Player).
 */
public final class M7PlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyGLSurfaceView clickableSurfaceView;

  @NonNull
  public final SnowView snowView;

  /**
   * A ConstraintLayout child of the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout flVisualization;

  /**
   * Stores the five children and the root as found, without checks. Bindings built from inflated
   * layout should come through bind.
   */
  public M7PlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyGLSurfaceView clickableSurfaceView, @NonNull SnowView snowView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout flVisualization) {
    this.rootView = rootView;
    this.clickableSurfaceView = clickableSurfaceView;
    this.snowView = snowView;
    this.clContent = clContent;
    this.fragmentContainer = fragmentContainer;
    this.flVisualization = flVisualization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M7PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M7PlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. attachToParent is handled by the addView below.
    View root = inflater.inflate(R.layout.m7_player, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M7PlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clickableSurfaceView;
      // The GL surface view is looked up as MyGLSurfaceView, so the view with this id must be of
      // that class.
      MyGLSurfaceView clickableSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (clickableSurfaceView == null) {
        break missingId;
      }

      id = R.id.snowView;
      SnowView snowView = ViewBindings.findChildViewById(rootView, id);
      if (snowView == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.flVisualization;
      FrameLayout flVisualization = ViewBindings.findChildViewById(rootView, id);
      if (flVisualization == null) {
        break missingId;
      }

      // All five lookups passed. The root must be a ConstraintLayout, as clContent is.
      return new M7PlayerBinding((ConstraintLayout) rootView, clickableSurfaceView, snowView,
          clContent, fragmentContainer, flVisualization);
    }
    // The order of lookups decides which id is reported when several are missing. For example, if
    // both snowView and flVisualization are gone, snowView is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
