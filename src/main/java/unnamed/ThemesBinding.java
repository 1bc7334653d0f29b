/*
 * Binds the themes layout, whose ConstraintLayout root serves as both rootView and container. bind
 * looks up clContent, the title view, rlContent and rvTabs in that order and wraps the title in
 * LayTitleBinding. It throws NullPointerException naming the first id it cannot find. inflate
 * creates the tree and passes it to bind, and a one-argument form inflates without a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;

/**
 * {@link ViewBinding} for {@code themes.xml}
 *
 */
public final class ThemesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * Same object as rootView; bind fills both from the one cast root.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LayTitleBinding layTitle;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final RecyclerView rvTabs;

    public ThemesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
            @NonNull ConstraintLayout container, @NonNull LayTitleBinding layTitle,
            @NonNull RelativeLayout rlContent, @NonNull RecyclerView rvTabs) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.container = container;
        this.layTitle = layTitle;
        this.rlContent = rlContent;
        this.rvTabs = rvTabs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemesBinding bind(@NonNull View rootView) {
        int id;
        // Every exit from this block other than the return reaches the throw, with id naming the
        // view that was not found.
        missingId: {
            id = R.id.clContent;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clContent);
            if (clContent == null) {
                break missingId;
            }
            // The root itself is used as container, so no lookup or id is needed; a root that is
            // not a ConstraintLayout fails here with ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.layTitle;
            View layTitle = ViewBindings.findChildViewById(rootView, R.id.layTitle);
            // A missing title view skips the rest of this if and falls out of the block with id
            // still equal to R.id.layTitle.
            if (layTitle != null) {
                LayTitleBinding binding_layTitle = LayTitleBinding.bind(layTitle);
                id = R.id.rlContent;
                RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlContent);
                if (rlContent == null) {
                    break missingId;
                }
                id = R.id.rvTabs;
                RecyclerView rvTabs = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvTabs);
                if (rvTabs == null) {
                    break missingId;
                }
                return new ThemesBinding((ConstraintLayout) rootView, clContent, container,
                        binding_layTitle, rlContent, rvTabs);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ThemesBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root is inflated without parent layout params
        // and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.themes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
