/*
 * Binds the colorful queue row: cover, drag handle, options button, title and a background view,
 * each found by id once and kept in a final field. inflate creates the row and hands the root to
 * bind, and bind can also wrap a row inflated elsewhere. viewBackground is typed as a plain View,
 * so any view type with that id is accepted. Beyond these references the binding keeps no state.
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
 * {@link ViewBinding} for {@code queue_item_35.xml}: a row of the play queue in list style 35
 * (colorful), with a drag handle.
 */
public final class Layout35Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final Img ivDrag;

    @NonNull
    public final Img ivOptions;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBackground;

    public Layout35Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
            @NonNull Img ivDrag, @NonNull Img ivOptions, @NonNull TextView tvTitle,
            @NonNull View viewBackground) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivDrag = ivDrag;
        this.ivOptions = ivOptions;
        this.tvTitle = tvTitle;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Layout35Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Layout35Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation stays unattached so a non-null parent only supplies layout params; when
        // attachToParent is true the row is added by hand, so a parent must be given.
        View root = inflater.inflate(R.layout.queue_item_35, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Layout35Binding bind(@NonNull View rootView) {
        // Reassigned ahead of each lookup so that after a break it names the view that was absent.
        int id;
        // Five lookups run in field order and break on the first null; for example, if only
        // viewBackground is missing, the first four succeed, the fifth breaks out and the message
        // names viewBackground.
        missingId: {
            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivDrag;
            Img ivDrag = ViewBindings.findChildViewById(rootView, id);
            if (ivDrag == null) {
                break missingId;
            }

            id = R.id.ivOptions;
            Img ivOptions = ViewBindings.findChildViewById(rootView, id);
            if (ivOptions == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewBackground;
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException;
            // viewBackground is passed last, as it was looked up last.
            return new Layout35Binding((ConstraintLayout) rootView, ivCover, ivDrag, ivOptions,
                    tvTitle, viewBackground);
        }
        // getResourceName turns the id into its package:type/entry name for the message of the
        // NullPointerException thrown next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
