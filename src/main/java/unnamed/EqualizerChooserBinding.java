/*
 * Wraps an inflated equalizer_chooser layout so callers reach its close button, list, title and
 * description views through fields instead of lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each child by id and either returns a binding
 * holding all four views or throws. The constructor only stores what it is given, so building a
 * binding directly skips those checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Btn;
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.equalizer_chooser: the dialog that chooses between the built-in and the
 * device equalizer (EqualizerChooserCallback).
 */
public final class EqualizerChooserBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind casts the view it receives to ConstraintLayout, so the
   * layout's root must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Btn closeButton;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Txt title;

  @NonNull
  public final Txt tvDesc;

  public EqualizerChooserBinding(@NonNull ConstraintLayout rootView, @NonNull Btn closeButton,
      @NonNull ListView listView, @NonNull Txt title, @NonNull Txt tvDesc) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.listView = listView;
    this.title = title;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EqualizerChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added by hand, so a non-null parent still
   * supplies its layout params. Passing attachToParent true needs a non-null parent.
   */
  @NonNull
  public static EqualizerChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.equalizer_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EqualizerChooserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.closeButton;
      Btn closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title;
      Txt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      Txt tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new EqualizerChooserBinding((ConstraintLayout) rootView, closeButton, listView, title,
          tvDesc);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
