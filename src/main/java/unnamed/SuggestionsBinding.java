package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;

/**
 * Binding for R.layout.suggestions: the debug screen of the song suggestions (TestSuggestions).
 */
public final class SuggestionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView daysDifferenceText;

  @NonNull
  public final Button decrementButton;

  @NonNull
  public final Button incrementButton;

  @NonNull
  public final TextView latencyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final Button showSuggestionButton;

  public SuggestionsBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
      @NonNull TextView dateText, @NonNull TextView daysDifferenceText,
      @NonNull Button decrementButton, @NonNull Button incrementButton,
      @NonNull TextView latencyText, @NonNull RecyclerView recyclerView,
      @NonNull Button refreshButton, @NonNull Button showSuggestionButton) {
    this.rootView = rootView;
    this.countText = countText;
    this.dateText = dateText;
    this.daysDifferenceText = daysDifferenceText;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.latencyText = latencyText;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.showSuggestionButton = showSuggestionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.daysDifferenceText;
      TextView daysDifferenceText = ViewBindings.findChildViewById(rootView, id);
      if (daysDifferenceText == null) {
        break missingId;
      }

      id = R.id.decrementButton;
      Button decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.incrementButton;
      Button incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.latencyText;
      TextView latencyText = ViewBindings.findChildViewById(rootView, id);
      if (latencyText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.showSuggestionButton;
      Button showSuggestionButton = ViewBindings.findChildViewById(rootView, id);
      if (showSuggestionButton == null) {
        break missingId;
      }

      return new SuggestionsBinding((LinearLayout) rootView, countText, dateText,
          daysDifferenceText, decrementButton, incrementButton, latencyText, recyclerView,
          refreshButton, showSuggestionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
