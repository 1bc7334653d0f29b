/*
 * Binds the playlists library screen, whose root is a CoordinatorLayout. bind looks up twelve
 * child views by id in a fixed order and wraps the footer in its own binding. It passes them all
 * to the constructor, which keeps ten of them in fields, while the app bar and blur view are only
 * checked for presence. If any lookup returns null, a NullPointerException names that view's id.
 * inflate creates the tree and hands it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.appbar.AppBarLayout;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Btn;
import siva.app.music7pro.ui.views.Img;

/**
 * {@link ViewBinding} for {@code frag_library_playlists.xml}
 *
 */
public final class PlaylistsBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to CoordinatorLayout; a root of another type makes bind fail
     * with ClassCastException.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final Btn btnCreatePlaylist;

    @NonNull
    public final Img btnDrawer;

    @NonNull
    public final FastScroller fastscroll;

    /**
     * Binding wrapped around the footer view rather than the raw view.
     */
    @NonNull
    public final FooterBinding footer;

    @NonNull
    public final Img ivBack;

    @NonNull
    public final Img ivListType;

    @NonNull
    public final Img ivSearch;

    @NonNull
    public final Img ivSort;

    @NonNull
    public final RecyclerView rvSongs;

    @NonNull
    public final TextView tvCountDesc;

    /**
     * Takes appBar and appBarRlBlur so that bind can require them, but stores neither; btnDrawer
     * comes last in the parameters although it is assigned with the other buttons.
     */
    public PlaylistsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull RealtimeBlurView appBarRlBlur, @NonNull Btn btnCreatePlaylist,
            @NonNull FastScroller fastscroll, @NonNull FooterBinding footer, @NonNull Img ivBack,
            @NonNull Img ivListType, @NonNull Img ivSearch, @NonNull Img ivSort,
            @NonNull RecyclerView rvSongs, @NonNull TextView tvCountDesc, @NonNull Img btnDrawer) {
        this.rootView = rootView;
        this.btnCreatePlaylist = btnCreatePlaylist;
        this.btnDrawer = btnDrawer;
        this.fastscroll = fastscroll;
        this.footer = footer;
        this.ivBack = ivBack;
        this.ivListType = ivListType;
        this.ivSearch = ivSearch;
        this.ivSort = ivSort;
        this.rvSongs = rvSongs;
        this.tvCountDesc = tvCountDesc;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaylistsBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up; each break out of the block reports whichever
        // id was set last.
        int id;
        // Each nested check sets id before its lookup, then either goes one level deeper or
        // breaks. For example, if ivSort is absent, the break just after its if block runs with id
        // equal to R.id.ivSort.
        missingId: {
            id = R.id.appBar;
            // Casts are applied to each looked-up view, so a view of the wrong class fails with
            // ClassCastException rather than the missing-id error.
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBar);
            if (appBar != null) {
                id = R.id.blurView;
                RealtimeBlurView appBarRlBlur = (RealtimeBlurView) ViewBindings.findChildViewById(rootView, R.id.blurView);
                if (appBarRlBlur != null) {
                    id = R.id.btnCreatePlaylist;
                    Btn btnCreatePlaylist = (Btn) ViewBindings.findChildViewById(rootView, R.id.btnCreatePlaylist);
                    if (btnCreatePlaylist != null) {
                        id = R.id.fastscroll;
                        FastScroller fastscroll = (FastScroller) ViewBindings.findChildViewById(rootView, R.id.fastscroll);
                        if (fastscroll != null) {
                            id = R.id.footer;
                            // Kept as a plain View because it is handed to FooterBinding.bind
                            // rather than stored directly.
                            View footer = ViewBindings.findChildViewById(rootView, R.id.footer);
                            if (footer != null) {
                                // The footer binding is created before the remaining lookups, so
                                // any exception it raises comes before ivBack and the later views
                                // are checked.
                                FooterBinding binding_footer = FooterBinding.bind(footer);
                                id = R.id.ivBack;
                                Img ivBack = (Img) ViewBindings.findChildViewById(rootView, R.id.ivBack);
                                if (ivBack != null) {
                                    id = R.id.ivListType;
                                    Img ivListType = (Img) ViewBindings.findChildViewById(rootView, R.id.ivListType);
                                    if (ivListType != null) {
                                        id = R.id.ivSearch;
                                        Img ivSearch = (Img) ViewBindings.findChildViewById(rootView, R.id.ivSearch);
                                        if (ivSearch != null) {
                                            id = R.id.ivSort;
                                            Img ivSort = (Img) ViewBindings.findChildViewById(rootView, R.id.ivSort);
                                            if (ivSort != null) {
                                                id = R.id.rvSongs;
                                                RecyclerView rvSongs = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvSongs);
                                                if (rvSongs != null) {
                                                    id = R.id.tvCountDesc;
                                                    TextView tvCountDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCountDesc);
                                                    if (tvCountDesc != null) {
                                                        // btnDrawer is the last required view, so a layout
                                                        // lacking only this view still fails the whole bind.
                                                        id = R.id.btnDrawer;
                                                        Img btnDrawer = (Img) ViewBindings.findChildViewById(rootView, R.id.btnDrawer);
                                                        if (btnDrawer != null) {
                                                            // All twelve lookups succeeded, and the root is cast
                                                            // only at this point.
                                                            return new PlaylistsBinding((CoordinatorLayout) rootView, appBar, appBarRlBlur, btnCreatePlaylist,
                                                                    fastscroll, binding_footer, ivBack, ivListType, ivSearch, ivSort, rvSongs, tvCountDesc, btnDrawer);
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                // Reached when the blur view is missing. A missing appBar instead skips the whole
                // outer if and arrives at the throw the same way.
                break missingId;
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PlaylistsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached against parent so that layout params come from it, then added by hand
        // when attachToParent is set; a null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.frag_library_playlists, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
