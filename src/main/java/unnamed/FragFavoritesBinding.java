/*
 * Resolves the favourites screen's views into typed fields. inflate creates the layout and passes
 * its root to bind, which looks up each required id in a fixed order and throws on the first
 * absent one. The footer is found as a plain View and handed to FooterBinding.bind, so the
 * footer's own children are checked partway through this lookup and their errors surface from
 * there. The root must be a ConstraintLayout for the final cast.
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
import siva.app.music7pro.ui.views.Btn;
import siva.app.music7pro.ui.views.Img;

/**
 * {@link ViewBinding} for {@code frag_favorites.xml}: the favourite songs (emptyView is the list's
 * fast scroller).
 */
public final class FragFavoritesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Img btnAddToPlaylist;

    @NonNull
    public final Btn btnFavourites;

    @NonNull
    public final Img btnPlay;

    @NonNull
    public final Img btnPrev;

    @NonNull
    public final Img btnSort;

    @NonNull
    public final FastScroller emptyView;

    /**
     * A nested binding rather than a view; its getRoot is the footer view found under this layout.
     */
    @NonNull
    public final FooterBinding footer;

    @NonNull
    public final RecyclerView songsList;

    @NonNull
    public final TextView tvSongsCount;

    public FragFavoritesBinding(@NonNull ConstraintLayout rootView, @NonNull Img btnAddToPlaylist,
            @NonNull Btn btnFavourites, @NonNull Img btnPlay, @NonNull Img btnPrev,
            @NonNull Img btnSort, @NonNull FastScroller emptyView, @NonNull FooterBinding footer,
            @NonNull RecyclerView songsList, @NonNull TextView tvSongsCount) {
        this.rootView = rootView;
        this.btnAddToPlaylist = btnAddToPlaylist;
        this.btnFavourites = btnFavourites;
        this.btnPlay = btnPlay;
        this.btnPrev = btnPrev;
        this.btnSort = btnSort;
        this.emptyView = emptyView;
        this.footer = footer;
        this.songsList = songsList;
        this.tvSongsCount = tvSongsCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root even when a parent is given,
        // which is what bind needs; the parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.frag_favorites, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragFavoritesBinding bind(@NonNull View rootView) {
        // Keeps the id last tried so the error message can name it.
        int id;
        missingId: {
            id = R.id.btnAddToPlaylist;
            Img btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (btnAddToPlaylist == null) {
                break missingId;
            }

            id = R.id.btnFavourites;
            Btn btnFavourites = ViewBindings.findChildViewById(rootView, id);
            if (btnFavourites == null) {
                break missingId;
            }

            id = R.id.btnPlay;
            Img btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.btnPrev;
            Img btnPrev = ViewBindings.findChildViewById(rootView, id);
            if (btnPrev == null) {
                break missingId;
            }

            id = R.id.btnSort;
            Img btnSort = ViewBindings.findChildViewById(rootView, id);
            if (btnSort == null) {
                break missingId;
            }

            id = R.id.emptyView;
            FastScroller emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // Only the footer's id is checked here; the view must also be a HorizontalScrollView,
            // since FooterBinding.bind casts it to one.
            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // If the footer lacks one of its own children, the exception comes from here, and
            // songsList and tvSongsCount are never looked up.
            FooterBinding binding_footer = FooterBinding.bind(footer);

            id = R.id.songsList;
            RecyclerView songsList = ViewBindings.findChildViewById(rootView, id);
            if (songsList == null) {
                break missingId;
            }

            id = R.id.tvSongsCount;
            TextView tvSongsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSongsCount == null) {
                break missingId;
            }

            // Reached only after all nine children are found, so no field of the result is null.
            return new FragFavoritesBinding((ConstraintLayout) rootView, btnAddToPlaylist,
                    btnFavourites, btnPlay, btnPrev, btnSort, emptyView, binding_footer, songsList,
                    tvSongsCount);
        }
        // Runs only after a break, when id is the first absent view; for example, it is
        // R.id.btnSort when the four views before it exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
