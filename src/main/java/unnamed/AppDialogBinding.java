/*
 * Typed access to the app_dialog layout, holding a title, a message and three buttons under a
 * ConstraintLayout root. inflate creates the view without attaching it and adds it to the parent
 * only on request. bind then resolves every child id and builds the binding, or throws with the
 * name of the first id that is absent.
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
 * Binding for R.layout.app_dialog: the app's alert dialog (AlertDialogBuilder): title, message and
 * up to three buttons.
 */
public final class AppDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Btn buttonOne;

  @NonNull
  public final Btn buttonThree;

  @NonNull
  public final Btn buttonTwo;

  @NonNull
  public final Txt messageText;

  @NonNull
  public final Txt titleText;

  public AppDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Btn buttonOne,
      @NonNull Btn buttonThree, @NonNull Btn buttonTwo, @NonNull Txt messageText,
      @NonNull Txt titleText) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonThree = buttonThree;
    this.buttonTwo = buttonTwo;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and does not attach it, so the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.app_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in field-name order (buttonOne, buttonThree, buttonTwo, messageText,
      // titleText), so if buttonTwo and titleText are both absent, buttonTwo is the one reported.
      id = R.id.buttonOne;
      Btn buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.buttonThree;
      Btn buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.buttonTwo;
      Btn buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.messageText;
      Txt messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      Txt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AppDialogBinding((ConstraintLayout) rootView, buttonOne, buttonThree, buttonTwo,
          messageText, titleText);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
