/*
 * Gives typed access to the library screen's views, including a nested binding for its footer.
 * inflate creates the layout detached, adds it to the parent only on request, and passes the root
 * to bind. bind looks up eight children in a fixed order, wraps the footer view in FooterBinding
 * as soon as it is found, and either builds the binding or throws naming the first id it could not
 * find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

/**
 * {@link ViewBinding} for {@code library_fragment.xml}: the library lists (songs, artists, genres,
 * folders).
 */
public final class LibraryFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FastScroller fastscroll;

    @NonNull
    public final Img filter;

    /**
     * A binding rather than a view: bind wraps the child found under R.id.footer, so the footer's
     * own views are reached through this object.
     */
    @NonNull
    public final FooterBinding footer;

    @NonNull
    public final Img playAll;

    @NonNull
    public final RecyclerView rvSongs;

    @NonNull
    public final Img shuffle;

    @NonNull
    public final TextView songsCount;

    @NonNull
    public final Img sort;

    public LibraryFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull FastScroller fastscroll, @NonNull Img filter, @NonNull FooterBinding footer,
            @NonNull Img playAll, @NonNull RecyclerView rvSongs, @NonNull Img shuffle,
            @NonNull TextView songsCount, @NonNull Img sort) {
        this.rootView = rootView;
        this.fastscroll = fastscroll;
        this.filter = filter;
        this.footer = footer;
        this.playAll = playAll;
        this.rvSongs = rvSongs;
        this.shuffle = shuffle;
        this.songsCount = songsCount;
        this.sort = sort;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the layout root and
        // parent only supplies layout params; when attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.library_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibraryFragmentBinding bind(@NonNull View rootView) {
        // id holds the id of the current lookup, so after a break it names the missing child; e.g.
        // if fastscroll, filter, footer and playAll are found but rvSongs is not, the message ends
        // in id/rvSongs and shuffle, songsCount and sort are never searched.
        int id;
        missingId: {
            id = R.id.fastscroll;
            FastScroller fastscroll = ViewBindings.findChildViewById(rootView, id);
            if (fastscroll == null) {
                break missingId;
            }

            id = R.id.filter;
            Img filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // FooterBinding.bind runs before the remaining lookups, so anything it throws surfaces
            // before a later missing id could be reported.
            FooterBinding binding_footer = FooterBinding.bind(footer);

            id = R.id.playAll;
            Img playAll = ViewBindings.findChildViewById(rootView, id);
            if (playAll == null) {
                break missingId;
            }

            id = R.id.rvSongs;
            RecyclerView rvSongs = ViewBindings.findChildViewById(rootView, id);
            if (rvSongs == null) {
                break missingId;
            }

            id = R.id.shuffle;
            Img shuffle = ViewBindings.findChildViewById(rootView, id);
            if (shuffle == null) {
                break missingId;
            }

            id = R.id.songsCount;
            TextView songsCount = ViewBindings.findChildViewById(rootView, id);
            if (songsCount == null) {
                break missingId;
            }

            id = R.id.sort;
            Img sort = ViewBindings.findChildViewById(rootView, id);
            if (sort == null) {
                break missingId;
            }

            // Reached only once all eight were found; the root cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new LibraryFragmentBinding((ConstraintLayout) rootView, fastscroll, filter,
                    binding_footer, playAll, rvSongs, shuffle, songsCount, sort);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
