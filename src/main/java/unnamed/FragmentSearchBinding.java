/*
 * Binds the search layout. inflate creates it and passes the root to bind, which looks up five
 * required children in declaration order and builds the binding only when all are present. Unlike
 * the other screen bindings it has no footer, so no nested binding is checked. The first absent id
 * ends the lookup with a NullPointerException naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

/**
 * {@link ViewBinding} for {@code fragment_search.xml}: the search field and the albums, artists and
 * songs found.
 */
public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Img btnSearch;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView rvAlbums;

    @NonNull
    public final RecyclerView rvArtists;

    @NonNull
    public final RecyclerView rvSongs;

    /**
     * Three parameters share the RecyclerView type, so a direct caller must keep the albums,
     * artists, songs order.
     */
    public FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Img btnSearch,
            @NonNull EditText etSearch, @NonNull RecyclerView rvAlbums,
            @NonNull RecyclerView rvArtists, @NonNull RecyclerView rvSongs) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.rvAlbums = rvAlbums;
        this.rvArtists = rvArtists;
        this.rvSongs = rvSongs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Left unattached during inflation so bind gets the layout's root, which it casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, used to name an absent view.
        int id;
        missingId: {
            id = R.id.btnSearch;
            Img btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.etSearch;
            // A view of another type under this id throws ClassCastException here rather than the
            // missing-view error.
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rvAlbums;
            RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
            if (rvAlbums == null) {
                break missingId;
            }

            id = R.id.rvArtists;
            RecyclerView rvArtists = ViewBindings.findChildViewById(rootView, id);
            if (rvArtists == null) {
                break missingId;
            }

            id = R.id.rvSongs;
            RecyclerView rvSongs = ViewBindings.findChildViewById(rootView, id);
            if (rvSongs == null) {
                break missingId;
            }

            // Reached only with all five views found.
            return new FragmentSearchBinding((ConstraintLayout) rootView, btnSearch, etSearch,
                    rvAlbums, rvArtists, rvSongs);
        }
        // If etSearch is absent, id still holds R.id.etSearch and the three lists are never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
