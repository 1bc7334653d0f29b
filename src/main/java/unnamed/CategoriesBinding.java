/*
 * Gives typed access to the categories dialog: a background image, a close control, and nine
 * category rows each made of an icon and a label (all songs, albums, artists, favourites,
 * playlists, new songs, genres, recent, folders). inflate creates the layout and passes it to
 * bind, which looks up all twenty child views by id in a fixed order and builds the holder only
 * when every one is present. Fields pair by name, ivX with tvX, except ivFavourites, whose label
 * is tvFavorites in the other spelling. Both spellings are the layout's own ids, so renaming
 * either means changing the layout as well.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

/**
 * Binding for R.layout.categories, the categories dialog of the circuit-board player.
 */
public final class CategoriesBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind casts the passed root view to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Img ivBackground;

  @NonNull
  public final Img btnClose;

  @NonNull
  public final Img ivAllSongs;

  @NonNull
  public final TextView tvAllSongs;

  @NonNull
  public final Img ivAlbums;

  @NonNull
  public final TextView tvAlbums;

  @NonNull
  public final Img ivArtists;

  @NonNull
  public final TextView tvArtists;

  @NonNull
  public final Img ivFavourites;

  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final Img ivPlaylists;

  @NonNull
  public final TextView tvPlaylists;

  @NonNull
  public final Img ivNewSongs;

  @NonNull
  public final TextView tvNewSongs;

  @NonNull
  public final Img ivGenres;

  @NonNull
  public final TextView tvGenres;

  @NonNull
  public final Img ivRecent;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final Img ivFolders;

  @NonNull
  public final TextView tvFolders;

  /**
   * Takes all twenty views in the order bind finds them; passing them in another order would
   * silently swap fields of the same type, since the compiler cannot tell one Img or TextView
   * argument from another.
   */
  public CategoriesBinding(@NonNull ConstraintLayout rootView, @NonNull Img ivBackground,
      @NonNull Img btnClose, @NonNull Img ivAllSongs, @NonNull TextView tvAllSongs,
      @NonNull Img ivAlbums, @NonNull TextView tvAlbums, @NonNull Img ivArtists,
      @NonNull TextView tvArtists, @NonNull Img ivFavourites, @NonNull TextView tvFavorites,
      @NonNull Img ivPlaylists, @NonNull TextView tvPlaylists, @NonNull Img ivNewSongs,
      @NonNull TextView tvNewSongs, @NonNull Img ivGenres, @NonNull TextView tvGenres,
      @NonNull Img ivRecent, @NonNull TextView tvRecent, @NonNull Img ivFolders,
      @NonNull TextView tvFolders) {
    // Plain assignment with no check that the views come from one layout; only bind gives that
    // guarantee.
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.btnClose = btnClose;
    this.ivAllSongs = ivAllSongs;
    this.tvAllSongs = tvAllSongs;
    this.ivAlbums = ivAlbums;
    this.tvAlbums = tvAlbums;
    this.ivArtists = ivArtists;
    this.tvArtists = tvArtists;
    this.ivFavourites = ivFavourites;
    this.tvFavorites = tvFavorites;
    this.ivPlaylists = ivPlaylists;
    this.tvPlaylists = tvPlaylists;
    this.ivNewSongs = ivNewSongs;
    this.tvNewSongs = tvNewSongs;
    this.ivGenres = ivGenres;
    this.tvGenres = tvGenres;
    this.ivRecent = ivRecent;
    this.tvRecent = tvRecent;
    this.ivFolders = ivFolders;
    this.tvFolders = tvFolders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies only layout params; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run background, close, then each category's icon before its label; this order
      // decides which id is reported when several views are missing, e.g. with both ivAlbums and
      // tvGenres absent only ivAlbums is named.
      id = R.id.ivBackground;
      Img ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Img btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivAllSongs;
      Img ivAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSongs == null) {
        break missingId;
      }

      id = R.id.tvAllSongs;
      TextView tvAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSongs == null) {
        break missingId;
      }

      id = R.id.ivAlbums;
      Img ivAlbums = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbums == null) {
        break missingId;
      }

      id = R.id.tvAlbums;
      TextView tvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbums == null) {
        break missingId;
      }

      id = R.id.ivArtists;
      Img ivArtists = ViewBindings.findChildViewById(rootView, id);
      if (ivArtists == null) {
        break missingId;
      }

      id = R.id.tvArtists;
      TextView tvArtists = ViewBindings.findChildViewById(rootView, id);
      if (tvArtists == null) {
        break missingId;
      }

      // The icon id uses the "Favourites" spelling while its label below uses "Favorites"; both
      // must match the layout as written.
      id = R.id.ivFavourites;
      Img ivFavourites = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourites == null) {
        break missingId;
      }

      id = R.id.tvFavorites;
      TextView tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.ivPlaylists;
      Img ivPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylists == null) {
        break missingId;
      }

      id = R.id.tvPlaylists;
      TextView tvPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylists == null) {
        break missingId;
      }

      id = R.id.ivNewSongs;
      Img ivNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivNewSongs == null) {
        break missingId;
      }

      id = R.id.tvNewSongs;
      TextView tvNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSongs == null) {
        break missingId;
      }

      id = R.id.ivGenres;
      Img ivGenres = ViewBindings.findChildViewById(rootView, id);
      if (ivGenres == null) {
        break missingId;
      }

      id = R.id.tvGenres;
      TextView tvGenres = ViewBindings.findChildViewById(rootView, id);
      if (tvGenres == null) {
        break missingId;
      }

      id = R.id.ivRecent;
      Img ivRecent = ViewBindings.findChildViewById(rootView, id);
      if (ivRecent == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.ivFolders;
      Img ivFolders = ViewBindings.findChildViewById(rootView, id);
      if (ivFolders == null) {
        break missingId;
      }

      // tvFolders is the last lookup, so reaching the return below means all twenty views were
      // found.
      id = R.id.tvFolders;
      TextView tvFolders = ViewBindings.findChildViewById(rootView, id);
      if (tvFolders == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the cast requires the root to be a
      // ConstraintLayout, else ClassCastException.
      return new CategoriesBinding((ConstraintLayout) rootView, ivBackground, btnClose, ivAllSongs,
          tvAllSongs, ivAlbums, tvAlbums, ivArtists, tvArtists, ivFavourites, tvFavorites,
          ivPlaylists, tvPlaylists, ivNewSongs, tvNewSongs, ivGenres, tvGenres, ivRecent, tvRecent,
          ivFolders, tvFolders);
    }
    // id holds the missing view, because each id is assigned just before its search and the block
    // is left at the first null; getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
