/*
 * Typed access to the artist_card layout, holding an action icon, an image and a title under a
 * ConstraintLayout root; AlbumListBinder uses it for its album cards. inflate creates the view
 * unattached, optionally adds it to the parent, and calls bind. bind resolves each child by id and
 * either builds the binding or throws, naming the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

/**
 * {@link ViewBinding} for {@code artist_card.xml}: a row of the artists list.
 */
public final class ArtistCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Img action;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    public ArtistCardBinding(@NonNull ConstraintLayout rootView, @NonNull Img action,
            @NonNull ImageView image, @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtistCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtistCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the layout's root, not the parent, is returned.
        View root = inflater.inflate(R.layout.artist_card, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, which needs a non-null parent for addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtistCardBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block skips construction on the first failed lookup, with id left at that
        // missing id. Lookups run in the order action, image, title, so if image and title are
        // both absent, image is reported.
        missingId: {
            id = R.id.action;
            Img action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ArtistCardBinding((ConstraintLayout) rootView, action, image, title);
        }
        // getResourceName renders the numeric id in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
