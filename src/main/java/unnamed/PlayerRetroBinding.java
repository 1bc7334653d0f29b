/*
 * Gives typed access to the views of the lay_retro layout. Both inflate overloads end in bind.
 * bind looks up the carousel, the queue list, its fast scroller and the bottom panel by id, in
 * that order, and stops at the first one that is absent with a NullPointerException naming its
 * resource. The bottom panel is wrapped in its own PlayerBottomPanelRetroBinding, and the root,
 * cast to SlidingUpPanelLayout, fills both rootView and slidingLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.gtomato.android.ui.widget.CarouselView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.app.music7pro.R;

/**
 * Binding for R.layout.lay_retro (PlayerRetroFragment).
 * Its root is a SlidingUpPanelLayout: the first child is the player, the second the sliding panel.
 */
public final class PlayerRetroBinding implements ViewBinding {
  @NonNull
  public final SlidingUpPanelLayout rootView;

  @NonNull
  public final CarouselView carouselLibrary;

  @NonNull
  public final RecyclerView rvQueue;

  @NonNull
  public final FastScroller fastscroll;

  @NonNull
  public final PlayerBottomPanelRetroBinding playerBottomPanel;

  /**
   * When built by bind this holds the same object as rootView, since the root itself is the
   * sliding layout.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  public PlayerRetroBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull CarouselView carouselLibrary, @NonNull RecyclerView rvQueue,
      @NonNull FastScroller fastscroll, @NonNull PlayerBottomPanelRetroBinding playerBottomPanel,
      @NonNull SlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.carouselLibrary = carouselLibrary;
    this.rvQueue = rvQueue;
    this.fastscroll = fastscroll;
    this.playerBottomPanel = playerBottomPanel;
    this.slidingLayout = slidingLayout;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerRetroBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerRetroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true it is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.lay_retro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRetroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, with id still set to
    // that lookup's id. The return is reached only when all four views are found.
    missingId: {
      id = R.id.carouselLibrary;
      CarouselView carouselLibrary = ViewBindings.findChildViewById(rootView, id);
      if (carouselLibrary == null) {
        break missingId;
      }

      id = R.id.rvQueue;
      RecyclerView rvQueue = ViewBindings.findChildViewById(rootView, id);
      if (rvQueue == null) {
        break missingId;
      }

      id = R.id.fastscroll;
      FastScroller fastscroll = ViewBindings.findChildViewById(rootView, id);
      if (fastscroll == null) {
        break missingId;
      }

      id = R.id.playerBottomPanel;
      View playerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPanel == null) {
        break missingId;
      }
      // The included panel's root is passed to its own binding, so its children are reached
      // through playerBottomPanel.
      PlayerBottomPanelRetroBinding playerBottomPanelBinding = PlayerBottomPanelRetroBinding.bind(playerBottomPanel);

      // A root that is not a SlidingUpPanelLayout fails this cast with a ClassCastException
      // instead of the missing-view error.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      return new PlayerRetroBinding((SlidingUpPanelLayout) rootView, carouselLibrary, rvQueue,
          fastscroll, playerBottomPanelBinding, slidingLayout);
    }
    // For example, when rvQueue is absent the block exits with id equal to R.id.rvQueue, and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
