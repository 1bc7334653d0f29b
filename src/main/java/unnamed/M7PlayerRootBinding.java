/*
 * Binds the m7_player_root layout, which exposes only its root, a ConstraintLayout, and no child
 * views. The inflate methods build it from R.layout.m7_player_root. bind only casts the root, so
 * it has no error path for missing views.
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
 * Binding for R.layout.m7_player_root, shown by M7Player until the library is loaded.
 */
public final class M7PlayerRootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds only the root, and no children are looked up.
   */
  public M7PlayerRootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M7PlayerRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M7PlayerRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView below, never by the inflater.
    View root = inflater.inflate(R.layout.m7_player_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M7PlayerRootBinding bind(@NonNull View rootView) {
    // bind never throws for a missing view. It fails only if the root is not a ConstraintLayout.
    return new M7PlayerRootBinding((ConstraintLayout) rootView);
  }
}
