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

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.ImageViewRoundedCorners;
import siva.app.music7pro.ui.views.Img;
import siva.app.music7pro.ui.views.Txt;

public final class TilesLayoutBinding implements ViewBinding {
  @NonNull
  public final SlidingUpPanelLayout rootPanel;

  @NonNull
  public final ConstraintLayout effectsSettings;

  @NonNull
  public final ConstraintLayout library;

  @NonNull
  public final ConstraintLayout optionsOne;

  @NonNull
  public final ConstraintLayout optionsTwo;

  @NonNull
  public final ConstraintLayout playControls;

  @NonNull
  public final ConstraintLayout songInfo;

  @NonNull
  public final ConstraintLayout volume;

  @NonNull
  public final ImageViewRoundedCorners albumArt;

  @NonNull
  public final Img arrow;

  @NonNull
  public final Img effects;

  @NonNull
  public final Img equalizer;

  @NonNull
  public final Img favorite;

  @NonNull
  public final Img info;

  @NonNull
  public final Img next;

  @NonNull
  public final Img options;

  @NonNull
  public final Img playPause;

  @NonNull
  public final Img prev;

  @NonNull
  public final Img repeat;

  @NonNull
  public final Img sm;

  @NonNull
  public final Img search;

  @NonNull
  public final Img settings;

  @NonNull
  public final Img shuffle;

  @NonNull
  public final Img theme;

  @NonNull
  public final Img visualization;

  @NonNull
  public final Img volumeDown;

  @NonNull
  public final Img volumeUp;

  @NonNull
  public final PlayerBottomPanelBinding3 bottomPanel;

  @NonNull
  public final AppCompatSeekBar progressBar;

  @NonNull
  public final AppCompatSeekBar volumeBar;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final Txt albumArtist;

  @NonNull
  public final Txt albums;

  @NonNull
  public final Txt allSongs;

  @NonNull
  public final Txt artists;

  @NonNull
  public final Txt currentDuration;

  @NonNull
  public final Txt favorites;

  @NonNull
  public final Txt folders;

  @NonNull
  public final Txt genres;

  @NonNull
  public final Txt newSongs;

  @NonNull
  public final Txt playlists;

  @NonNull
  public final Txt recent;

  @NonNull
  public final Txt title;

  @NonNull
  public final Txt totalDuration;

  public TilesLayoutBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull ConstraintLayout effectsSettings,
      @NonNull ConstraintLayout library, @NonNull ConstraintLayout optionsOne,
      @NonNull ConstraintLayout optionsTwo, @NonNull ConstraintLayout playControls,
      @NonNull ConstraintLayout songInfo, @NonNull ConstraintLayout volume,
      @NonNull ImageViewRoundedCorners albumArt, @NonNull Img arrow,
      @NonNull Img effects, @NonNull Img equalizer, @NonNull Img favorite, @NonNull Img info,
      @NonNull Img next, @NonNull Img options, @NonNull Img playPause, @NonNull Img prev,
      @NonNull Img repeat, @NonNull Img sm, @NonNull Img search, @NonNull Img settings,
      @NonNull Img shuffle, @NonNull Img theme, @NonNull Img visualization,
      @NonNull Img volumeDown, @NonNull Img volumeUp, @NonNull PlayerBottomPanelBinding3 bottomPanel,
      @NonNull AppCompatSeekBar progressBar, @NonNull AppCompatSeekBar volumeBar,
      @NonNull SlidingUpPanelLayout slidingPanel, @NonNull Txt albumArtist,
      @NonNull Txt albums, @NonNull Txt allSongs, @NonNull Txt artists,
      @NonNull Txt currentDuration, @NonNull Txt favorites, @NonNull Txt folders,
      @NonNull Txt genres, @NonNull Txt newSongs, @NonNull Txt playlists, @NonNull Txt recent,
      @NonNull Txt title, @NonNull Txt totalDuration) {
    this.rootPanel = rootView;
    this.effectsSettings = effectsSettings;
    this.library = library;
    this.optionsOne = optionsOne;
    this.optionsTwo = optionsTwo;
    this.playControls = playControls;
    this.songInfo = songInfo;
    this.volume = volume;
    this.albumArt = albumArt;
    this.arrow = arrow;
    this.effects = effects;
    this.equalizer = equalizer;
    this.favorite = favorite;
    this.info = info;
    this.next = next;
    this.options = options;
    this.playPause = playPause;
    this.prev = prev;
    this.repeat = repeat;
    this.sm = sm;
    this.search = search;
    this.settings = settings;
    this.shuffle = shuffle;
    this.theme = theme;
    this.visualization = visualization;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
    this.bottomPanel = bottomPanel;
    this.progressBar = progressBar;
    this.volumeBar = volumeBar;
    this.slidingPanel = slidingPanel;
    this.albumArtist = albumArtist;
    this.albums = albums;
    this.allSongs = allSongs;
    this.artists = artists;
    this.currentDuration = currentDuration;
    this.favorites = favorites;
    this.folders = folders;
    this.genres = genres;
    this.newSongs = newSongs;
    this.playlists = playlists;
    this.recent = recent;
    this.title = title;
    this.totalDuration = totalDuration;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootPanel;
  }

  @NonNull
  public static TilesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_tiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TilesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clEffectsSettings;
      ConstraintLayout effectsSettings = ViewBindings.findChildViewById(rootView, id);
      if (effectsSettings == null) {
        break missingId;
      }

      id = R.id.clLibrary;
      ConstraintLayout library = ViewBindings.findChildViewById(rootView, id);
      if (library == null) {
        break missingId;
      }

      id = R.id.clOptionsOne;
      ConstraintLayout optionsOne = ViewBindings.findChildViewById(rootView, id);
      if (optionsOne == null) {
        break missingId;
      }

      id = R.id.clOptionsTwo;
      ConstraintLayout optionsTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionsTwo == null) {
        break missingId;
      }

      id = R.id.clPlayControls;
      ConstraintLayout playControls = ViewBindings.findChildViewById(rootView, id);
      if (playControls == null) {
        break missingId;
      }

      id = R.id.clSongInfo;
      ConstraintLayout songInfo = ViewBindings.findChildViewById(rootView, id);
      if (songInfo == null) {
        break missingId;
      }

      id = R.id.clVolume;
      ConstraintLayout volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.ivAlbumArt;
      ImageViewRoundedCorners albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      Img arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ivEffects;
      Img effects = ViewBindings.findChildViewById(rootView, id);
      if (effects == null) {
        break missingId;
      }

      id = R.id.ivEqualizer;
      Img equalizer = ViewBindings.findChildViewById(rootView, id);
      if (equalizer == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      Img favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      Img info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ivNext;
      Img next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      Img options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      Img playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      Img prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      Img repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.ivSM;
      Img sm = ViewBindings.findChildViewById(rootView, id);
      if (sm == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      Img search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      Img settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      Img shuffle = ViewBindings.findChildViewById(rootView, id);
      if (shuffle == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      Img theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.ivVisualization;
      Img visualization = ViewBindings.findChildViewById(rootView, id);
      if (visualization == null) {
        break missingId;
      }

      id = R.id.ivVolumeDown;
      Img volumeDown = ViewBindings.findChildViewById(rootView, id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.ivVolumeUp;
      Img volumeUp = ViewBindings.findChildViewById(rootView, id);
      if (volumeUp == null) {
        break missingId;
      }

      id = R.id.playerBottomPanel;
      View bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      PlayerBottomPanelBinding3 binding_bottomPanel = PlayerBottomPanelBinding3.bind(bottomPanel);

      id = R.id.sbProgress;
      AppCompatSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      AppCompatSeekBar volumeBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeBar == null) {
        break missingId;
      }

      SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) rootView;

      id = R.id.tvAlbumArtist;
      Txt albumArtist = ViewBindings.findChildViewById(rootView, id);
      if (albumArtist == null) {
        break missingId;
      }

      id = R.id.tvAlbums;
      Txt albums = ViewBindings.findChildViewById(rootView, id);
      if (albums == null) {
        break missingId;
      }

      id = R.id.tvAllSongs;
      Txt allSongs = ViewBindings.findChildViewById(rootView, id);
      if (allSongs == null) {
        break missingId;
      }

      id = R.id.tvArtists;
      Txt artists = ViewBindings.findChildViewById(rootView, id);
      if (artists == null) {
        break missingId;
      }

      id = R.id.tv_current_duration;
      Txt currentDuration = ViewBindings.findChildViewById(rootView, id);
      if (currentDuration == null) {
        break missingId;
      }

      id = R.id.tvFavorites;
      Txt favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.tvFolders;
      Txt folders = ViewBindings.findChildViewById(rootView, id);
      if (folders == null) {
        break missingId;
      }

      id = R.id.tvGenres;
      Txt genres = ViewBindings.findChildViewById(rootView, id);
      if (genres == null) {
        break missingId;
      }

      id = R.id.tvNewSongs;
      Txt newSongs = ViewBindings.findChildViewById(rootView, id);
      if (newSongs == null) {
        break missingId;
      }

      id = R.id.tvPlaylists;
      Txt playlists = ViewBindings.findChildViewById(rootView, id);
      if (playlists == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      Txt recent = ViewBindings.findChildViewById(rootView, id);
      if (recent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      Txt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      Txt totalDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      return new TilesLayoutBinding(slidingPanel,
          effectsSettings, library, optionsOne, optionsTwo, playControls, songInfo, volume,
          albumArt, arrow, effects, equalizer, favorite, info, next, options, playPause,
          prev, repeat, sm, search, settings, shuffle, theme, visualization, volumeDown, volumeUp,
          binding_bottomPanel, progressBar, volumeBar, slidingPanel, albumArtist, albums,
          allSongs, artists, currentDuration, favorites, folders, genres, newSongs, playlists,
          recent, title, totalDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
