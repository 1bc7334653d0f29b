/*
 * Typed access to the artist_item layout: a single text view under a ConstraintLayout root.
 * inflate creates the view unattached, optionally adds it to the parent, and passes it to bind.
 * bind builds the binding, or throws naming the text id if that child is absent.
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

/**
 * {@link ViewBinding} for {@code artist_item.xml}: an artist's name in a horizontal list.
 */
public final class ArtistItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView text;

    public ArtistItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout's own root; a requested attach is
        // done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.artist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtistItemBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, breaking out of this block always reports the text id.
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new ArtistItemBinding((ConstraintLayout) rootView, text);
        }
        // getResourceName gives the readable package:type/entry form of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
