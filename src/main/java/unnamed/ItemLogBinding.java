/*
 * Binds one row of a log list: a ConstraintLayout root holding a single text view, tvLog. inflate
 * creates the row, and bind finds tvLog by id. bind returns the binding, or throws a
 * NullPointerException naming the id when tvLog is absent.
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
 * Binding for R.layout.item_log: one row of the app log list (Logs).
 */
public final class ItemLogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Txt tvLog;

  public ItemLogBinding(@NonNull ConstraintLayout rootView, @NonNull Txt tvLog) {
    this.rootView = rootView;
    this.tvLog = tvLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the row's root. Attaching, when asked, is done by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tvLog;
      Txt tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      // With tvLog found, the root is cast to ConstraintLayout, which throws for any other root
      // type.
      return new ItemLogBinding((ConstraintLayout) rootView, tvLog);
    }
    // There is only one lookup, so id here is always R.id.tvLog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
