/*
 * Binds the effects screen layout: a ConstraintLayout root holding an included title view and a
 * RecyclerView. bind looks each child up by id, wraps the title view in its own binding, and
 * throws NullPointerException naming the first id it cannot find. inflate creates the view tree
 * and passes it to bind.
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
 * {@link ViewBinding} for {@code frag_effects.xml}
 *
 */
public final class EffectsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LayTitleBinding layTitle;

    @NonNull
    public final RecyclerView rvEffects;

    public EffectsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayTitleBinding layTitle, @NonNull RecyclerView rvEffects) {
        this.rootView = rootView;
        this.layTitle = layTitle;
        this.rvEffects = rvEffects;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EffectsBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labelled block, either by falling through or by break, reaches the throw
        // below with id holding the view that was not found.
        missingId: {
            // Set before the lookup so that a missing title view reports this id.
            id = R.id.layTitle;
            View layTitle = ViewBindings.findChildViewById(rootView, R.id.layTitle);
            if (layTitle != null) {
                LayTitleBinding binding_layTitle = LayTitleBinding.bind(layTitle);
                // The title binding is built before this lookup, so any exception it raises
                // surfaces before rvEffects is checked.
                RecyclerView rvEffects = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvEffects);
                if (rvEffects == null) {
                    id = R.id.rvEffects;
                    break missingId;
                }
                return new EffectsBinding((ConstraintLayout) rootView, binding_layTitle, rvEffects);
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EffectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_effects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
