/*
 * View binding for the playlist dialog layout: inflate builds the view tree, and bind looks up the
 * four required child views and wraps them with the root in one holder of final fields. bind
 * throws as soon as any of these views is absent, so a returned holder never has a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

/**
 * {@link ViewBinding} for {@code playlist_dialog.xml}: the choice of a playlist to add a song to.
 */
public final class PlaylistDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Img addButton;

    @NonNull
    public final Img closeButton;

    @NonNull
    public final TextView createPlaylistText;

    @NonNull
    public final ListView playlistList;

    public PlaylistDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Img addButton,
            @NonNull Img closeButton, @NonNull TextView createPlaylistText,
            @NonNull ListView playlistList) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.closeButton = closeButton;
        this.createPlaylistText = createPlaylistText;
        this.playlistList = playlistList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaylistDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with false; the view is added to parent afterwards only when
     * attachToParent is true, and bind runs either way.
     */
    @NonNull
    public static PlaylistDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.playlist_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaylistDialogBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it holds the first missing id. The
        // lookups go addButton, closeButton, createPlaylistText, playlistList: if
        // createPlaylistText is absent, the message names it and playlistList is never looked up.
        int id;
        missingId: {
            id = R.id.addButton;
            Img addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            Img closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.createPlaylistText;
            TextView createPlaylistText = ViewBindings.findChildViewById(rootView, id);
            if (createPlaylistText == null) {
                break missingId;
            }

            id = R.id.playlistList;
            ListView playlistList = ViewBindings.findChildViewById(rootView, id);
            if (playlistList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new PlaylistDialogBinding((ConstraintLayout) rootView, addButton, closeButton,
                    createPlaylistText, playlistList);
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
