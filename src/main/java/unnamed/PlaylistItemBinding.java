/*
 * View binding for a playlist row: inflate builds the row, and bind finds its cover, play icon and
 * name views, throwing a NullPointerException that names the first one absent.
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
import siva.app.music7pro.ui.views.ImageViewRoundedCorners;
import siva.app.music7pro.ui.views.Img;

/**
 * {@link ViewBinding} for {@code playlist_item.xml}: a row of the playlists list.
 */
public final class PlaylistItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageViewRoundedCorners ivCover;

    @NonNull
    public final Img ivPlay;

    @NonNull
    public final TextView tvName;

    public PlaylistItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageViewRoundedCorners ivCover, @NonNull Img ivPlay,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout params from the layout file are not applied.
     */
    @NonNull
    public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; addView follows only when attachToParent is true.
        View root = inflater.inflate(R.layout.playlist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaylistItemBinding bind(@NonNull View rootView) {
        // Lookups run ivCover, ivPlay, tvName, with id set before each one, so a break leaves id
        // on the first missing view; if ivPlay is absent, tvName is never searched.
        int id;
        missingId: {
            id = R.id.ivCover;
            ImageViewRoundedCorners ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            Img ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the row's root is not a ConstraintLayout.
            return new PlaylistItemBinding((ConstraintLayout) rootView, ivCover, ivPlay, tvName);
        }
        // The message carries the full resource name of that id, package and entry included, from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
