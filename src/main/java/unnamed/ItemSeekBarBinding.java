/*
 * Gives typed access to a settings row's seek bar, value label and title, either by inflating its
 * layout or by wrapping a root that is already inflated. The inflate overloads end in bind, which
 * resolves the three children by id once, so progress and text can be set through the fields. The
 * binding keeps only these references and never changes them after construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.item_seek_bar: a settings row with a title, a seek bar and its value
 * (ListSeek).
 */
public final class ItemSeekBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final Txt tvSeekBarValue;

  @NonNull
  public final Txt tvTitle;

  public ItemSeekBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatSeekBar seekBar,
      @NonNull Txt tvSeekBarValue, @NonNull Txt tvTitle) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvSeekBarValue = tvSeekBarValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a given parent only provides layout params; the view is added by
    // hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeekBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A null result leaves the block with id still set to that view, so the constructor is
    // skipped; if tvSeekBarValue is missing, tvTitle is not searched at all.
    missingId: {
      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvSeekBarValue;
      Txt tvSeekBarValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBarValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSeekBarBinding((ConstraintLayout) rootView, seekBar, tvSeekBarValue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
