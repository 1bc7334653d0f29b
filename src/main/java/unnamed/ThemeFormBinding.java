/*
 * Binds the theme form layout: two text fields, two TextInputLayouts on which the form shows its
 * errors, a send button and the header's own binding. inflate() hands the built root to bind(),
 * which finds each child by id in order and builds the binding only when all of them are present.
 * ThemeEditorFragment reads the fields, sets errors on the input layouts and wires the header's
 * back button and title.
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

import com.google.android.material.textfield.TextInputLayout;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Btn;
import siva.app.music7pro.ui.views.EdTxt;

/**
 * Binding for R.layout.theme_form: the "make your own theme" form (MakeYourOwnThemeFragment).
 */
public final class ThemeFormBinding implements ViewBinding {
  /**
   * The layout's root; bind() casts the given view to ConstraintLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EdTxt etMessage;

  @NonNull
  public final EdTxt etName;

  /**
   * The header's own binding, through which the fragment reaches btnBack and tvTitle.
   */
  @NonNull
  public final LayTitleBinding header;

  /**
   * Error text for an empty message is set here by the fragment, and cleared with null once the
   * message is filled in.
   */
  @NonNull
  public final TextInputLayout messageInputLayout;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final Btn sendButton;

  public ThemeFormBinding(@NonNull ConstraintLayout rootView, @NonNull EdTxt etMessage,
      @NonNull EdTxt etName, @NonNull LayTitleBinding header,
      @NonNull TextInputLayout messageInputLayout, @NonNull TextInputLayout nameInputLayout,
      @NonNull Btn sendButton) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.etName = etName;
    this.header = header;
    this.messageInputLayout = messageInputLayout;
    this.nameInputLayout = nameInputLayout;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the root is added
    // with addView when asked.
    View root = inflater.inflate(R.layout.theme_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed, and the
    // throw below names that view.
    missingId: {
      id = R.id.etMessage;
      EdTxt etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etName;
      EdTxt etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as its root is found, before the later lookups; its children
      // are found by LayTitleBinding.bind().
      LayTitleBinding binding_header = LayTitleBinding.bind(header);

      id = R.id.messageInputLayout;
      TextInputLayout messageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageInputLayout == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Btn sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new ThemeFormBinding((ConstraintLayout) rootView, etMessage, etName, binding_header,
          messageInputLayout, nameInputLayout, sendButton);
    }
    // getResourceName turns the numeric id into a name such as package:id/sendButton for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
