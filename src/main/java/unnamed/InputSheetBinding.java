/*
 * Gives the input sheet's code typed access to its root LinearLayout, its title, its text field
 * and its negative and positive buttons. Both inflate overloads end in bind, which looks each view
 * up by id below the root. It either returns a binding holding all four views or throws, naming
 * the first id not found. The one-argument overload inflates without a parent and attaches
 * nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Btn;
import siva.app.music7pro.ui.views.EdTxt;
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.input_sheet: the bottom sheet with a title, a text field and two buttons
 * (SheetInput).
 */
public final class InputSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Btn btnNegative;

  @NonNull
  public final Btn btnPositive;

  @NonNull
  public final EdTxt etInput;

  @NonNull
  public final Txt tvTitle;

  public InputSheetBinding(@NonNull LinearLayout rootView, @NonNull Btn btnNegative,
      @NonNull Btn btnPositive, @NonNull EdTxt etInput, @NonNull Txt tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.etInput = etInput;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the inflater returns it rather than the parent. It
    // is then added by hand when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.input_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnNegative;
      // Lookups run in the order btnNegative, btnPositive, etInput, tvTitle, so when several views
      // are absent the exception names the earliest one in this order.
      Btn btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Btn btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.etInput;
      EdTxt etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new InputSheetBinding((LinearLayout) rootView, btnNegative, btnPositive, etInput,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
