/*
 * View binding for the frag_fonts layout. inflate builds the view tree; bind looks up the recycler
 * view and the note text view, and throws when either one is absent. The root is kept as a
 * ConstraintLayout and returned by getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;

public final class FragFontsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFonts;

  @NonNull
  public final TextView tvNote;

  public FragFontsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvFonts,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.rvFonts = rvFonts;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards. A true attachToParent
    // therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.frag_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFontsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching. Breaking out of the labeled block therefore
    // leaves id naming the view that was not found.
    missingId: {
      id = R.id.rvFonts;
      RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
      if (rvFonts == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type fails here with
      // ClassCastException.
      return new FragFontsBinding((ConstraintLayout) rootView, rvFonts, tvNote);
    }
    // The failing ID is turned into its resource name so the error message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
