/*
 * Binds a layout whose RelativeLayout root holds a BarVisualizer with id visualizer. bind finds
 * that child or throws NullPointerException naming its id, and inflate builds the tree and passes
 * it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chibde.visualizer.BarVisualizer;

import siva.app.music7pro.R;

/**
 * {@link ViewBinding} for {@code v_bar_two.xml}
 *
 */
public final class VisualizerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final BarVisualizer visualizer;

    /**
     * As bind calls it, visualizerContainer is the root itself; only rootView and visualizer are
     * kept in fields.
     */
    public VisualizerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout visualizerContainer, @NonNull BarVisualizer visualizer) {
        this.rootView = rootView;
        this.visualizer = visualizer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VisualizerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before the lookup, so a root of another type fails with
            // ClassCastException even when the visualizer exists.
            RelativeLayout visualizerContainer = (RelativeLayout) rootView;
            id = R.id.visualizer;
            BarVisualizer visualizer = (BarVisualizer) ViewBindings.findChildViewById(rootView, R.id.visualizer);
            // The break leaves the block with id set to R.id.visualizer, the only required child.
            if (visualizer == null) {
                break missingId;
            }
            return new VisualizerBinding((RelativeLayout) rootView, visualizerContainer, visualizer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VisualizerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand when attachToParent is true, which in that case
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.v_bar_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
