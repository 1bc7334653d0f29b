package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Btn;

/**
 * Binding for R.layout.activity_donate: the Donate screen; each featured card stands for one of the
 * donation buttons.
 */
public final class ActivityDonateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Btn btnBurger;

  @NonNull
  public final Btn btnChair;

  @NonNull
  public final Btn btnCoffee;

  @NonNull
  public final Btn btnKeyboard;

  @NonNull
  public final Btn btnMouse;

  @NonNull
  public final Btn btnPizza;

  @NonNull
  public final Btn btnTable;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final MaterialCardView featuredBurger;

  @NonNull
  public final MaterialCardView featuredCoffee;

  @NonNull
  public final MaterialCardView featuredPizza;

  @NonNull
  public final LayTitleBinding toolbar;

  public ActivityDonateBinding(@NonNull ConstraintLayout rootView, @NonNull Btn btnBurger,
      @NonNull Btn btnChair, @NonNull Btn btnCoffee, @NonNull Btn btnKeyboard,
      @NonNull Btn btnMouse, @NonNull Btn btnPizza, @NonNull Btn btnTable,
      @NonNull ConstraintLayout clContent, @NonNull MaterialCardView featuredBurger,
      @NonNull MaterialCardView featuredCoffee, @NonNull MaterialCardView featuredPizza,
      @NonNull LayTitleBinding toolbar) {
    this.rootView = rootView;
    this.btnBurger = btnBurger;
    this.btnChair = btnChair;
    this.btnCoffee = btnCoffee;
    this.btnKeyboard = btnKeyboard;
    this.btnMouse = btnMouse;
    this.btnPizza = btnPizza;
    this.btnTable = btnTable;
    this.clContent = clContent;
    this.featuredBurger = featuredBurger;
    this.featuredCoffee = featuredCoffee;
    this.featuredPizza = featuredPizza;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnBurger;
      Btn btnBurger = ViewBindings.findChildViewById(rootView, id);
      if (btnBurger == null) {
        break missingId;
      }

      id = R.id.btnChair;
      Btn btnChair = ViewBindings.findChildViewById(rootView, id);
      if (btnChair == null) {
        break missingId;
      }

      id = R.id.btnCoffee;
      Btn btnCoffee = ViewBindings.findChildViewById(rootView, id);
      if (btnCoffee == null) {
        break missingId;
      }

      id = R.id.btnKeyboard;
      Btn btnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btnMouse;
      Btn btnMouse = ViewBindings.findChildViewById(rootView, id);
      if (btnMouse == null) {
        break missingId;
      }

      id = R.id.btnPizza;
      Btn btnPizza = ViewBindings.findChildViewById(rootView, id);
      if (btnPizza == null) {
        break missingId;
      }

      id = R.id.btnTable;
      Btn btnTable = ViewBindings.findChildViewById(rootView, id);
      if (btnTable == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.featuredBurger;
      MaterialCardView featuredBurger = ViewBindings.findChildViewById(rootView, id);
      if (featuredBurger == null) {
        break missingId;
      }

      id = R.id.featuredCoffee;
      MaterialCardView featuredCoffee = ViewBindings.findChildViewById(rootView, id);
      if (featuredCoffee == null) {
        break missingId;
      }

      id = R.id.featuredPizza;
      MaterialCardView featuredPizza = ViewBindings.findChildViewById(rootView, id);
      if (featuredPizza == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayTitleBinding binding_toolbar = LayTitleBinding.bind(toolbar);

      return new ActivityDonateBinding((ConstraintLayout) rootView, btnBurger, btnChair, btnCoffee,
          btnKeyboard, btnMouse, btnPizza, btnTable, clContent, featuredBurger, featuredCoffee,
          featuredPizza, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
