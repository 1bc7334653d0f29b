/*
 * Binds the list_recyclerview layout: a close icon and a reorder icon of type Img, a RecyclerView
 * for the entries, and two text views for the reorder label and the title. The inflate methods
 * create the view tree from R.layout.list_recyclerview and pass it to bind. bind looks up ivClose,
 * ivReOrder, rvList, tvReorder and tvTitle in that order. It builds the binding only when all five
 * are present, with the root cast to ConstraintLayout. Otherwise it throws a NullPointerException
 * naming the first id in that order that is missing.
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

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

/**
 * {@link ViewBinding} for {@code list_recyclerview.xml}: the favourites dialog: a titled list that
 * can be reordered.
 */
public final class ListRecyclerviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Img ivClose;

    @NonNull
    public final Img ivReOrder;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvReorder;

    @NonNull
    public final TextView tvTitle;

    /**
     * Keeps the five child views and the root as final fields. No check happens here.
     */
    public ListRecyclerviewBinding(@NonNull ConstraintLayout rootView, @NonNull Img ivClose,
            @NonNull Img ivReOrder, @NonNull RecyclerView rvList, @NonNull TextView tvReorder,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivReOrder = ivReOrder;
        this.rvList = rvList;
        this.tvReorder = tvReorder;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root. Attaching happens only through the
        // explicit addView below.
        View root = inflater.inflate(R.layout.list_recyclerview, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRecyclerviewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so after a break id names the missing view.
        missingId: {
            id = R.id.ivClose;
            Img ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivReOrder;
            Img ivReOrder = ViewBindings.findChildViewById(rootView, id);
            if (ivReOrder == null) {
                break missingId;
            }

            id = R.id.rvList;
            // rvList is looked up as a RecyclerView. The id must belong to a RecyclerView in the
            // layout.
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvReorder;
            TextView tvReorder = ViewBindings.findChildViewById(rootView, id);
            if (tvReorder == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All five lookups succeeded. The root must be a ConstraintLayout for the cast to
            // hold.
            return new ListRecyclerviewBinding((ConstraintLayout) rootView, ivClose, ivReOrder,
                    rvList, tvReorder, tvTitle);
        }
        // For example, if only tvReorder is absent, the first three lookups pass, id is
        // R.id.tvReorder, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
