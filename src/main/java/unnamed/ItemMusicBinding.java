/*
 * Binds one song row showing a cover, title, path and duration, plus edit and delete icons, all
 * inside a ConstraintLayout root. inflate creates the row and passes its root to bind. bind looks
 * the six views up by id in alphabetical order of their ids and returns a binding holding them, or
 * throws a NullPointerException naming the first one absent. Callers then reach each view through
 * the binding's public final fields.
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
 * {@link ViewBinding} for {@code item_music.xml}: a song of the duplicates list, with its path,
 * duration, edit and delete.
 */
public final class ItemMusicBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final Img ivDelete;

    @NonNull
    public final Img ivEdit;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvPath;

    @NonNull
    public final TextView tvTitle;

    public ItemMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
            @NonNull Img ivDelete, @NonNull Img ivEdit, @NonNull TextView tvDuration,
            @NonNull TextView tvPath, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.tvDuration = tvDuration;
        this.tvPath = tvPath;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached so that the call returns its own root rather than parent.
        // When attachToParent is true the root is added by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id at the view that was missing
        // and the code below the block can name it. For example, with ivEdit absent the message
        // names ivEdit even if tvPath is missing too.
        missingId: {
            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            Img ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivEdit;
            Img ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvPath;
            TextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All six views were found; the root must be a ConstraintLayout or the cast throws.
            return new ItemMusicBinding((ConstraintLayout) rootView, ivCover, ivDelete, ivEdit,
                    tvDuration, tvPath, tvTitle);
        }
        // getResourceName turns the integer id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
