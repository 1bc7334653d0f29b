/*
 * Holds typed references to the two required child views of the rv_slide_menu_item layout under a
 * RelativeLayout root. inflate creates the layout and passes it to bind, which finds each child by
 * ID and fails if either is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

public final class SlideMenuItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Img ivImage;

    @NonNull
    public final Txt tvTitle;

    public SlideMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull Img ivImage,
            @NonNull Txt tvTitle) {
        this.root = rootView;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SlideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout parameters come from parent; a true
        // attachToParent then adds the view explicitly, which needs a non-null parent.
        View root = inflater.inflate(R.layout.rv_slide_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlideMenuItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID tried, so a break out of this block reports the view that
        // was not found.
        missingId: {
            id = R.id.ivImage;
            Img ivImage = (Img) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            Txt tvTitle = (Txt) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new SlideMenuItemBinding((RelativeLayout) rootView, ivImage, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
