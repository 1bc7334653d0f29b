/*
 * Connects the views of R.layout.settings to typed fields for the settings panel. inflate reads
 * the layout and passes its root to bind. bind finds the list and the toolbar by id and wraps the
 * toolbar in its own LayTitleBinding. getRoot returns the same root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;

/**
 * Binding for R.layout.settings: the Settings panel (FragSettings): title bar and the list of
 * settings.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LayTitleBinding toolbar;

  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList,
      @NonNull LayTitleBinding toolbar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own root. When
    // attachToParent is true it is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its inner views are reached through a nested
      // binding.
      LayTitleBinding binding_toolbar = LayTitleBinding.bind(toolbar);

      // rootView must be the layout's ConstraintLayout root; any other view type fails this cast.
      return new SettingsBinding((ConstraintLayout) rootView, rvList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
