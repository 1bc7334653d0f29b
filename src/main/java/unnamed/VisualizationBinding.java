/*
 * Holds the views of the visualization layout as typed fields so that callers reach them without
 * lookups. inflate builds the view tree from R.layout.visualization and hands its root to bind.
 * bind finds each child id in a fixed order and throws with the resource name of the first id that
 * is absent. The two included rows, mediaBgRow and toolbar, are not stored as views but wrapped in
 * their own binding classes through their bind methods.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

/**
 * Binding for R.layout.visualization: the Visualizations screen: the visualizer and, over it, its
 * controls.
 */
public final class VisualizationBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind casts the view it is given to ConstraintLayout, so
   * a root of another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Img btnColor;

  @NonNull
  public final Img btnNext;

  @NonNull
  public final Img btnPrev;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Holds the binding of the included row, made by TitleSwitchBinding.bind on the view found under
   * this id.
   */
  @NonNull
  public final TitleSwitchBinding mediaBgRow;

  @NonNull
  public final LayTitleBinding toolbar;

  @NonNull
  public final Txt tvCount;

  @NonNull
  public final Txt tvName;

  @NonNull
  public final FrameLayout visualizerContainer;

  /**
   * Stores the views it is given and checks none of them; bind is what guarantees they were found.
   */
  public VisualizationBinding(@NonNull ConstraintLayout rootView, @NonNull Img btnColor,
      @NonNull Img btnNext, @NonNull Img btnPrev, @NonNull ConstraintLayout clContent,
      @NonNull TitleSwitchBinding mediaBgRow, @NonNull LayTitleBinding toolbar,
      @NonNull Txt tvCount, @NonNull Txt tvName, @NonNull FrameLayout visualizerContainer) {
    this.rootView = rootView;
    this.btnColor = btnColor;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.clContent = clContent;
    this.mediaBgRow = mediaBgRow;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.visualizerContainer = visualizerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisualizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisualizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attaching is asked for, so the returned view is the
    // layout root that bind expects rather than the parent; the root is added to the parent by
    // hand below.
    View root = inflater.inflate(R.layout.visualization, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisualizationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves this labeled block and skips the return, so control reaches the exception
    // below with id still set to the lookup that failed.
    missingId: {
      id = R.id.btnColor;
      Img btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Img btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      Img btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.mediaBgRow;
      View mediaBgRow = ViewBindings.findChildViewById(rootView, id);
      if (mediaBgRow == null) {
        break missingId;
      }
      // The found row view is wrapped by the row's own binding, which is what the field mediaBgRow
      // holds.
      TitleSwitchBinding binding_mediaBgRow = TitleSwitchBinding.bind(mediaBgRow);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayTitleBinding binding_toolbar = LayTitleBinding.bind(toolbar);

      id = R.id.tvCount;
      Txt tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      Txt tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.visualizerContainer;
      FrameLayout visualizerContainer = ViewBindings.findChildViewById(rootView, id);
      if (visualizerContainer == null) {
        break missingId;
      }

      return new VisualizationBinding((ConstraintLayout) rootView, btnColor, btnNext, btnPrev,
          clContent, binding_mediaBgRow, binding_toolbar, tvCount, tvName, visualizerContainer);
    }
    // getResourceName turns the numeric id into its resource name, such as the package-qualified
    // name of btnNext, so the message tells which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
