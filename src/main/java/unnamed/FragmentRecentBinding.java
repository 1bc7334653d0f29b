/*
 * Binds the recent-songs layout. inflate creates it and passes the root to bind, which finds nine
 * required children by id in a fixed order, wraps the footer child through FooterBinding.bind, and
 * only then calls the constructor. Any absent id ends the lookup with a NullPointerException
 * naming that id, so a binding is never built half-filled. The root is cast to ConstraintLayout.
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
 * {@link ViewBinding} for {@code fragment_recent.xml}: the recently played songs (rvSongs is the
 * list's fast scroller).
 */
public final class FragmentRecentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Btn btnCreatePlaylist;

    @NonNull
    public final Img btnFilter;

    @NonNull
    public final Img btnNext;

    @NonNull
    public final Img btnPlayPause;

    @NonNull
    public final Img btnSort;

    @NonNull
    public final FooterBinding footer;

    @NonNull
    public final RecyclerView rvRecent;

    /**
     * The field's type follows the view under R.id.rvSongs; if that view became a RecyclerView,
     * this type would have to change too, or bind fails with ClassCastException.
     */
    @NonNull
    public final FastScroller rvSongs;

    @NonNull
    public final TextView tvSongsCount;

    /**
     * Performs no lookups or checks; bind is the usual way to get an instance.
     */
    public FragmentRecentBinding(@NonNull ConstraintLayout rootView, @NonNull Btn btnCreatePlaylist,
            @NonNull Img btnFilter, @NonNull Img btnNext, @NonNull Img btnPlayPause,
            @NonNull Img btnSort, @NonNull FooterBinding footer, @NonNull RecyclerView rvRecent,
            @NonNull FastScroller rvSongs, @NonNull TextView tvSongsCount) {
        this.rootView = rootView;
        this.btnCreatePlaylist = btnCreatePlaylist;
        this.btnFilter = btnFilter;
        this.btnNext = btnNext;
        this.btnPlayPause = btnPlayPause;
        this.btnSort = btnSort;
        this.footer = footer;
        this.rvRecent = rvRecent;
        this.rvSongs = rvSongs;
        this.tvSongsCount = tvSongsCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached, so this returns the layout's root and not the
        // parent; attaching, if asked for, happens next.
        View root = inflater.inflate(R.layout.fragment_recent, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecentBinding bind(@NonNull View rootView) {
        // Keeps the last id tried for the error path.
        int id;
        missingId: {
            id = R.id.btnCreatePlaylist;
            Btn btnCreatePlaylist = ViewBindings.findChildViewById(rootView, id);
            if (btnCreatePlaylist == null) {
                break missingId;
            }

            id = R.id.btnFilter;
            Img btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Img btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnPlayPause;
            Img btnPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.btnSort;
            Img btnSort = ViewBindings.findChildViewById(rootView, id);
            if (btnSort == null) {
                break missingId;
            }

            id = R.id.footer;
            // Looked up as a plain View; FooterBinding.bind then checks the footer's own children
            // and casts it to HorizontalScrollView.
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // A footer missing one of its children throws from here, so rvRecent, rvSongs and
            // tvSongsCount are not yet checked.
            FooterBinding binding_footer = FooterBinding.bind(footer);

            id = R.id.rvRecent;
            RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
            if (rvRecent == null) {
                break missingId;
            }

            id = R.id.rvSongs;
            // A view of another type under this id throws ClassCastException here instead of the
            // missing-view error.
            FastScroller rvSongs = ViewBindings.findChildViewById(rootView, id);
            if (rvSongs == null) {
                break missingId;
            }

            id = R.id.tvSongsCount;
            TextView tvSongsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSongsCount == null) {
                break missingId;
            }

            return new FragmentRecentBinding((ConstraintLayout) rootView, btnCreatePlaylist,
                    btnFilter, btnNext, btnPlayPause, btnSort, binding_footer, rvRecent, rvSongs,
                    tvSongsCount);
        }
        // Runs only after a break: if btnFilter is the first absent view, id is R.id.btnFilter and
        // the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
