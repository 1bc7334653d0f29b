/*
 * Binds the log layout to its root, a title and a log text of type Txt, and a close and a send
 * button of type Btn. The inflate methods create the tree from R.layout.log and pass it to bind.
 * bind looks up closeButton, logTextView, sendButton and titleView in that order. It returns a
 * binding only when all four exist, with the root cast to ConstraintLayout. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
 * Binding for R.layout.log: the crash and exception screens (CrashView, ExceptionView): title, log
 * text, close and send.
 */
public final class LogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Btn closeButton;

  @NonNull
  public final Txt logTextView;

  @NonNull
  public final Btn sendButton;

  @NonNull
  public final Txt titleView;

  /**
   * Takes views already found, without checks. bind supplies them after checking each one.
   */
  public LogBinding(@NonNull ConstraintLayout rootView, @NonNull Btn closeButton,
      @NonNull Txt logTextView, @NonNull Btn sendButton, @NonNull Txt titleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.logTextView = logTextView;
    this.sendButton = sendButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The returned root must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater. This keeps attaching to the single addView
    // below.
    View root = inflater.inflate(R.layout.log, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On a break, id still holds the id of the view that was not found.
    missingId: {
      id = R.id.closeButton;
      Btn closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.logTextView;
      Txt logTextView = ViewBindings.findChildViewById(rootView, id);
      if (logTextView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Btn sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      Txt titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All four were found. The cast requires the layout's root to be a ConstraintLayout.
      return new LogBinding((ConstraintLayout) rootView, closeButton, logTextView, sendButton,
          titleView);
    }
    // For example, if sendButton is absent, closeButton and logTextView pass, and the message
    // carries the resource name of R.id.sendButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
