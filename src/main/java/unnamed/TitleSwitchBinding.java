/*
 * Binds the view_title_switch layout to typed references. inflate builds the hierarchy and passes
 * its root to bind, which looks up the Swt and Txt children by id and builds the holder. A lookup
 * failure stops at the first missing id and throws a NullPointerException that names it.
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
import siva.app.music7pro.ui.views.Swt;
import siva.app.music7pro.ui.views.Txt;

public final class TitleSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Swt sSwitch;

  @NonNull
  public final Txt tvSwitchTitle;

  public TitleSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull Swt sSwitch,
      @NonNull Txt tvSwitchTitle) {
    this.rootView = rootView;
    this.sSwitch = sSwitch;
    this.tvSwitchTitle = tvSwitchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is the view bind needs. The parent still supplies layout parameters. When
    // attachToParent is true the parent must be non-null, because it is dereferenced on the next
    // lines.
    View root = inflater.inflate(R.layout.view_title_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id tried last, so breaking out of this block reports the first view not
    // found, in lookup order.
    missingId: {
      id = R.id.sSwitch;
      Swt sSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sSwitch == null) {
        break missingId;
      }

      id = R.id.tvSwitchTitle;
      Txt tvSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TitleSwitchBinding((ConstraintLayout) rootView, sSwitch, tvSwitchTitle);
    }
    // getResourceName turns the integer id into its full package:type/entry name, which gives a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
