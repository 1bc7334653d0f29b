/*
 * Wraps the spacer row's root as its only view; no children are looked up, so bind accepts a View
 * of any type and keeps no other reference.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siva.app.music7pro.R;

/**
 * {@link ViewBinding} for {@code item_view.xml}: an empty spacer row of the settings and effects
 * lists.
 */
public final class ItemViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ItemViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so a given parent only supplies layout params; attachToParent
        // set to true therefore needs a non-null parent, added by hand.
        View root = inflater.inflate(R.layout.item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewBinding bind(@NonNull View rootView) {
        // With no child to find, a null root is the only failure here, raised as a
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemViewBinding(rootView);
    }
}
