/*
 * Binds the splash layout: inflate builds the act_splash tree, and bind checks that its img child
 * exists before wrapping the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

public final class SplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The Img is required by bind but not kept; only the root is stored.
     */
    public SplashBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Img img) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static SplashBinding bind(@NonNull View view) {
        Img img = (Img) ViewBindings.findChildViewById(view, R.id.img);
        if (img != null) {
            return new SplashBinding((ConstraintLayout) view, img);
        }
        // img is the only required child, so the message always names R.id.img.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.img));
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so bind works on the layout root; it is added to the parent only when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.act_splash, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
