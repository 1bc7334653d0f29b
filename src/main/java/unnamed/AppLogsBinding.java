/*
 * Holds typed references to the views of the app_logs layout so callers need no id lookups. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds each required
 * child, wraps the included title view in its own binding and hands everything to the constructor.
 * A missing child ends binding with an exception that names its resource, so a binding returned by
 * bind has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

public final class AppLogsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Img ivClear;

  @NonNull
  public final Img ivShare;

  @NonNull
  public final LayTitleBinding layTitle;

  @NonNull
  public final RecyclerView rvList;

  public AppLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText etSearch, @NonNull Img ivClear,
      @NonNull Img ivShare, @NonNull LayTitleBinding layTitle, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivShare = ivShare;
    this.layTitle = layTitle;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs, rather
    // than parent; parent still supplies layout params. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLogsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id whose lookup
      // returned null.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      Img ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivShare;
      Img ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layTitle;
      View layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }
      // The title view is found as a plain View, then wrapped by LayTitleBinding.bind; the binding
      // is stored, not the view.
      LayTitleBinding binding_layTitle = LayTitleBinding.bind(layTitle);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AppLogsBinding((ConstraintLayout) rootView, clContent, etSearch, ivClear, ivShare,
          binding_layTitle, rvList);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // as declared in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
