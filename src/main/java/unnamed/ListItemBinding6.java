/*
 * Gives typed access to a song row's views, including a separate background view. inflate creates
 * the row detached, adds it to the parent only on request, and passes the root to bind, which
 * finds background, cover, options and title in that order and either builds the binding or throws
 * naming the first id it could not find.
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
 * {@link ViewBinding} for {@code list_item_35.xml}: a song row in list style 35 (colorful).
 */
public final class ListItemBinding6 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so any view under R.id.background satisfies bind; it is still
     * required and its absence makes bind throw.
     */
    @NonNull
    public final View background;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final Img options;

    @NonNull
    public final TextView title;

    public ListItemBinding6(@NonNull ConstraintLayout rootView, @NonNull View background,
            @NonNull ImageView cover, @NonNull Img options, @NonNull TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.cover = cover;
        this.options = options;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding6 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding6 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the row root is returned and parent only supplies layout
        // params; parent must be non-null when attachToParent is true, since addView is called on
        // it.
        View root = inflater.inflate(R.layout.list_item_35, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding6 bind(@NonNull View rootView) {
        int id;
        // background is looked up first, so a layout lacking it reports id/background before cover
        // is ever searched; later misses leave id on whichever child was absent.
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.options;
            Img options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all four were found; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ListItemBinding6((ConstraintLayout) rootView, background, cover, options,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
