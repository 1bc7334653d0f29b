/*
 * Binds the divider layout, whose single view is an Img that is also the layout's root, so both
 * fields hold that same object. inflate builds the view and bind wraps it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

/**
 * {@link ViewBinding} for {@code view_divider.xml}
 *
 */
public final class DividerBinding implements ViewBinding {
    @NonNull
    public final Img rootView;

    @NonNull
    public final Img imageView;

    public DividerBinding(@NonNull Img rootView, @NonNull Img imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public Img getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerBinding bind(@NonNull View rootView) {
        // Null is rejected explicitly because casting null to Img would pass silently; a root of
        // any other type fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's only view is its root
        Img imageView = (Img) rootView;

        return new DividerBinding((Img) rootView, imageView);
    }

    @NonNull
    public static DividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view, so it is added by hand; attachToParent true needs a
        // non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.view_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
