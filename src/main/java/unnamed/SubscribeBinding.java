package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Btn;
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.subscribe: the Subscription screen: monthly and yearly plans, message and
 * progress.
 */
public final class SubscribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Btn btnTelegram;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Btn sbOk;

  @NonNull
  public final Btn sbSubsMonthly;

  @NonNull
  public final Btn sbSubsYearly;

  @NonNull
  public final LayTitleBinding toolbar;

  @NonNull
  public final Txt tvMessage;

  public SubscribeBinding(@NonNull ConstraintLayout rootView, @NonNull Btn btnTelegram,
      @NonNull ConstraintLayout clContent, @NonNull ProgressBar pbLoading, @NonNull Btn sbOk,
      @NonNull Btn sbSubsMonthly, @NonNull Btn sbSubsYearly, @NonNull LayTitleBinding toolbar,
      @NonNull Txt tvMessage) {
    this.rootView = rootView;
    this.btnTelegram = btnTelegram;
    this.clContent = clContent;
    this.pbLoading = pbLoading;
    this.sbOk = sbOk;
    this.sbSubsMonthly = sbSubsMonthly;
    this.sbSubsYearly = sbSubsYearly;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnTelegram;
      Btn btnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.sbOk;
      Btn sbOk = ViewBindings.findChildViewById(rootView, id);
      if (sbOk == null) {
        break missingId;
      }

      id = R.id.sbSubsMonthly;
      Btn sbSubsMonthly = ViewBindings.findChildViewById(rootView, id);
      if (sbSubsMonthly == null) {
        break missingId;
      }

      id = R.id.sbSubsYearly;
      Btn sbSubsYearly = ViewBindings.findChildViewById(rootView, id);
      if (sbSubsYearly == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayTitleBinding binding_toolbar = LayTitleBinding.bind(toolbar);

      id = R.id.tvMessage;
      Txt tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new SubscribeBinding((ConstraintLayout) rootView, btnTelegram, clContent, pbLoading,
          sbOk, sbSubsMonthly, sbSubsYearly, binding_toolbar, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
