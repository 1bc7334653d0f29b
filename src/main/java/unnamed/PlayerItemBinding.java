/*
 * View binding for the view_img_txt layout. It exposes the root ConstraintLayout, the Img found
 * under R.id.ivImage as ivIcon and the TextView found under R.id.tvText as tvName. inflate builds
 * the layout and hands its root to bind, which finds both children and throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class PlayerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Img ivIcon;

    @NonNull
    public final TextView tvName;

    public PlayerItemBinding(@NonNull ConstraintLayout rootView, @NonNull Img ivIcon,
                              @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the layout root's own layout parameters
        // are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_img_txt, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerItemBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips to the error path, with id still holding the ID
        // that was not found.
        missingId:
        {
            id = R.id.ivImage;
            Img ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tvText;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            // The root view must be a ConstraintLayout, or the cast throws ClassCastException.
            return new PlayerItemBinding((ConstraintLayout) rootView, ivIcon, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
