/*
 * Binds the three-button sheet layout: a title card with a title and a description, and three
 * buttons named top, middle and bottom. inflate() hands the built root to bind(). bind() finds
 * each child by id in order and builds the binding only when all six are present; otherwise it
 * throws a NullPointerException naming the first missing id.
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

import com.google.android.material.card.MaterialCardView;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Btn;
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.three_button_sheet: the bottom sheet with a title card and up to three
 * buttons (Sheet3Buttons).
 */
public final class ThreeButtonSheetBinding implements ViewBinding {
  /**
   * The layout's root, also returned by getRoot(); bind() casts the view it is given to
   * LinearLayout, so the root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Btn btnBottom;

  @NonNull
  public final Btn btnMiddle;

  @NonNull
  public final Btn btnTop;

  /**
   * The card is bound separately from its texts, so the card as a whole can be reached apart from
   * tvTitle and tvDesc.
   */
  @NonNull
  public final MaterialCardView cvTitle;

  @NonNull
  public final Txt tvDesc;

  @NonNull
  public final Txt tvTitle;

  public ThreeButtonSheetBinding(@NonNull LinearLayout rootView, @NonNull Btn btnBottom,
      @NonNull Btn btnMiddle, @NonNull Btn btnTop, @NonNull MaterialCardView cvTitle,
      @NonNull Txt tvDesc, @NonNull Txt tvTitle) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnMiddle = btnMiddle;
    this.btnTop = btnTop;
    this.cvTitle = cvTitle;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeButtonSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeButtonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the root is added
    // with addView when attachToParent is true.
    View root = inflater.inflate(R.layout.three_button_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeButtonSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; leaving
    // the block by a break is the only way to reach the throw below.
    missingId: {
      id = R.id.btnBottom;
      Btn btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btnMiddle;
      Btn btnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (btnMiddle == null) {
        break missingId;
      }

      id = R.id.btnTop;
      Btn btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.cvTitle;
      MaterialCardView cvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      Txt tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // error.
      return new ThreeButtonSheetBinding((LinearLayout) rootView, btnBottom, btnMiddle, btnTop,
          cvTitle, tvDesc, tvTitle);
    }
    // getResourceName gives a full name such as package:id/btnTop, so the message names the view
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
