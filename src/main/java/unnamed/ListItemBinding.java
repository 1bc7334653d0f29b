/*
 * Gives typed access to a text row's child views. inflate creates the row detached, adds it to the
 * parent only on request and hands it to bind, which finds the three children in order and builds
 * the binding or throws naming the first id it could not find.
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
 * {@link ViewBinding} for {@code list_item.xml}: a one-line text row with an icon before and a
 * badge after it.
 */
public final class ListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView badge;

    @NonNull
    public final Img icon;

    @NonNull
    public final TextView title;

    public ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
            @NonNull Img icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params while the row
        // itself is returned; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        // Order is badge, icon, title, stopping at the first null: a row lacking badge reports
        // id/badge even if icon is also missing, because id is not reassigned after the break.
        missingId: {
            id = R.id.badge;
            TextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.icon;
            Img icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the row root to be a ConstraintLayout, else ClassCastException.
            return new ListItemBinding((ConstraintLayout) rootView, badge, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
