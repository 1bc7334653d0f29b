/*
 * Keeps typed references to a carousel card's root ConstraintLayout, its FrameLayout container,
 * its cover image and its title, so item code does not have to search the views again. inflate
 * produces the root and passes it to bind. bind finds container, cover and title by id and either
 * builds the binding or throws, naming the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

/**
 * Binding for R.layout.item_carousel, a card of the queue carousel.
 */
public final class ItemCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Img cover;

  @NonNull
  public final TextView title;

  public ItemCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull Img cover, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.cover = cover;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card's root. It is added to parent afterwards only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      Img cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast needs the inflated root to be a ConstraintLayout.
      return new ItemCarouselBinding((ConstraintLayout) rootView, container, cover, title);
    }
    // Reached only through a break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
