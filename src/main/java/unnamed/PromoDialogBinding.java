/*
 * Wraps the promo dialog's inflated view tree and hands out its four buttons as typed fields. A
 * caller gets one either from inflate, which builds the view tree and then binds it, or from bind
 * on a view that already exists. Both paths end in bind. It looks up each button by id and throws
 * a NullPointerException naming the first id it cannot find.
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

/**
 * Binding for R.layout.promo_dialog: the dialog that asks to rate, donate or share the app
 * (PromoDialog).
 */
public final class PromoDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Btn close;

  @NonNull
  public final Btn donate;

  @NonNull
  public final Btn promote;

  @NonNull
  public final Btn rate;

  /**
   * bind calls this with the views it found. The fields are final, so a binding keeps the same
   * views for its whole life.
   */
  public PromoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Btn close,
      @NonNull Btn donate, @NonNull Btn promote, @NonNull Btn rate) {
    this.rootView = rootView;
    this.close = close;
    this.donate = donate;
    this.promote = promote;
    this.rate = rate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToRoot false so that parent still supplies its layout params,
   * and is added by hand afterwards. When attachToParent is true, parent must not be null or
   * addView throws.
   */
  @NonNull
  public static PromoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.close;
      Btn close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.donate;
      Btn donate = ViewBindings.findChildViewById(rootView, id);
      if (donate == null) {
        break missingId;
      }

      id = R.id.promote;
      Btn promote = ViewBindings.findChildViewById(rootView, id);
      if (promote == null) {
        break missingId;
      }

      id = R.id.rate;
      Btn rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a ConstraintLayout; any other root makes it
      // throw ClassCastException.
      return new PromoDialogBinding((ConstraintLayout) rootView, close, donate, promote, rate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
