/*
 * Binds one entry of a list-style picker: a preview image and a selection mark inside a
 * ConstraintLayout root. inflate builds the view tree and hands its root to bind. bind finds
 * ivPreview, then ivSelection, by id and returns the binding, or throws a NullPointerException
 * naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

/**
 * {@link ViewBinding} for {@code item_list_style.xml}: a list style to choose: its preview and
 * whether it is chosen.
 */
public final class ItemListStyleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final Img ivSelection;

    public ItemListStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPreview,
            @NonNull Img ivSelection) {
        this.rootView = rootView;
        this.ivPreview = ivPreview;
        this.ivSelection = ivSelection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so that the call returns the entry's root. A
        // true attachToParent then adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_list_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListStyleBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out with id set to that view, so the
        // code after the block can report it by name.
        missingId: {
            id = R.id.ivPreview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.ivSelection;
            Img ivSelection = ViewBindings.findChildViewById(rootView, id);
            if (ivSelection == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout.
            return new ItemListStyleBinding((ConstraintLayout) rootView, ivPreview, ivSelection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
