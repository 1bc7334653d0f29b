/*
 * Holds the views of the no-media layout as typed fields, so callers need not look them up by id.
 * inflate builds the layout and passes its root to bind. bind finds the four child views in turn
 * and, when all are present, wraps them with the root in a new binding. A missing view ends the
 * lookup with a NullPointerException that names its resource.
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
import siva.app.music7pro.ui.views.Btn;

/**
 * Binding for R.layout.no_media_found: the screen shown when no music is found (NoMediaFound).
 */
public final class NoMediaFoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Btn exitButton;

  @NonNull
  public final Btn permissionButton;

  @NonNull
  public final Btn unavailableButton;

  /**
   * Takes views that have already been found; bind is the path that checks they exist before
   * calling this.
   */
  public NoMediaFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Btn exitButton, @NonNull Btn permissionButton,
      @NonNull Btn unavailableButton) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.exitButton = exitButton;
    this.permissionButton = permissionButton;
    this.unavailableButton = unavailableButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoMediaFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoMediaFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root to the parent afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.no_media_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoMediaFoundBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.exitButton;
      Btn exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.permissionButton;
      Btn permissionButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.unavailableButton;
      Btn unavailableButton = ViewBindings.findChildViewById(rootView, id);
      if (unavailableButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the layout's top element must be a
      // ConstraintLayout for this cast to hold.
      return new NoMediaFoundBinding((ConstraintLayout) rootView, clContent, exitButton,
          permissionButton, unavailableButton);
    }
    // getResourceName gives the full entry name rather than the bare integer, so a missing
    // exitButton is reported by its name, ending in id/exitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
