package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.gtomato.android.ui.widget.CarouselView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.CircularSeekBar;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

public final class PlayerBinding3 implements ViewBinding {
  @NonNull
  public final SlidingUpPanelLayout rootPanel;

  @NonNull
  public final Img volumeDownButton;

  @NonNull
  public final Img volumeUpButton;

  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final Img albumArtImage;

  @NonNull
  public final Img albumsImage;

  @NonNull
  public final Img allSongsImage;

  @NonNull
  public final Img artistsImage;

  @NonNull
  public final Img equalizerImage;

  @NonNull
  public final Img favoriteImage;

  @NonNull
  public final Img favouritesImage;

  @NonNull
  public final Img foldersImage;

  @NonNull
  public final Img genresImage;

  @NonNull
  public final Img infoImage;

  @NonNull
  public final Img moreImage;

  @NonNull
  public final Img newSongsImage;

  @NonNull
  public final Img optionsImage;

  @NonNull
  public final Img playPauseImage;

  @NonNull
  public final Img playlistsImage;

  @NonNull
  public final Img recentImage;

  @NonNull
  public final Img repeatImage;

  @NonNull
  public final Img shuffleImage;

  @NonNull
  public final Img themeImage;

  @NonNull
  public final Img visualizationImage;

  @NonNull
  public final Img volumeImage;

  @NonNull
  public final PlayerBottomPanelBinding playerBottomPanel;

  @NonNull
  public final RelativeLayout volumeLayout;

  @NonNull
  public final AppCompatSeekBar volumeSeekBar;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final Txt albumsLabel;

  @NonNull
  public final Txt allSongsLabel;

  @NonNull
  public final Txt artistsLabel;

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
  public final Txt totalDurationLabel;

  public PlayerBinding3(@NonNull SlidingUpPanelLayout rootPanel,
      @NonNull Img volumeDownButton, @NonNull Img volumeUpButton, @NonNull CarouselView carousel,
      @NonNull CircularSeekBar circularSeekBar, @NonNull ConstraintLayout actionsLayout,
      @NonNull ConstraintLayout categoriesLayout, @NonNull MaterialCardView albumArtCard,
      @NonNull FrameLayout albumArtLayout, @NonNull HeaderBinding header,
      @NonNull HorizontalScrollView playerScroll, @NonNull Img albumArtImage,
      @NonNull Img albumsImage, @NonNull Img allSongsImage, @NonNull Img artistsImage,
      @NonNull Img equalizerImage, @NonNull Img favoriteImage, @NonNull Img favouritesImage,
      @NonNull Img foldersImage, @NonNull Img genresImage, @NonNull Img infoImage,
      @NonNull Img moreImage, @NonNull Img newSongsImage, @NonNull Img optionsImage,
      @NonNull Img panelBottomImage, @NonNull Img panelTopImage, @NonNull Img playPauseImage,
      @NonNull Img playlistsImage, @NonNull Img recentImage, @NonNull Img repeatImage,
      @NonNull Img shuffleImage, @NonNull Img themeImage, @NonNull Img visualizationImage,
      @NonNull Img volumeImage, @NonNull PlayerBottomPanelBinding playerBottomPanel,
      @NonNull ConstraintLayout playerLayout, @NonNull RelativeLayout volumeLayout,
      @NonNull AppCompatSeekBar volumeSeekBar, @NonNull SlidingUpPanelLayout slidingPanel,
      @NonNull Txt albumsLabel, @NonNull Txt allSongsLabel, @NonNull Txt artistsLabel,
      @NonNull Txt currentDurationLabel, @NonNull Txt favoritesLabel, @NonNull Txt foldersLabel,
      @NonNull Txt genresLabel, @NonNull Txt newSongsLabel, @NonNull Txt playlistsLabel,
      @NonNull Txt recentLabel, @NonNull Txt totalDurationLabel) {
    this.rootPanel = rootPanel;
    this.volumeDownButton = volumeDownButton;
    this.volumeUpButton = volumeUpButton;
    this.carousel = carousel;
    this.circularSeekBar = circularSeekBar;
    this.actionsLayout = actionsLayout;
    this.header = header;
    this.albumArtImage = albumArtImage;
    this.albumsImage = albumsImage;
    this.allSongsImage = allSongsImage;
    this.artistsImage = artistsImage;
    this.equalizerImage = equalizerImage;
    this.favoriteImage = favoriteImage;
    this.favouritesImage = favouritesImage;
    this.foldersImage = foldersImage;
    this.genresImage = genresImage;
    this.infoImage = infoImage;
    this.moreImage = moreImage;
    this.newSongsImage = newSongsImage;
    this.optionsImage = optionsImage;
    this.playPauseImage = playPauseImage;
    this.playlistsImage = playlistsImage;
    this.recentImage = recentImage;
    this.repeatImage = repeatImage;
    this.shuffleImage = shuffleImage;
    this.themeImage = themeImage;
    this.visualizationImage = visualizationImage;
    this.volumeImage = volumeImage;
    this.playerBottomPanel = playerBottomPanel;
    this.volumeLayout = volumeLayout;
    this.volumeSeekBar = volumeSeekBar;
    this.slidingPanel = slidingPanel;
    this.albumsLabel = albumsLabel;
    this.allSongsLabel = allSongsLabel;
    this.artistsLabel = artistsLabel;
    this.currentDurationLabel = currentDurationLabel;
    this.favoritesLabel = favoritesLabel;
    this.foldersLabel = foldersLabel;
    this.genresLabel = genresLabel;
    this.newSongsLabel = newSongsLabel;
    this.playlistsLabel = playlistsLabel;
    this.recentLabel = recentLabel;
    this.totalDurationLabel = totalDurationLabel;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootPanel;
  }

  @NonNull
  public static PlayerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aciv_vol_down;
      Img volumeDownButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeDownButton == null) {
        break missingId;
      }

      id = R.id.aciv_vol_up;
      Img volumeUpButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeUpButton == null) {
        break missingId;
      }

      id = R.id.carousel;
      CarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.circular_seek_bar;
      CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.clActions;
      ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.clCategories;
      ConstraintLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLayout == null) {
        break missingId;
      }

      id = R.id.cvAlbumArt;
      MaterialCardView albumArtCard = ViewBindings.findChildViewById(rootView, id);
      if (albumArtCard == null) {
        break missingId;
      }

      id = R.id.flAlbumArt;
      FrameLayout albumArtLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumArtLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.hsv_player;
      HorizontalScrollView playerScroll = ViewBindings.findChildViewById(rootView, id);
      if (playerScroll == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      Img albumArtImage = ViewBindings.findChildViewById(rootView, id);
      if (albumArtImage == null) {
        break missingId;
      }

      id = R.id.ivAlbums;
      Img albumsImage = ViewBindings.findChildViewById(rootView, id);
      if (albumsImage == null) {
        break missingId;
      }

      id = R.id.ivAllSongs;
      Img allSongsImage = ViewBindings.findChildViewById(rootView, id);
      if (allSongsImage == null) {
        break missingId;
      }

      id = R.id.ivArtists;
      Img artistsImage = ViewBindings.findChildViewById(rootView, id);
      if (artistsImage == null) {
        break missingId;
      }

      id = R.id.ivEqualizer;
      Img equalizerImage = ViewBindings.findChildViewById(rootView, id);
      if (equalizerImage == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      Img favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.ivFavourites;
      Img favouritesImage = ViewBindings.findChildViewById(rootView, id);
      if (favouritesImage == null) {
        break missingId;
      }

      id = R.id.ivFolders;
      Img foldersImage = ViewBindings.findChildViewById(rootView, id);
      if (foldersImage == null) {
        break missingId;
      }

      id = R.id.ivGenres;
      Img genresImage = ViewBindings.findChildViewById(rootView, id);
      if (genresImage == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      Img infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      Img moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.ivNewSongs;
      Img newSongsImage = ViewBindings.findChildViewById(rootView, id);
      if (newSongsImage == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      Img optionsImage = ViewBindings.findChildViewById(rootView, id);
      if (optionsImage == null) {
        break missingId;
      }

      id = R.id.ivPanelBottom;
      Img panelBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomImage == null) {
        break missingId;
      }

      id = R.id.ivPanelTop;
      Img panelTopImage = ViewBindings.findChildViewById(rootView, id);
      if (panelTopImage == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      Img playPauseImage = ViewBindings.findChildViewById(rootView, id);
      if (playPauseImage == null) {
        break missingId;
      }

      id = R.id.ivPlaylists;
      Img playlistsImage = ViewBindings.findChildViewById(rootView, id);
      if (playlistsImage == null) {
        break missingId;
      }

      id = R.id.ivRecent;
      Img recentImage = ViewBindings.findChildViewById(rootView, id);
      if (recentImage == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      Img repeatImage = ViewBindings.findChildViewById(rootView, id);
      if (repeatImage == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      Img shuffleImage = ViewBindings.findChildViewById(rootView, id);
      if (shuffleImage == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      Img themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      id = R.id.ivVisualization;
      Img visualizationImage = ViewBindings.findChildViewById(rootView, id);
      if (visualizationImage == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      Img volumeImage = ViewBindings.findChildViewById(rootView, id);
      if (volumeImage == null) {
        break missingId;
      }

      id = R.id.playerBottomPanel;
      View playerBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomPanel == null) {
        break missingId;
      }
      PlayerBottomPanelBinding playerBottomPanelBinding = PlayerBottomPanelBinding.bind(playerBottomPanel);

      id = R.id.rl_mp_ms_01;
      ConstraintLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.rlVolume;
      RelativeLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      AppCompatSeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) rootView;

      id = R.id.tvAlbums;
      Txt albumsLabel = ViewBindings.findChildViewById(rootView, id);
      if (albumsLabel == null) {
        break missingId;
      }

      id = R.id.tvAllSongs;
      Txt allSongsLabel = ViewBindings.findChildViewById(rootView, id);
      if (allSongsLabel == null) {
        break missingId;
      }

      id = R.id.tvArtists;
      Txt artistsLabel = ViewBindings.findChildViewById(rootView, id);
      if (artistsLabel == null) {
        break missingId;
      }

      id = R.id.tv_current_duration;
      Txt currentDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvFavorites;
      Txt favoritesLabel = ViewBindings.findChildViewById(rootView, id);
      if (favoritesLabel == null) {
        break missingId;
      }

      id = R.id.tvFolders;
      Txt foldersLabel = ViewBindings.findChildViewById(rootView, id);
      if (foldersLabel == null) {
        break missingId;
      }

      id = R.id.tvGenres;
      Txt genresLabel = ViewBindings.findChildViewById(rootView, id);
      if (genresLabel == null) {
        break missingId;
      }

      id = R.id.tvNewSongs;
      Txt newSongsLabel = ViewBindings.findChildViewById(rootView, id);
      if (newSongsLabel == null) {
        break missingId;
      }

      id = R.id.tvPlaylists;
      Txt playlistsLabel = ViewBindings.findChildViewById(rootView, id);
      if (playlistsLabel == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      Txt recentLabel = ViewBindings.findChildViewById(rootView, id);
      if (recentLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      Txt totalDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationLabel == null) {
        break missingId;
      }

      return new PlayerBinding3((SlidingUpPanelLayout) rootView, volumeDownButton, volumeUpButton,
          carousel, circularSeekBar, actionsLayout, categoriesLayout, albumArtCard, albumArtLayout,
          headerBinding, playerScroll, albumArtImage, albumsImage, allSongsImage, artistsImage,
          equalizerImage, favoriteImage, favouritesImage, foldersImage, genresImage, infoImage,
          moreImage, newSongsImage, optionsImage, panelBottomImage, panelTopImage, playPauseImage,
          playlistsImage, recentImage, repeatImage, shuffleImage, themeImage, visualizationImage,
          volumeImage, playerBottomPanelBinding, playerLayout, volumeLayout, volumeSeekBar,
          slidingPanel, albumsLabel, allSongsLabel, artistsLabel, currentDurationLabel, favoritesLabel,
          foldersLabel, genresLabel, newSongsLabel, playlistsLabel, recentLabel, totalDurationLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
