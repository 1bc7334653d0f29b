/*
 * Binds the test layout, whose only bound view is its ConstraintLayout root; inflate() builds the
 * layout and bind() wraps the root without looking up any children.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import siva.app.music7pro.R;

/**
 * Binding for R.layout.test: the empty debug screen (Test).
 */
public final class TestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public TestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the binding's one check: a null root throws
    // NullPointerException with the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new TestBinding((ConstraintLayout) rootView);
  }
}
