/*
 * Inflates or wraps the player-style grid cell and gives typed references to its thumbnail,
 * selection mark, name and premium label. Both inflate overloads end in bind, which looks up each
 * child by id once, so callers read the public final fields instead of searching the tree again. A
 * binding holds nothing but these references, set once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

/**
 * Binding for R.layout.item_player, a player style in the picker grid.
 */
public final class ItemPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Img ivThumb;

  @NonNull
  public final Img ivSelection;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPremium;

  public ItemPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull Img ivThumb,
      @NonNull Img ivSelection, @NonNull TextView tvName, @NonNull TextView tvPremium) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivSelection = ivSelection;
    this.tvName = tvName;
    this.tvPremium = tvPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params;
    // attaching is then done by hand below, so passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks straight to the throw after this block, skipping the constructor; for
    // example, if ivSelection is absent, tvName and tvPremium are never searched and the message
    // names ivSelection.
    missingId: {
      id = R.id.ivThumb;
      Img ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivSelection;
      Img ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPlayerBinding((ConstraintLayout) rootView, ivThumb, ivSelection, tvName,
          tvPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
