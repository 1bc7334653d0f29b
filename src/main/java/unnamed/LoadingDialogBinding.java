/*
 * Binds the loading_dialog layout to its root and two Txt views, one for the title and one for the
 * description. The inflate methods build the tree from R.layout.loading_dialog and hand the root
 * to bind. bind requires both views, looking up the description first and then the title. If one
 * is missing, bind throws with its resource name.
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
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.loading_dialog: the loading dialog (LoadingDialog): progress, title and
 * description.
 */
public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Txt tvLoadingDesc;

  @NonNull
  public final Txt tvLoadingTitle;

  /**
   * Holds views already found. bind is the checked way to get them.
   */
  public LoadingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Txt tvLoadingDesc,
      @NonNull Txt tvLoadingTitle) {
    this.rootView = rootView;
    this.tvLoadingDesc = tvLoadingDesc;
    this.tvLoadingTitle = tvLoadingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. Only the addView below attaches it.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tvLoadingDesc;
      Txt tvLoadingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDesc == null) {
        break missingId;
      }

      id = R.id.tvLoadingTitle;
      Txt tvLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTitle == null) {
        break missingId;
      }

      // Both views were found. The root must be a ConstraintLayout for this cast.
      return new LoadingDialogBinding((ConstraintLayout) rootView, tvLoadingDesc, tvLoadingTitle);
    }
    // id holds whichever of the two ids failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
