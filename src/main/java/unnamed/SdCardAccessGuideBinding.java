/*
 * Wraps the inflated SD-card access guide and exposes its content container, grant button and
 * toolbar as typed fields. Both inflate methods inflate R.layout.sd_card_access_guide and pass the
 * root to bind. bind looks up the views by id in a fixed order, wraps the toolbar in its own
 * binding and throws a NullPointerException naming the first missing id.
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
 * Binding for R.layout.sd_card_access_guide: the guide that asks for access to the SD card
 * (SdCardAccessGuide).
 */
public final class SdCardAccessGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Btn grantButton;

  /**
   * Holds the toolbar's binding, not the view itself.
   */
  @NonNull
  public final LayTitleBinding toolbar;

  public SdCardAccessGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Btn grantButton,
      @NonNull LayTitleBinding toolbar) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.grantButton = grantButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdCardAccessGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so that parent can still supply its layout params, then added
   * by hand. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static SdCardAccessGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sd_card_access_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdCardAccessGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.grantButton;
      Btn grantButton = ViewBindings.findChildViewById(rootView, id);
      if (grantButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View first, so a missing toolbar is reported under its own id before
      // LayTitleBinding.bind sees it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayTitleBinding binding_toolbar = LayTitleBinding.bind(toolbar);

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new SdCardAccessGuideBinding((ConstraintLayout) rootView, clContent, grantButton,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
