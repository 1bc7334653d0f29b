/*
 * View binding for the v_blast layout. inflate builds the layout and passes its root to bind,
 * which finds the visualizer child and wraps it together with the root RelativeLayout. If the
 * child is absent, bind throws a NullPointerException naming its resource ID.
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

import com.gauravk.audiovisualizer.visualizer.BlastVisualizer;

import siva.app.music7pro.R;

public final class BlastVisualizerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BlastVisualizer visualizer;

  public BlastVisualizerBinding(@NonNull RelativeLayout rootView,
      @NonNull BlastVisualizer visualizer) {
    this.rootView = rootView;
    this.visualizer = visualizer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlastVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.v_blast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlastVisualizerBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block jumps to the error path, with id still holding the ID that
    // was not found.
    missingId: {
      id = R.id.visualizer;
      BlastVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or the cast throws ClassCastException.
      return new BlastVisualizerBinding((RelativeLayout) rootView, visualizer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
