/*
 * Holds typed references to the views of the frag_lay_glassio layout, so callers reach them
 * through fields instead of repeated lookups. inflate creates the layout and hands its root to
 * bind. bind looks up each required view by id in a fixed order. It stops at the first absent view
 * and throws with that view's resource name. When all are found, bind builds the nested
 * PlayerBottomPanelBinding and calls the constructor, which stores the views in final fields. The
 * root must be a SlidingUpPanelLayout, and rootPanel and slidingPanel end up as the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

/**
 * Instances normally come from bind, or from inflate, which calls it. The public constructor does
 * no null checks of its own and relies on bind having verified every view.
 */
public final class GlassioBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind fills it by casting rootView, so it is
   * the same instance as slidingPanel.
   */
  @NonNull
  public final SlidingUpPanelLayout rootPanel;

  @NonNull
  public final ConstraintLayout albumArtContainer;

  @NonNull
  public final ConstraintLayout categoriesContainer;

  @NonNull
  public final ConstraintLayout firstOptionsContainer;

  @NonNull
  public final ConstraintLayout secondOptionsContainer;

  @NonNull
  public final Img albumArtImage;

  @NonNull
  public final Img albumsIcon;

  @NonNull
  public final Img allSongsIcon;

  @NonNull
  public final Img artistsIcon;

  @NonNull
  public final Img backIcon;

  @NonNull
  public final Img equalizerIcon;

  /**
   * Bound from ivFavorite and distinct from favouritesIcon, which is bound from ivFavourites. The
   * two spellings are two different views and must not be swapped.
   */
  @NonNull
  public final Img favoriteIcon;

  @NonNull
  public final Img favouritesIcon;

  @NonNull
  public final Img foldersIcon;

  @NonNull
  public final Img genresIcon;

  @NonNull
  public final Img infoIcon;

  @NonNull
  public final Img menuIcon;

  @NonNull
  public final Img moreIcon;

  @NonNull
  public final Img newSongsIcon;

  @NonNull
  public final Img nextIcon;

  @NonNull
  public final Img optionsIcon;

  @NonNull
  public final Img playPauseIcon;

  @NonNull
  public final Img playlistsIcon;

  @NonNull
  public final Img previousIcon;

  @NonNull
  public final Img recentIcon;

  @NonNull
  public final Img repeatIcon;

  @NonNull
  public final Img smIcon;

  @NonNull
  public final Img searchIcon;

  @NonNull
  public final Img shuffleIcon;

  @NonNull
  public final Img themeIcon;

  @NonNull
  public final Img visualizationIcon;

  @NonNull
  public final Img volumeDownIcon;

  @NonNull
  public final Img volumeUpIcon;

  /**
   * A nested binding, not a raw view: bind finds the view with id playerBottomPanel and passes it
   * to PlayerBottomPanelBinding.bind, so that panel's children are reached through this object.
   */
  @NonNull
  public final PlayerBottomPanelBinding playerBottomPanel;

  /**
   * Bound from sbProgress and, below, sbVolume. This class only holds them and sets no range or
   * listener.
   */
  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  @NonNull
  public final AppCompatSeekBar volumeSeekBar;

  /**
   * Same object as rootPanel, because bind passes the cast root for both, so changes made through
   * either field affect one layout.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final Txt albumsLabel;

  @NonNull
  public final Txt allSongsLabel;

  @NonNull
  public final Txt artistsLabel;

  /**
   * Bound from tvCurrentDuration, with totalDurationLabel bound from tvTotalDuration. Nothing here
   * formats or fills their text.
   */
  @NonNull
  public final Txt currentDurationLabel;

  @NonNull
  public final Txt favoritesLabel;

  @NonNull
  public final Txt foldersLabel;

  @NonNull
  public final Txt genresLabel;

  @NonNull
  public final Txt newSongsLabel;

  @NonNull
  public final Txt playlistsLabel;

  @NonNull
  public final Txt recentLabel;

  @NonNull
  public final Txt titleLabel;

  @NonNull
  public final Txt totalDurationLabel;

  /**
   * Parameters follow bind's lookup order, and many neighbouring parameters share a type.
   * Reordering either this list or bind's argument list compiles silently but binds the wrong view
   * to a field.
   */
  public GlassioBinding(@NonNull SlidingUpPanelLayout rootPanel,
      @NonNull ConstraintLayout albumArtContainer, @NonNull ConstraintLayout categoriesContainer,
      @NonNull ConstraintLayout firstOptionsContainer, @NonNull ConstraintLayout optionsContainer,
      @NonNull ConstraintLayout playbackContainer, @NonNull ConstraintLayout secondOptionsContainer,
      @NonNull CardView cvAlbumArt, @NonNull Img ivAlbumArt, @NonNull Img ivAlbums,
      @NonNull Img ivAllSongs, @NonNull Img ivArtists, @NonNull Img ivBack,
      @NonNull Img ivEqualizer, @NonNull Img ivFavorite, @NonNull Img ivFavourites,
      @NonNull Img ivFolders, @NonNull Img ivGenres, @NonNull Img ivInfo, @NonNull Img ivMenu,
      @NonNull Img ivMore, @NonNull Img ivNewSongs, @NonNull Img ivNext, @NonNull Img ivOptions,
      @NonNull Img ivPlayPause, @NonNull Img ivPlaylists, @NonNull Img ivPrevious,
      @NonNull Img ivRecent, @NonNull Img ivRepeat, @NonNull Img ivSM, @NonNull Img ivSearch,
      @NonNull Img ivShuffle, @NonNull Img ivTheme, @NonNull Img ivVisualization,
      @NonNull Img ivVolumeDown, @NonNull Img volumeUpImg,
      @NonNull PlayerBottomPanelBinding playerBottomPanel, @NonNull RelativeLayout rlVolume,
      @NonNull AppCompatSeekBar sbProgress, @NonNull AppCompatSeekBar sbVolume,
      @NonNull SlidingUpPanelLayout slidingPanel, @NonNull Txt tvAlbums, @NonNull Txt tvAllSongs,
      @NonNull Txt tvArtists, @NonNull Txt tvCurrentDuration, @NonNull Txt tvFavorites,
      @NonNull Txt tvFolders, @NonNull Txt tvGenres, @NonNull Txt tvNewSongs,
      @NonNull Txt tvPlaylists, @NonNull Txt tvRecent, @NonNull Txt tvTitle,
      @NonNull Txt tvTotalDuration) {
    this.rootPanel = rootPanel;
    this.albumArtContainer = albumArtContainer;
    this.categoriesContainer = categoriesContainer;
    this.firstOptionsContainer = firstOptionsContainer;
    this.secondOptionsContainer = secondOptionsContainer;
    this.albumArtImage = ivAlbumArt;
    this.albumsIcon = ivAlbums;
    this.allSongsIcon = ivAllSongs;
    this.artistsIcon = ivArtists;
    this.backIcon = ivBack;
    this.equalizerIcon = ivEqualizer;
    this.favoriteIcon = ivFavorite;
    this.favouritesIcon = ivFavourites;
    this.foldersIcon = ivFolders;
    this.genresIcon = ivGenres;
    this.infoIcon = ivInfo;
    this.menuIcon = ivMenu;
    this.moreIcon = ivMore;
    this.newSongsIcon = ivNewSongs;
    this.nextIcon = ivNext;
    this.optionsIcon = ivOptions;
    this.playPauseIcon = ivPlayPause;
    this.playlistsIcon = ivPlaylists;
    this.previousIcon = ivPrevious;
    this.recentIcon = ivRecent;
    this.repeatIcon = ivRepeat;
    this.smIcon = ivSM;
    this.searchIcon = ivSearch;
    this.shuffleIcon = ivShuffle;
    this.themeIcon = ivTheme;
    this.visualizationIcon = ivVisualization;
    this.volumeDownIcon = ivVolumeDown;
    // Receives the view bind found with id ivVolumeUp, despite the parameter's different naming.
    this.volumeUpIcon = volumeUpImg;
    this.playerBottomPanel = playerBottomPanel;
    this.progressSeekBar = sbProgress;
    this.volumeSeekBar = sbVolume;
    this.slidingPanel = slidingPanel;
    this.albumsLabel = tvAlbums;
    this.allSongsLabel = tvAllSongs;
    this.artistsLabel = tvArtists;
    this.currentDurationLabel = tvCurrentDuration;
    this.favoritesLabel = tvFavorites;
    this.foldersLabel = tvFolders;
    this.genresLabel = tvGenres;
    this.newSongsLabel = tvNewSongs;
    this.playlistsLabel = tvPlaylists;
    this.recentLabel = tvRecent;
    this.titleLabel = tvTitle;
    this.totalDurationLabel = tvTotalDuration;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    // Returns the view that was passed to bind, not a child looked up by id.
    return rootPanel;
  }

  /**
   * Inflates frag_lay_glassio and binds it. parent may be null only when attachToParent is false,
   * since attaching calls parent.addView.
   */
  @NonNull
  public static GlassioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // while deferring the attach. The inflater then returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.frag_lay_glassio, parent, false);
    if (attachToParent) {
      // Attached after inflation and before binding; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required id is present. rootView must be this layout's
   * SlidingUpPanelLayout root, or the casts throw ClassCastException.
   */
  @NonNull
  public static GlassioBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the first view that was not found.
    int id;
    // Labeled block: any break skips the return and jumps to the error path at the end, instead of
    // a separate throw for each view.
    missingId: {
      // ViewBindings.findChildViewById searches below the root and returns null when nothing
      // matches. Its result is cast to the declared type by generic inference, so a view of
      // another class with this id throws ClassCastException rather than reaching the null check.
      id = R.id.clAlbumArt;
      ConstraintLayout albumArtContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumArtContainer == null) {
        break missingId;
      }

      id = R.id.clCategories;
      ConstraintLayout categoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      // The resource name is clFistOptions as written. Renaming the field does not change which id
      // is looked up.
      id = R.id.clFistOptions;
      ConstraintLayout firstOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionsContainer == null) {
        break missingId;
      }

      id = R.id.clOptions;
      ConstraintLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.clPlayback;
      ConstraintLayout playbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (playbackContainer == null) {
        break missingId;
      }

      id = R.id.clSecondOptions;
      ConstraintLayout secondOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionsContainer == null) {
        break missingId;
      }

      id = R.id.cvAlbumArt;
      CardView cvAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (cvAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      Img ivAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArt == null) {
        break missingId;
      }

      id = R.id.ivAlbums;
      Img ivAlbums = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbums == null) {
        break missingId;
      }

      id = R.id.ivAllSongs;
      Img ivAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSongs == null) {
        break missingId;
      }

      id = R.id.ivArtists;
      Img ivArtists = ViewBindings.findChildViewById(rootView, id);
      if (ivArtists == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Img ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEqualizer;
      Img ivEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (ivEqualizer == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      Img ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivFavourites;
      Img ivFavourites = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourites == null) {
        break missingId;
      }

      id = R.id.ivFolders;
      Img ivFolders = ViewBindings.findChildViewById(rootView, id);
      if (ivFolders == null) {
        break missingId;
      }

      id = R.id.ivGenres;
      Img ivGenres = ViewBindings.findChildViewById(rootView, id);
      if (ivGenres == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      Img ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      Img ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivMore;
      Img ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivNewSongs;
      Img ivNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (ivNewSongs == null) {
        break missingId;
      }

      id = R.id.ivNext;
      Img ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      Img ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      Img ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivPlaylists;
      Img ivPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylists == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      Img ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ivRecent;
      Img ivRecent = ViewBindings.findChildViewById(rootView, id);
      if (ivRecent == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      Img ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.ivSM;
      Img ivSM = ViewBindings.findChildViewById(rootView, id);
      if (ivSM == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      Img ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      Img ivShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      Img ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.ivVisualization;
      Img ivVisualization = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualization == null) {
        break missingId;
      }

      id = R.id.ivVolumeDown;
      Img ivVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeDown == null) {
        break missingId;
      }

      id = R.id.ivVolumeUp;
      Img ivVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeUp == null) {
        break missingId;
      }

      // Kept as a plain View because it is handed to the nested binding's bind rather than cast
      // here.
      id = R.id.playerBottomPanel;
      View playerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPanel == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this nested bind runs even when a later id in this
      // method turns out to be missing.
      PlayerBottomPanelBinding binding_playerBottomPanel = PlayerBottomPanelBinding.bind(playerBottomPanel);

      id = R.id.rlVolume;
      RelativeLayout rlVolume = ViewBindings.findChildViewById(rootView, id);
      if (rlVolume == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      // The root itself is used rather than searched for, since findChildViewById looks only below
      // the root. This cast throws ClassCastException for any other root type, after all the
      // earlier lookups have already run.
      SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) rootView;

      id = R.id.tvAlbums;
      Txt tvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbums == null) {
        break missingId;
      }

      id = R.id.tvAllSongs;
      Txt tvAllSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSongs == null) {
        break missingId;
      }

      id = R.id.tvArtists;
      Txt tvArtists = ViewBindings.findChildViewById(rootView, id);
      if (tvArtists == null) {
        break missingId;
      }

      id = R.id.tvCurrentDuration;
      Txt tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tvFavorites;
      Txt tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tvFolders;
      Txt tvFolders = ViewBindings.findChildViewById(rootView, id);
      if (tvFolders == null) {
        break missingId;
      }

      id = R.id.tvGenres;
      Txt tvGenres = ViewBindings.findChildViewById(rootView, id);
      if (tvGenres == null) {
        break missingId;
      }

      id = R.id.tvNewSongs;
      Txt tvNewSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSongs == null) {
        break missingId;
      }

      id = R.id.tvPlaylists;
      Txt tvPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylists == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      Txt tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Txt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last required view; reaching the return means every lookup above found a non-null view.
      id = R.id.tvTotalDuration;
      Txt tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // Arguments are positional in constructor order. rootView is cast again for rootPanel, so
      // both panel fields hold one instance.
      return new GlassioBinding((SlidingUpPanelLayout) rootView, albumArtContainer,
          categoriesContainer, firstOptionsContainer, optionsContainer, playbackContainer,
          secondOptionsContainer, cvAlbumArt, ivAlbumArt, ivAlbums, ivAllSongs, ivArtists, ivBack,
          ivEqualizer, ivFavorite, ivFavourites, ivFolders, ivGenres, ivInfo, ivMenu, ivMore,
          ivNewSongs, ivNext, ivOptions, ivPlayPause, ivPlaylists, ivPrevious, ivRecent, ivRepeat,
          ivSM, ivSearch, ivShuffle, ivTheme, ivVisualization, ivVolumeDown, ivVolumeUp,
          binding_playerBottomPanel, rlVolume, sbProgress, sbVolume, slidingPanel, tvAlbums,
          tvAllSongs, tvArtists, tvCurrentDuration, tvFavorites, tvFolders, tvGenres, tvNewSongs,
          tvPlaylists, tvRecent, tvTitle, tvTotalDuration);
    }
    // Example: if clAlbumArt and clCategories exist but clFistOptions does not, id still holds
    // R.id.clFistOptions here, and getResourceName yields a name of the form
    // package:id/clFistOptions for the message. An id unknown to these resources would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent id in lookup order, even when several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
