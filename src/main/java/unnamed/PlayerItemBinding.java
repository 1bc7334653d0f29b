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
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for view_img_txt: one image and one text view under a ConstraintLayout root.
 */
public final class PlayerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Img ivImage;

    @NonNull
    public final Txt tvText;

    public PlayerItemBinding(@NonNull ConstraintLayout rootView, @NonNull Img ivImage,
                              @NonNull Txt tvText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ params are not resolved against a container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the root. attachToParent true with a null parent
        // fails in addView.
        View root = inflater.inflate(R.layout.view_img_txt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerItemBinding bind(@NonNull View rootView) {
        int id;
        // ivImage is checked before tvText, so a layout missing both reports ivImage.
        missingId:
        {
            id = R.id.ivImage;
            Img ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.tvText;
            Txt tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }
            // The cast assumes the root is a ConstraintLayout; another root type throws
            // ClassCastException.
            return new PlayerItemBinding((ConstraintLayout) rootView, ivImage, tvText);
        }
        // The resource name makes the missing child identifiable in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
