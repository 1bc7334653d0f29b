/*
 * Runs a Quick Settings tile that shows and controls playback. onStartListening fills the tile
 * from the current song and the player state. It also registers a loading listener that refreshes
 * the play/pause icon. onStopListening swaps that listener for a no-op. onClick asks the running
 * player service to toggle playback; if the service is not running, it plays the current song
 * through the shared helper or opens the splash activity. The tile's state, icon and actions all
 * read the same shared MusicUtils instance.
 */
package siva.app.music7pro.ui.quicksettings;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import siva.app.music7pro.app.activities.Splash;
import siva.app.music7pro.app.services.PlayerService;
import siva.app.music7pro.data.model.Music;

import unnamed.MusicUtils;
import unnamed.ErrorLogger;
import kotlin.jvm.functions.Function1;
import unnamed.MusicHelper;
import unnamed.PlayerEngine;
import unnamed.PlayerManager;
import kotlin.Unit;
public final class PlayPauseTile extends TileService {
  /**
   * This returns false when there is no helper or no engine, so the icon then shows play.
   */
  public final boolean isPlaying() {
    boolean playing = false;
    MusicHelper helper = MusicUtils.instance.getMusicHelper();
    if (helper != null) {
      PlayerEngine engine = helper.getEngine();
      if (engine != null) {
        playing = engine.isPlaying();
      } else {
        playing = false;
      }
    }

    return playing;
  }

  public final void openApp() {
    try {
      Intent intent = new Intent(this.getApplicationContext(), Splash.class);
      intent.setAction("LAUNCHED_FROM_TILE");
      intent.setFlags(268435456);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // From Android 14 a tile opens an activity only through a PendingIntent
        this.startActivityAndCollapse(PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE));
      } else {
        this.startActivityAndCollapse(intent);
      }
    } catch (Exception e) {
      // A failure to start the activity is printed and swallowed, so a click never throws from
      // here.
      e.printStackTrace();
    }

  }

  public final void updateTileIcon() {
    try {
      // The icon shows the action's opposite: pause while playing, play otherwise.
      if (this.isPlaying()) {
        this.getQsTile()
                .setIcon(Icon.createWithResource(this.getApplicationContext(),
                siva.app.music7pro.R.drawable.notification_pause));
      } else {
        this.getQsTile()
                .setIcon(Icon.createWithResource(this.getApplicationContext(),
                siva.app.music7pro.R.drawable.notification_play));
      }

      this.getQsTile().updateTile();
    } catch (Exception e) {
      // Any failure is reported instead of thrown, which also covers calls made from the loading
      // listener.
      ErrorLogger.report(e);
    }

  }

  public void onClick() {
    // Toggle play/pause if the player service is running, otherwise play the current song
    // when a data source exists, else open the app (unlocking the device first if needed)
    MusicUtils appState = MusicUtils.instance;
    PlayerService playerService = appState.getPlayerService();
    boolean isRunning = (playerService != null) ? playerService.getRunning() : false;

    if (isRunning) {
      // The tile is set active before the toggle is sent, because the service is already known to
      // be running.
      this.getQsTile().setState(Tile.STATE_ACTIVE);
      Intent intent = new Intent(this.getApplicationContext(), PlayerService.class);
      intent.setAction("siva.app.music7pro.playpause");
      this.getApplicationContext().startService(intent);
      // The icon reads the engine state right after the intent is sent; later changes reach it
      // through the loading listener while the tile is listening.
      this.updateTileIcon();
    } else if (appState.getMusicHelper() != null) {
      Music music = PlayerManager.getCurrentMusic();
      if (music != null) {
        MusicHelper musicHelper = appState.getMusicHelper();
        if (musicHelper != null) {
          // Playback starts directly through the helper, passing null as the second argument.
          musicHelper.play(music, null);
        }
      } else if (this.isLocked()) {
        // The app opens only after the user unlocks the device.
        this.unlockAndRun(() -> this.openApp());
      } else {
        this.openApp();
      }
    } else if (this.isLocked()) {
      this.unlockAndRun(() -> this.openApp());
    } else {
      this.openApp();
    }


  }

  public void onStartListening() {
    Tile descriptionTile = this.getQsTile();
    Music music = PlayerManager.getCurrentMusic();
    // The label stays empty when there is no current song or it has no title.
    String label = "";
    String description;
    // The assignment inside the condition means description takes the title only when both the
    // song and its title are non-null; otherwise it falls back to an empty string.
    if (music == null || (description = music.getTitle()) == null) {
      description = "";
    }
    descriptionTile.setContentDescription(description);

    Tile labelTile = this.getQsTile();
    Music current = PlayerManager.getCurrentMusic();
    if (current != null) {
      String title = current.getTitle();
      if (title != null) {
        label = title;
      }
    }

    labelTile.setLabel(label);

    // Tile state follows the player service: active while it runs, inactive otherwise
    Tile stateTile = this.getQsTile();
    PlayerService playerService = MusicUtils.instance.getPlayerService();
    stateTile.setState(playerService != null && playerService.getRunning() ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
    this.updateTileIcon();
    // The listener is replaced each time listening starts. The bridge method unboxes the Boolean,
    // but the value is ignored and only the icon is refreshed.
    PlayerManager.setLoadingListener((Function1)(new Function1() {
      public Object invoke(Object value) {
        this.invoke(((Boolean)value).booleanValue());
        return Unit.INSTANCE;
      }

      public final void invoke(boolean it) {
        PlayPauseTile.this.updateTileIcon();
      }
    }));
  }

  public void onStopListening() {
    // A no-op listener replaces the previous one, so loading events no longer touch this tile once
    // listening stops.
    PlayerManager.setLoadingListener((Function1)(new Function1() {
      public Object invoke(Object value) {
        return Unit.INSTANCE;
      }
    }));
  }
}
