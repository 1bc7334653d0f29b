/*
 * Holds typed references to the footer layout's views. inflate builds the view tree from the
 * layout and hands its root to bind, which looks up each required child by id; the constructor
 * only stores what bind found. The other screen bindings reuse bind on their included footer view.
 * The lookup stops at the first absent id and throws, so a returned binding always has every field
 * set, and the root must be a HorizontalScrollView or the cast in bind fails.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

/**
 * {@link ViewBinding} for {@code footer.xml}: the library's footer, a scrolling row of the player
 * and the song categories.
 */
public final class FooterBinding implements ViewBinding {
    /**
     * The view getRoot returns: the same object bind received, cast to the layout's root type.
     */
    @NonNull
    public final HorizontalScrollView rootView;

    /**
     * Each remaining field is a child of rootView, found in bind by the id of the same name.
     */
    @NonNull
    public final ConstraintLayout clLibrary;

    @NonNull
    public final Img ivAlbums;

    @NonNull
    public final Img ivAllSongs;

    @NonNull
    public final Img ivArtists;

    @NonNull
    public final Img ivFavourites;

    @NonNull
    public final Img ivFolders;

    @NonNull
    public final Img ivGenres;

    @NonNull
    public final Img ivNewSongs;

    @NonNull
    public final Img ivPlayer;

    @NonNull
    public final Img ivPlaylists;

    @NonNull
    public final Img ivRecent;

    /**
     * The TextView fields come after the Img fields, and bind looks them up after all the Img ids,
     * in this same order.
     */
    @NonNull
    public final TextView tvAlbums;

    @NonNull
    public final TextView tvAllSongs;

    @NonNull
    public final TextView tvArtists;

    @NonNull
    public final TextView tvFavorites;

    @NonNull
    public final TextView tvFolders;

    @NonNull
    public final TextView tvGenres;

    @NonNull
    public final TextView tvNewSongs;

    @NonNull
    public final TextView tvPlayer;

    @NonNull
    public final TextView tvPlaylists;

    @NonNull
    public final TextView tvRecent;

    /**
     * Takes views already resolved by bind and checks nothing itself, so a caller using it
     * directly must pass the right views in this order.
     */
    public FooterBinding(@NonNull HorizontalScrollView rootView,
            @NonNull ConstraintLayout clLibrary, @NonNull Img ivAlbums, @NonNull Img ivAllSongs,
            @NonNull Img ivArtists, @NonNull Img ivFavourites, @NonNull Img ivFolders,
            @NonNull Img ivGenres, @NonNull Img ivNewSongs, @NonNull Img ivPlayer,
            @NonNull Img ivPlaylists, @NonNull Img ivRecent, @NonNull TextView tvAlbums,
            @NonNull TextView tvAllSongs, @NonNull TextView tvArtists,
            @NonNull TextView tvFavorites, @NonNull TextView tvFolders, @NonNull TextView tvGenres,
            @NonNull TextView tvNewSongs, @NonNull TextView tvPlayer, @NonNull TextView tvPlaylists,
            @NonNull TextView tvRecent) {
        this.rootView = rootView;
        this.clLibrary = clLibrary;
        this.ivAlbums = ivAlbums;
        this.ivAllSongs = ivAllSongs;
        this.ivArtists = ivArtists;
        this.ivFavourites = ivFavourites;
        this.ivFolders = ivFolders;
        this.ivGenres = ivGenres;
        this.ivNewSongs = ivNewSongs;
        this.ivPlayer = ivPlayer;
        this.ivPlaylists = ivPlaylists;
        this.ivRecent = ivRecent;
        this.tvAlbums = tvAlbums;
        this.tvAllSongs = tvAllSongs;
        this.tvArtists = tvArtists;
        this.tvFavorites = tvFavorites;
        this.tvFolders = tvFolders;
        this.tvGenres = tvGenres;
        this.tvNewSongs = tvNewSongs;
        this.tvPlayer = tvPlayer;
        this.tvPlaylists = tvPlaylists;
        this.tvRecent = tvRecent;
    }

    /**
     * Returns the same HorizontalScrollView that inflate created or bind was given.
     */
    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root gets no layout params from a
        // parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root here. The parent only supplies layout params, and
        // attaching is done by hand below so that bind still receives the layout's own root rather
        // than the parent.
        View root = inflater.inflate(R.layout.footer, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was absent.
        int id;
        // Leaving this block by break is the failure path; only finding all 21 children reaches
        // the return inside it.
        missingId: {
            id = R.id.clLibrary;
            // Lookups run in a fixed order, so when several views are absent only the first is
            // reported; if ivGenres and tvRecent are both absent, the error names ivGenres.
            ConstraintLayout clLibrary = ViewBindings.findChildViewById(rootView, id);
            if (clLibrary == null) {
                break missingId;
            }

            id = R.id.ivAlbums;
            Img ivAlbums = ViewBindings.findChildViewById(rootView, id);
            if (ivAlbums == null) {
                break missingId;
            }

            id = R.id.ivAllSongs;
            Img ivAllSongs = ViewBindings.findChildViewById(rootView, id);
            if (ivAllSongs == null) {
                break missingId;
            }

            id = R.id.ivArtists;
            Img ivArtists = ViewBindings.findChildViewById(rootView, id);
            if (ivArtists == null) {
                break missingId;
            }

            id = R.id.ivFavourites;
            Img ivFavourites = ViewBindings.findChildViewById(rootView, id);
            if (ivFavourites == null) {
                break missingId;
            }

            id = R.id.ivFolders;
            Img ivFolders = ViewBindings.findChildViewById(rootView, id);
            if (ivFolders == null) {
                break missingId;
            }

            id = R.id.ivGenres;
            Img ivGenres = ViewBindings.findChildViewById(rootView, id);
            if (ivGenres == null) {
                break missingId;
            }

            id = R.id.ivNewSongs;
            Img ivNewSongs = ViewBindings.findChildViewById(rootView, id);
            if (ivNewSongs == null) {
                break missingId;
            }

            id = R.id.ivPlayer;
            Img ivPlayer = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayer == null) {
                break missingId;
            }

            id = R.id.ivPlaylists;
            Img ivPlaylists = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaylists == null) {
                break missingId;
            }

            id = R.id.ivRecent;
            Img ivRecent = ViewBindings.findChildViewById(rootView, id);
            if (ivRecent == null) {
                break missingId;
            }

            id = R.id.tvAlbums;
            TextView tvAlbums = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbums == null) {
                break missingId;
            }

            id = R.id.tvAllSongs;
            TextView tvAllSongs = ViewBindings.findChildViewById(rootView, id);
            if (tvAllSongs == null) {
                break missingId;
            }

            id = R.id.tvArtists;
            TextView tvArtists = ViewBindings.findChildViewById(rootView, id);
            if (tvArtists == null) {
                break missingId;
            }

            id = R.id.tvFavorites;
            TextView tvFavorites = ViewBindings.findChildViewById(rootView, id);
            if (tvFavorites == null) {
                break missingId;
            }

            id = R.id.tvFolders;
            TextView tvFolders = ViewBindings.findChildViewById(rootView, id);
            if (tvFolders == null) {
                break missingId;
            }

            id = R.id.tvGenres;
            TextView tvGenres = ViewBindings.findChildViewById(rootView, id);
            if (tvGenres == null) {
                break missingId;
            }

            id = R.id.tvNewSongs;
            TextView tvNewSongs = ViewBindings.findChildViewById(rootView, id);
            if (tvNewSongs == null) {
                break missingId;
            }

            id = R.id.tvPlayer;
            TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayer == null) {
                break missingId;
            }

            id = R.id.tvPlaylists;
            TextView tvPlaylists = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaylists == null) {
                break missingId;
            }

            id = R.id.tvRecent;
            // The last lookup; getting past it means every required view was found.
            TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
            if (tvRecent == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a HorizontalScrollView; any other root type
            // fails here with ClassCastException rather than the missing-view error.
            return new FooterBinding((HorizontalScrollView) rootView, clLibrary, ivAlbums,
                    ivAllSongs, ivArtists, ivFavourites, ivFolders, ivGenres, ivNewSongs, ivPlayer,
                    ivPlaylists, ivRecent, tvAlbums, tvAllSongs, tvArtists, tvFavorites, tvFolders,
                    tvGenres, tvNewSongs, tvPlayer, tvPlaylists, tvRecent);
        }
        // getResourceName gives the full package:id/name form, so the message ends with something
        // like <package>:id/ivGenres.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
