/*
 * Connects the views of R.layout.sleep to typed fields for the sleep timer screen: start and stop
 * buttons, content area, countdown bar, duration seek bar, toolbar and two text views. inflate
 * reads the layout and passes its root to bind, which finds each view by id in a fixed order. The
 * toolbar is wrapped in its own LayTitleBinding. getRoot returns the same root that bind received.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Btn;
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.sleep: the Sleep timer screen: duration picker, countdown and start/stop.
 */
public final class SleepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Btn btnStart;

  @NonNull
  public final Btn btnStop;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ProgressBar countdownBar;

  @NonNull
  public final AppCompatSeekBar sbDuration;

  @NonNull
  public final LayTitleBinding toolbar;

  @NonNull
  public final Txt tvSleepValue;

  @NonNull
  public final Txt tvTime;

  /**
   * Stores the views bind has already found. It does no checks of its own, so other callers must
   * pass non-null views from this layout.
   */
  public SleepBinding(@NonNull ConstraintLayout rootView, @NonNull Btn btnStart,
      @NonNull Btn btnStop, @NonNull ConstraintLayout clContent, @NonNull ProgressBar countdownBar,
      @NonNull AppCompatSeekBar sbDuration, @NonNull LayTitleBinding toolbar,
      @NonNull Txt tvSleepValue, @NonNull Txt tvTime) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.clContent = clContent;
    this.countdownBar = countdownBar;
    this.sbDuration = sbDuration;
    this.toolbar = toolbar;
    this.tvSleepValue = tvSleepValue;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own root. When
    // attachToParent is true it is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so when a lookup fails the error below names that view.
    // For example, a layout without tvTime passes all the earlier checks and reports tvTime.
    missingId: {
      id = R.id.btnStart;
      Btn btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStop;
      Btn btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.countdownBar;
      ProgressBar countdownBar = ViewBindings.findChildViewById(rootView, id);
      if (countdownBar == null) {
        break missingId;
      }

      id = R.id.sbDuration;
      AppCompatSeekBar sbDuration = ViewBindings.findChildViewById(rootView, id);
      if (sbDuration == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its inner views are reached through a nested binding
      // built from the view just found.
      LayTitleBinding binding_toolbar = LayTitleBinding.bind(toolbar);

      id = R.id.tvSleepValue;
      Txt tvSleepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepValue == null) {
        break missingId;
      }

      id = R.id.tvTime;
      Txt tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root; any other view type fails this cast.
      return new SleepBinding((ConstraintLayout) rootView, btnStart, btnStop, clContent,
          countdownBar, sbDuration, binding_toolbar, tvSleepValue, tvTime);
    }
    // getResourceName turns the id of the first missing view into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
