/*
 * Binds the music_list layout, a title above a RecyclerView, to typed fields. inflate creates the
 * root detached and adds it to the parent only when asked, then calls bind. bind looks up each
 * child by id in a fixed order and throws with the first missing view's resource name.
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

/**
 * {@link ViewBinding} for {@code music_list.xml}: a titled list of songs.
 */
public final class MusicListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txtTitle;

    public MusicListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached because attaching during inflate would return the
        // parent. Adding the root afterwards lets bind search the layout's own root.
        View root = inflater.inflate(R.layout.music_list, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; a null one throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicListBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup, so after a break it names the view that was
        // not found.
        int id;
        missingId: {
            // The recycler view is checked before the title, so when both are missing, the error
            // names recyclerView.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root throws a
            // ClassCastException.
            return new MusicListBinding((ConstraintLayout) rootView, recyclerView, txtTitle);
        }
        // getResourceName returns the full name, for example "siva.app.music7pro:id/txtTitle", and
        // that name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
