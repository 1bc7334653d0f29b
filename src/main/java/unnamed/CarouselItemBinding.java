/*
 * Gives typed access to one carousel card: its CardView, cover image and title text. inflate
 * builds the layout and passes it to bind. bind finds card, cover and title in that order and
 * returns the holder only when all three exist, otherwise it throws for the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

/**
 * Binding for R.layout.carousel_item, a card of the library carousels.
 */
public final class CarouselItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final Img cover;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given; use bind to have them checked against the layout.
   */
  public CarouselItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull Img cover, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.cover = cover;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies only layout params; the attach below needs a non-null parent
    // whenever attachToParent is true, while CarouselSetup passes false and lets the RecyclerView
    // attach the row.
    View root = inflater.inflate(R.layout.carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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

      return new CarouselItemBinding((ConstraintLayout) rootView, card, cover, title);
    }
    // id still holds the failed lookup, e.g. R.id.cover when card was found but cover was not;
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
