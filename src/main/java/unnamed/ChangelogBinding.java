/*
 * Gives typed access to the changelog screen's views: loading bar, content area, retry button,
 * changelog text and the included title bar. inflate creates the layout and passes it to bind.
 * bind finds five children by id and wraps the title bar in its own LayTitleBinding, building the
 * holder only when all are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Btn;
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.changelog: the Changelog screen: loading indicator, retry button and the
 * changelog text.
 */
public final class ChangelogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar avlLoading;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Btn sbRetry;

  /**
   * A nested binding rather than a view, made in bind from the child with id toolbar.
   */
  @NonNull
  public final LayTitleBinding toolbar;

  @NonNull
  public final Txt tvChangelog;

  public ChangelogBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar avlLoading,
      @NonNull ConstraintLayout clContent, @NonNull Btn sbRetry, @NonNull LayTitleBinding toolbar,
      @NonNull Txt tvChangelog) {
    this.rootView = rootView;
    this.avlLoading = avlLoading;
    this.clContent = clContent;
    this.sbRetry = sbRetry;
    this.toolbar = toolbar;
    this.tvChangelog = tvChangelog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangelogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.changelog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangelogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.avlLoading;
      ProgressBar avlLoading = ViewBindings.findChildViewById(rootView, id);
      if (avlLoading == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.sbRetry;
      Btn sbRetry = ViewBindings.findChildViewById(rootView, id);
      if (sbRetry == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and handed to LayTitleBinding.bind; the null check here covers
      // only the included root, not what lies inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs between the toolbar and tvChangelog lookups, so it is done even when tvChangelog
      // later turns out to be missing.
      LayTitleBinding binding_toolbar = LayTitleBinding.bind(toolbar);

      id = R.id.tvChangelog;
      Txt tvChangelog = ViewBindings.findChildViewById(rootView, id);
      if (tvChangelog == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; clContent is a second
      // ConstraintLayout inside it.
      return new ChangelogBinding((ConstraintLayout) rootView, avlLoading, clContent, sbRetry,
          binding_toolbar, tvChangelog);
    }
    // id names the failed lookup, e.g. R.id.sbRetry when the loading bar and content area were
    // found but the retry button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
