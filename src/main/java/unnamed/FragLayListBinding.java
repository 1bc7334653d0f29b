/*
 * Holds the frag_lay_list layout's root ConstraintLayout, its RecyclerView and its description
 * TextView. inflate always inflates unattached, adds the view to the parent itself when asked,
 * then passes the new root to bind. bind finds each child by id and throws if one is missing.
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

public final class FragLayListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvLayList;

    @NonNull
    public final TextView tvDesc;

    public FragLayListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvLayList,
            @NonNull TextView tvDesc) {
        this.root = rootView;
        this.rvLayList = rvLayList;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragLayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_lay_list, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragLayListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the failing id, so the
        // exception below names that exact resource.
        missingId: {
            id = R.id.rvLayList;
            RecyclerView rvLayList = ViewBindings.findChildViewById(rootView, id);
            if (rvLayList == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // Casting assumes the layout root is a ConstraintLayout, and it throws
            // ClassCastException otherwise.
            return new FragLayListBinding((ConstraintLayout) rootView, rvLayList, tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
