/*
 * Binds the dialog_message layout. inflate builds the view tree and can attach it to a parent,
 * then hands the root to bind. bind finds the OK button and the message text by id and wraps them,
 * together with the root cast to ConstraintLayout, in one binding whose fields callers then use.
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
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.dialog_message: a message with an OK button, shown full screen (Donate).
 */
public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Btn btnOk;

  @NonNull
  public final Txt tvMessage;

  public DialogMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Btn btnOk,
      @NonNull Txt tvMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the returned binding's
    // root is the layout itself rather than the parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnOk;
      Btn btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      Txt tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogMessageBinding((ConstraintLayout) rootView, btnOk, tvMessage);
    }
    // id still holds the last id tried, so the message names the view that was not found, e.g.
    // tvMessage when only btnOk was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
