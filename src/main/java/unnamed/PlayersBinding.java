/*
 * Binds the frag_players layout: inflate creates it and passes the root to bind. bind looks up the
 * fast scroller and the themes RecyclerView by id and throws a NullPointerException naming the
 * first one missing. The root must be a CoordinatorLayout, which is kept as rootLayout and
 * returned by getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import siva.app.music7pro.R;

public final class PlayersBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final FastScroller fastScroller;

  @NonNull
  public final RecyclerView themesList;

  public PlayersBinding(@NonNull CoordinatorLayout rootLayout, @NonNull FastScroller fastScroller,
      @NonNull RecyclerView rvThemes) {
    this.rootLayout = rootLayout;
    this.fastScroller = fastScroller;
    this.themesList = rvThemes;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PlayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even when parent is given.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.frag_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayersBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view, checking
    // fastscroll before rvThemes.
    missingId: {
      id = R.id.fastscroll;
      FastScroller fastscroll = ViewBindings.findChildViewById(rootView, id);
      if (fastscroll == null) {
        break missingId;
      }

      id = R.id.rvThemes;
      RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new PlayersBinding((CoordinatorLayout) rootView, fastscroll, rvThemes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
