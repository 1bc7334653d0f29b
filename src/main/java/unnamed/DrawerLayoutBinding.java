package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.app.music7pro.R;

/**
 * Binding for R.layout.drawer_layout: the slide-up menu (DrawerDialog); the root panel is also
 * exposed as slidingPanel.
 */
public final class DrawerLayoutBinding implements ViewBinding {
  @NonNull
  public final SlidingUpPanelLayout rootView;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final SlideMenuBinding laySlideMenu;

  public DrawerLayoutBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull SlidingUpPanelLayout slidingPanel, @NonNull SlideMenuBinding laySlideMenu) {
    this.rootView = rootView;
    this.slidingPanel = slidingPanel;
    this.laySlideMenu = laySlideMenu;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.laySlideMenu;
      View laySlideMenu = ViewBindings.findChildViewById(rootView, id);
      if (laySlideMenu == null) {
        break missingId;
      }
      SlideMenuBinding binding_laySlideMenu = SlideMenuBinding.bind(laySlideMenu);

      SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) rootView;

      return new DrawerLayoutBinding((SlidingUpPanelLayout) rootView, slidingPanel,
          binding_laySlideMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
