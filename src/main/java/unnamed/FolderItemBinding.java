/*
 * Wraps an inflated folder_item layout, exposing its action, cover, subtitle and title views. The
 * inflate overloads build the row and pass its root to bind. bind looks up the four children in
 * that order and returns a binding with all of them, or throws naming the first id it could not
 * find. The constructor stores its arguments without checks.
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
 * {@link ViewBinding} for {@code folder_item.xml}: a row of the folders list.
 */
public final class FolderItemBinding implements ViewBinding {
    /**
     * bind casts the root it receives to ConstraintLayout, so the layout's root must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Img action;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public FolderItemBinding(@NonNull ConstraintLayout rootView, @NonNull Img action,
            @NonNull ImageView cover, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.cover = cover;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, then adds the root to parent by hand when attachToParent is true, which
     * then needs a non-null parent. A non-null parent also supplies the root's layout params.
     */
    @NonNull
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.folder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, on failure, it still names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.action;
            Img action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when every lookup found its view.
            return new FolderItemBinding((ConstraintLayout) rootView, action, cover, subtitle,
                    title);
        }
        // getResourceName turns the missing id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
