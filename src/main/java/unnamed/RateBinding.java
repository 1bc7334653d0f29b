/*
 * Wraps the inflated Rate screen and exposes its content container, review list, smiley rating,
 * submit button and toolbar as typed fields. Both inflate methods inflate R.layout.rate and pass
 * the root to bind. bind looks up each view by id in a fixed order, wraps the toolbar in its own
 * binding and throws a NullPointerException naming the first id that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hsalf.smileyrating.SmileyRating;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Btn;

/**
 * Binding for R.layout.rate: the Rate screen: smiley rating, submit button and the list of reviews.
 */
public final class RateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmileyRating smileyRating;

  @NonNull
  public final Btn submit;

  /**
   * This is a nested binding, not a view: the toolbar's own views are reached through it.
   */
  @NonNull
  public final LayTitleBinding toolbar;

  public RateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull RecyclerView recyclerView, @NonNull SmileyRating smileyRating, @NonNull Btn submit,
      @NonNull LayTitleBinding toolbar) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.recyclerView = recyclerView;
    this.smileyRating = smileyRating;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against and are not
   * applied.
   */
  @NonNull
  public static RateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that parent still gives the root its layout params, then adds it
   * by hand when asked. A true attachToParent with a null parent throws.
   */
  @NonNull
  public static RateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smileyRating;
      SmileyRating smileyRating = ViewBindings.findChildViewById(rootView, id);
      if (smileyRating == null) {
        break missingId;
      }

      id = R.id.submit;
      Btn submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View and only then handed to LayTitleBinding.bind, so
      // a missing toolbar is reported here under its own id.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayTitleBinding binding_toolbar = LayTitleBinding.bind(toolbar);

      // The cast needs the layout's root to be a ConstraintLayout.
      return new RateBinding((ConstraintLayout) rootView, clContent, recyclerView, smileyRating,
          submit, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
