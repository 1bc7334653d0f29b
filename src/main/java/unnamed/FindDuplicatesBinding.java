/*
 * Wraps an inflated find_duplicates layout, exposing its header, itself a nested LayTitleBinding,
 * and the list RecyclerView. The inflate overloads build the view tree and hand its root to bind.
 * bind looks up and binds the header first, then the list, and throws naming the first id that is
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;

/**
 * {@link ViewBinding} for {@code find_duplicates.xml}: the songs found more than once.
 */
public final class FindDuplicatesBinding implements ViewBinding {
    /**
     * bind casts the root it receives to ConstraintLayout, so the layout's root must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LayTitleBinding header;

    @NonNull
    public final RecyclerView rvList;

    public FindDuplicatesBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayTitleBinding header, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.header = header;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindDuplicatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; the root is added afterwards when attachToParent is true,
     * which then needs a non-null parent.
     */
    @NonNull
    public static FindDuplicatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.find_duplicates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindDuplicatesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header view is the root of an included layout, so it gets its own binding, which
            // checks that layout's children in turn.
            LayTitleBinding binding_header = LayTitleBinding.bind(header);

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            return new FindDuplicatesBinding((ConstraintLayout) rootView, binding_header, rvList);
        }
        // id holds the last id tried, which is the missing one, and getResourceName turns it into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
