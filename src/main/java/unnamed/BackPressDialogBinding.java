/*
 * Gives typed access to the back-press dialog's four buttons and its remember-choice checkbox.
 * Callers either inflate the layout through inflate, which then delegates to bind, or pass an
 * existing view to bind. bind looks up each child by id and builds the holder only when all five
 * are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Btn;

/**
 * Binding for R.layout.back_press_dialog: the dialog shown on back from the player
 * (MainPresenter.showExitDialog).
 */
public final class BackPressDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Btn cancelButton;

  @NonNull
  public final Btn donateButton;

  @NonNull
  public final Btn minimizeButton;

  @NonNull
  public final Btn quitButton;

  @NonNull
  public final CheckBox rememberChoice;

  /**
   * Stores the views as given; bind is the path that checks each one exists in the layout.
   */
  public BackPressDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Btn cancelButton,
      @NonNull Btn donateButton, @NonNull Btn minimizeButton, @NonNull Btn quitButton,
      @NonNull CheckBox rememberChoice) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.donateButton = donateButton;
    this.minimizeButton = minimizeButton;
    this.quitButton = quitButton;
    this.rememberChoice = rememberChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackPressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackPressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only takes layout params from parent; attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.back_press_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackPressDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Btn cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.donateButton;
      Btn donateButton = ViewBindings.findChildViewById(rootView, id);
      if (donateButton == null) {
        break missingId;
      }

      id = R.id.minimizeButton;
      Btn minimizeButton = ViewBindings.findChildViewById(rootView, id);
      if (minimizeButton == null) {
        break missingId;
      }

      id = R.id.quitButton;
      Btn quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      id = R.id.rememberChoice;
      CheckBox rememberChoice = ViewBindings.findChildViewById(rootView, id);
      if (rememberChoice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BackPressDialogBinding((ConstraintLayout) rootView, cancelButton, donateButton,
          minimizeButton, quitButton, rememberChoice);
    }
    // Reached only through a break, with id holding the lookup that failed, e.g. R.id.donateButton
    // when the cancel button was found but the donate button was not; getResourceName turns it
    // into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
