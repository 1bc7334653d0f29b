package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.slide_menu: the content of the slide-up menu: logo, mode switch, home, rate,
 * subscription and the grid of options; the root is also exposed as container.
 */
public final class SlideMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Img iconChangeMode;

  @NonNull
  public final Img logo;

  @NonNull
  public final LinearLayout rowHome;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final Txt tvChangeMode;

  @NonNull
  public final Txt tvHome;

  @NonNull
  public final Txt tvRate;

  @NonNull
  public final Txt tvSubscription;

  public SlideMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull Img iconChangeMode, @NonNull Img logo, @NonNull LinearLayout rowHome,
      @NonNull RecyclerView rvOptions, @NonNull Txt tvChangeMode, @NonNull Txt tvHome,
      @NonNull Txt tvRate, @NonNull Txt tvSubscription) {
    this.rootView = rootView;
    this.container = container;
    this.iconChangeMode = iconChangeMode;
    this.logo = logo;
    this.rowHome = rowHome;
    this.rvOptions = rvOptions;
    this.tvChangeMode = tvChangeMode;
    this.tvHome = tvHome;
    this.tvRate = tvRate;
    this.tvSubscription = tvSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slide_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iconChangeMode;
      Img iconChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (iconChangeMode == null) {
        break missingId;
      }

      id = R.id.logo;
      Img logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rowHome;
      LinearLayout rowHome = ViewBindings.findChildViewById(rootView, id);
      if (rowHome == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tvChangeMode;
      Txt tvChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMode == null) {
        break missingId;
      }

      id = R.id.tvHome;
      Txt tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvRate;
      Txt tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvSubscription;
      Txt tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new SlideMenuBinding((ConstraintLayout) rootView, container, iconChangeMode, logo,
          rowHome, rvOptions, tvChangeMode, tvHome, tvRate, tvSubscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
