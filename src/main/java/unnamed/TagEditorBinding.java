/*
 * Holds typed references to the tag editor layout's views: a save button, a content container,
 * eight text fields, an album-art image and the title bar's own binding. inflate() builds the
 * layout and hands the root to bind(). bind() looks up each child by id in a fixed order and
 * builds the binding only when every view is found. The first id that cannot be found ends the
 * lookup with a NullPointerException that carries that id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Btn;
import siva.app.music7pro.ui.views.EdTxt;
import siva.app.music7pro.ui.views.Img;

/**
 * Binding for R.layout.tag_editor: the Tag editor screen: album art and the tag fields of one song.
 */
public final class TagEditorBinding implements ViewBinding {
  /**
   * The layout's root, also returned by getRoot(); bind() casts the view it is given to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Btn btnSave;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EdTxt etAlbum;

  @NonNull
  public final EdTxt etArtist;

  @NonNull
  public final EdTxt etDiscNo;

  @NonNull
  public final EdTxt etGenre;

  @NonNull
  public final EdTxt etLyrics;

  @NonNull
  public final EdTxt etTitle;

  @NonNull
  public final EdTxt etTrack;

  @NonNull
  public final EdTxt etYear;

  @NonNull
  public final Img ivAlbumArt;

  /**
   * A binding of its own, built by LayTitleBinding.bind() from the view with id toolbar, through
   * which the title bar's children are reached.
   */
  @NonNull
  public final LayTitleBinding toolbar;

  /**
   * Stores the views as given without checking them; the lookup and the id checks happen only in
   * bind().
   */
  public TagEditorBinding(@NonNull ConstraintLayout rootView, @NonNull Btn btnSave,
      @NonNull ConstraintLayout clContent, @NonNull EdTxt etAlbum, @NonNull EdTxt etArtist,
      @NonNull EdTxt etDiscNo, @NonNull EdTxt etGenre, @NonNull EdTxt etLyrics,
      @NonNull EdTxt etTitle, @NonNull EdTxt etTrack, @NonNull EdTxt etYear,
      @NonNull Img ivAlbumArt, @NonNull LayTitleBinding toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clContent = clContent;
    this.etAlbum = etAlbum;
    this.etArtist = etArtist;
    this.etDiscNo = etDiscNo;
    this.etGenre = etGenre;
    this.etLyrics = etLyrics;
    this.etTitle = etTitle;
    this.etTrack = etTrack;
    this.etYear = etYear;
    this.ivAlbumArt = ivAlbumArt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not applied until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attachToParent is true, so the parent only supplies
    // layout params; the root is then added with addView.
    View root = inflater.inflate(R.layout.tag_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagEditorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; leaving
    // the block by a break is the only way to reach the throw below.
    missingId: {
      id = R.id.btnSave;
      Btn btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.etAlbum;
      EdTxt etAlbum = ViewBindings.findChildViewById(rootView, id);
      if (etAlbum == null) {
        break missingId;
      }

      id = R.id.etArtist;
      EdTxt etArtist = ViewBindings.findChildViewById(rootView, id);
      if (etArtist == null) {
        break missingId;
      }

      id = R.id.etDiscNo;
      EdTxt etDiscNo = ViewBindings.findChildViewById(rootView, id);
      if (etDiscNo == null) {
        break missingId;
      }

      id = R.id.etGenre;
      EdTxt etGenre = ViewBindings.findChildViewById(rootView, id);
      if (etGenre == null) {
        break missingId;
      }

      id = R.id.etLyrics;
      EdTxt etLyrics = ViewBindings.findChildViewById(rootView, id);
      if (etLyrics == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EdTxt etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.etTrack;
      EdTxt etTrack = ViewBindings.findChildViewById(rootView, id);
      if (etTrack == null) {
        break missingId;
      }

      id = R.id.etYear;
      EdTxt etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar's root is checked here; its children are found by LayTitleBinding.bind().
      LayTitleBinding binding_toolbar = LayTitleBinding.bind(toolbar);

      // The cast means a root of another type throws ClassCastException, not the missing-view
      // error.
      return new TagEditorBinding((ConstraintLayout) rootView, btnSave, clContent, etAlbum,
          etArtist, etDiscNo, etGenre, etLyrics, etTitle, etTrack, etYear, ivAlbumArt,
          binding_toolbar);
    }
    // getResourceName gives the full name in the form package:id/etYear, so the message names the
    // view itself and not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
