/*
 * View binding for a layout whose root is a RelativeLayout holding a CircleLineVisualizer. inflate
 * builds the layout and then calls bind, which finds the visualizer by id and wraps both views. A
 * missing visualizer raises NullPointerException naming the id.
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

import com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer;

import siva.app.music7pro.R;

public final class VisualizerBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleLineVisualizer visualizer;

  public VisualizerBinding2(@NonNull RelativeLayout rootView,
      @NonNull CircleLineVisualizer visualizer) {
    this.rootView = rootView;
    this.visualizer = visualizer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisualizerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.visualizer;
      CircleLineVisualizer visualizer = ViewBindings.findChildViewById(rootView, id);
      if (visualizer == null) {
        break missingId;
      }

      return new VisualizerBinding2((RelativeLayout) rootView, visualizer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VisualizerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so bind receives the layout's own RelativeLayout. Inflating with
    // attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.v_circle_line, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
