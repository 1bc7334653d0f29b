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
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.about: the About screen (siva.app.music7pro.app.activities.About).
 */
public final class AboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Btn btnChangelog;

  @NonNull
  public final Btn btnDonate;

  @NonNull
  public final Btn btnFeedback;

  @NonNull
  public final Btn btnIssues;

  @NonNull
  public final Btn btnShare;

  @NonNull
  public final Btn btnStore;

  @NonNull
  public final Btn btnTelegram;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Img ivAvatar;

  @NonNull
  public final LayTitleBinding toolbar;

  @NonNull
  public final Txt tvVersion;

  public AboutBinding(@NonNull ConstraintLayout rootView, @NonNull Btn btnChangelog,
      @NonNull Btn btnDonate, @NonNull Btn btnFeedback, @NonNull Btn btnIssues,
      @NonNull Btn btnShare, @NonNull Btn btnStore, @NonNull Btn btnTelegram,
      @NonNull ConstraintLayout clContent, @NonNull Img ivAvatar, @NonNull LayTitleBinding toolbar,
      @NonNull Txt tvVersion) {
    this.rootView = rootView;
    this.btnChangelog = btnChangelog;
    this.btnDonate = btnDonate;
    this.btnFeedback = btnFeedback;
    this.btnIssues = btnIssues;
    this.btnShare = btnShare;
    this.btnStore = btnStore;
    this.btnTelegram = btnTelegram;
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.toolbar = toolbar;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnChangelog;
      Btn btnChangelog = ViewBindings.findChildViewById(rootView, id);
      if (btnChangelog == null) {
        break missingId;
      }

      id = R.id.btnDonate;
      Btn btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      Btn btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnIssues;
      Btn btnIssues = ViewBindings.findChildViewById(rootView, id);
      if (btnIssues == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Btn btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnStore;
      Btn btnStore = ViewBindings.findChildViewById(rootView, id);
      if (btnStore == null) {
        break missingId;
      }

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

      id = R.id.ivAvatar;
      Img ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayTitleBinding binding_toolbar = LayTitleBinding.bind(toolbar);

      id = R.id.tvVersion;
      Txt tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new AboutBinding((ConstraintLayout) rootView, btnChangelog, btnDonate, btnFeedback,
          btnIssues, btnShare, btnStore, btnTelegram, clContent, ivAvatar, binding_toolbar,
          tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
