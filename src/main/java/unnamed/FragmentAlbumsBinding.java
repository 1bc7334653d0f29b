/*
 * Turns the albums layout into typed fields in three steps: inflate builds the view tree, bind
 * finds each of the thirteen required children by id in declaration order, and the constructor
 * stores them. The footer child is wrapped by FooterBinding.bind, so its own checks run partway
 * through. The first absent id stops the lookup with a NullPointerException naming it, and the
 * root must be a ConstraintLayout for the final cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.ImageViewRoundedCorners;
import siva.app.music7pro.ui.views.Img;

/**
 * {@link ViewBinding} for {@code fragment_albums.xml}: the albums and, expanded over them, one
 * album's songs.
 */
public final class FragmentAlbumsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Img btnBack;

    @NonNull
    public final Img btnCollapse;

    @NonNull
    public final Img btnPlayer;

    @NonNull
    public final Img btnSort;

    @NonNull
    public final Img btnSortAlbums;

    @NonNull
    public final FastScroller fastScroller;

    @NonNull
    public final FooterBinding footer;

    @NonNull
    public final ImageViewRoundedCorners ivAlbumArt;

    /**
     * A child of the root, looked up by id like the others; the root itself is the
     * ConstraintLayout.
     */
    @NonNull
    public final MotionLayout motionLayout;

    /**
     * rvAlbumSongs and rvSongs have distinct ids and are bound independently, so swapping the ids
     * in the layout would swap these fields without any error.
     */
    @NonNull
    public final RecyclerView rvAlbumSongs;

    @NonNull
    public final RecyclerView rvSongs;

    @NonNull
    public final TextView tvAlbumCount;

    @NonNull
    public final TextView tvAlbumTitle;

    /**
     * Stores the views in the order given. Callers other than bind must match the order exactly,
     * since several parameters share a type.
     */
    public FragmentAlbumsBinding(@NonNull ConstraintLayout rootView, @NonNull Img btnBack,
            @NonNull Img btnCollapse, @NonNull Img btnPlayer, @NonNull Img btnSort,
            @NonNull Img btnSortAlbums, @NonNull FastScroller fastScroller,
            @NonNull FooterBinding footer, @NonNull ImageViewRoundedCorners ivAlbumArt,
            @NonNull MotionLayout motionLayout, @NonNull RecyclerView rvAlbumSongs,
            @NonNull RecyclerView rvSongs, @NonNull TextView tvAlbumCount,
            @NonNull TextView tvAlbumTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCollapse = btnCollapse;
        this.btnPlayer = btnPlayer;
        this.btnSort = btnSort;
        this.btnSortAlbums = btnSortAlbums;
        this.fastScroller = fastScroller;
        this.footer = footer;
        this.ivAlbumArt = ivAlbumArt;
        this.motionLayout = motionLayout;
        this.rvAlbumSongs = rvAlbumSongs;
        this.rvSongs = rvSongs;
        this.tvAlbumCount = tvAlbumCount;
        this.tvAlbumTitle = tvAlbumTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no layout params from inflation and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root; passing true would
        // return the parent and break the cast in bind.
        View root = inflater.inflate(R.layout.fragment_albums, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlbumsBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the failure path below knows which id was absent.
        int id;
        missingId: {
            id = R.id.btnBack;
            Img btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCollapse;
            Img btnCollapse = ViewBindings.findChildViewById(rootView, id);
            if (btnCollapse == null) {
                break missingId;
            }

            id = R.id.btnPlayer;
            Img btnPlayer = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayer == null) {
                break missingId;
            }

            id = R.id.btnSort;
            Img btnSort = ViewBindings.findChildViewById(rootView, id);
            if (btnSort == null) {
                break missingId;
            }

            id = R.id.btnSortAlbums;
            Img btnSortAlbums = ViewBindings.findChildViewById(rootView, id);
            if (btnSortAlbums == null) {
                break missingId;
            }

            id = R.id.fastScroller;
            // A view of another type under this id would fail here with ClassCastException at the
            // assignment, not with the missing-view error.
            FastScroller fastScroller = ViewBindings.findChildViewById(rootView, id);
            if (fastScroller == null) {
                break missingId;
            }

            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // Errors from the footer's own children surface here, before ivAlbumArt and the rest
            // are checked.
            FooterBinding binding_footer = FooterBinding.bind(footer);

            id = R.id.ivAlbumArt;
            ImageViewRoundedCorners ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
            if (ivAlbumArt == null) {
                break missingId;
            }

            id = R.id.motionLayout;
            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            id = R.id.rvAlbumSongs;
            RecyclerView rvAlbumSongs = ViewBindings.findChildViewById(rootView, id);
            if (rvAlbumSongs == null) {
                break missingId;
            }

            id = R.id.rvSongs;
            RecyclerView rvSongs = ViewBindings.findChildViewById(rootView, id);
            if (rvSongs == null) {
                break missingId;
            }

            id = R.id.tvAlbumCount;
            TextView tvAlbumCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumCount == null) {
                break missingId;
            }

            id = R.id.tvAlbumTitle;
            TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed, so every field of the result is
            // non-null.
            return new FragmentAlbumsBinding((ConstraintLayout) rootView, btnBack, btnCollapse,
                    btnPlayer, btnSort, btnSortAlbums, fastScroller, binding_footer, ivAlbumArt,
                    motionLayout, rvAlbumSongs, rvSongs, tvAlbumCount, tvAlbumTitle);
        }
        // id holds the first absent view: if only tvAlbumCount is missing, the message names
        // tvAlbumCount and tvAlbumTitle is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
