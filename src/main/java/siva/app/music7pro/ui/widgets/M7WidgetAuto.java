package siva.app.music7pro.ui.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import androidx.palette.graphics.Palette;

import siva.app.music7pro.R;
import siva.app.music7pro.app.activities.M7Player;
import siva.app.music7pro.app.services.PlayerService;
import siva.app.music7pro.data.model.Music;

import unnamed.AppResources;
import unnamed.BitmapTransformer;
import unnamed.ErrorLogger;
import kotlin.jvm.functions.Function1;
import unnamed.ImageDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.MusicUtils;
import unnamed.PlayerEngine;
import unnamed.PlayerManager;
import unnamed.SystemBarsHelper;
import kotlin.Unit;
import unnamed.PlayerWidget;
import unnamed.WidgetIntents;

public final class M7WidgetAuto extends AppWidgetProvider implements PlayerWidget {
  @Override
  public void onDisabled(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    super.onDisabled(context);
    AppResources.getSettings().setAutoWidgetEnabled(false);
    MusicUtils.INSTANCE.setAutoWidget(null);
  }

  @Override
  public void onEnabled(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    super.onEnabled(context);
    AppResources.getSettings().setAutoWidgetEnabled(true);
    MusicUtils.INSTANCE.setAutoWidget(this);
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager,
      int[] appWidgetIds) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
    Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
    MusicUtils.INSTANCE.setAutoWidget(this);
    try {
      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_auto);
      setupIdleViews(context, views, appWidgetIds);
      Intent intent = new Intent(WidgetIntents.INSTANCE.getAction());
      intent.putExtra(WidgetIntents.INSTANCE.getExtraKey(), 1002);
      intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
      intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
      context.sendBroadcast(intent);
    } catch (Exception e) {
      ErrorLogger.logError(e);
    }
  }

  public final void setupIdleViews(Context context, RemoteViews views, int[] appWidgetIds) {
    try {
      views.setViewVisibility(R.id.tvName, View.INVISIBLE);
      views.setViewVisibility(R.id.ivPrevious,View.INVISIBLE);
      views.setViewVisibility(R.id.ivNext,View.INVISIBLE);
      views.setImageViewResource(R.id.ivAlbumArt, R.drawable.ic_music7pro);
      views.setImageViewResource(R.id.ivPlayPause, R.drawable.notification_play);
      Intent intent = new Intent(context, M7Player.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
          Intent.FLAG_ACTIVITY_CLEAR_TOP);
      PendingIntent player = PendingIntent.getActivity(context, 0, intent, 0);
      Intrinsics.checkNotNullExpressionValue(player, "getActivity(context, 0, player, 0)");
      views.setOnClickPendingIntent(R.id.ivAlbumArt, player);
      views.setOnClickPendingIntent(R.id.ivPlayPause, player);
      AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
      Intrinsics.checkNotNullExpressionValue(widgetManager, "getInstance(context)");
      if (appWidgetIds == null) {
        ComponentName componentName = new ComponentName(context, M7WidgetAuto.class);
        widgetManager.updateAppWidget(componentName, views);
      } else {
        widgetManager.updateAppWidget(appWidgetIds, views);
      }
    } catch (Exception e) {
      ErrorLogger.logError(e);
    }
  }

  public final void setupPlayingViews(Context context, RemoteViews views) {
    {
      try {

        views.setViewVisibility(R.id.tvName,    View.VISIBLE);

        views.setViewVisibility(R.id.ivPrevious, View.VISIBLE);
        views.setViewVisibility(R.id.ivNext,     View.VISIBLE);

        ComponentName service =
            new ComponentName(context, PlayerService.class);

        Intent playerIntent = new Intent(context, M7Player.class);
        playerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
            Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent playerPi =
            PendingIntent.getActivity(context, 0, playerIntent, 0);

        views.setOnClickPendingIntent(R.id.ivAlbumArt, playerPi);
        views.setOnClickPendingIntent(R.id.tvName,      playerPi);

        views.setImageViewResource(R.id.ivPrevious, R.drawable.ic_select_arrow_thik_left);
        views.setImageViewResource(R.id.ivNext,     R.drawable.ic_select_arrow_thik_right);

        views.setOnClickPendingIntent(R.id.ivPrevious,
            createServicePendingIntent(context,
                "siva.app.music7pro.prev", service));

        views.setOnClickPendingIntent(R.id.ivNext,
            createServicePendingIntent(context,
                "siva.app.music7pro.next", service));

        views.setOnClickPendingIntent(R.id.ivPlayPause,
            createServicePendingIntent(context,
                "siva.app.music7pro.playpause", service));

      } catch (Exception e) {
        ErrorLogger.logError(e);
      }
    }
  }


  public final PendingIntent createServicePendingIntent(Context context,
      String action,
      ComponentName service) {
    Intent intent = new Intent(action);
    intent.setComponent(service);

    return PendingIntent.getForegroundService(
        context,
        0,
        intent,
        0
    );
  }


  @Override
  public final void updateWidget(PlayerService musicService, int[] appWidgetIds) {
    Intrinsics.checkNotNullParameter(musicService, "musicService");
    try {
      RemoteViews views = new RemoteViews(musicService.getPackageName(), R.layout.widget_auto);
      PlayerEngine player = musicService.getPlayer();
      if (player == null ? false : player.isPlaying()) {
        views.setImageViewResource(R.id.ivPlayPause,  R.drawable.notification_pause);
      } else {
        views.setImageViewResource(R.id.ivPlayPause,  R.drawable.notification_play);
      }
      Music music = PlayerManager.INSTANCE.getCurrentMusic();
      String title = music == null ? null : music.getTitle();
      if (title == null) {
        title = "";
      }
      views.setTextViewText(R.id.tvName, title);
      setupPlayingViews(musicService, views);

      Music artMusic = PlayerManager.INSTANCE.getCurrentMusic();
      ImageDecoder.loadBitmap(musicService, artMusic == null ?
              null : ImageDecoder.albumArtUri(artMusic.getAlbumId()),
          new AlbumArtCallback(views));
      AppWidgetManager widgetManager = AppWidgetManager.getInstance(musicService);
      Intrinsics.checkNotNullExpressionValue(widgetManager, "getInstance(musicService)");
      if (appWidgetIds == null) {
        ComponentName componentName = new ComponentName(musicService, M7WidgetAuto.class);
        widgetManager.updateAppWidget(componentName, views);
      } else {
        widgetManager.updateAppWidget(appWidgetIds, views);
      }
    } catch (Exception e) {
      ErrorLogger.logError(e);
    }
  }

  private static final class AlbumArtCallback extends Lambda implements Function1 {
    private final RemoteViews views;

    public final void applyAlbumArt(Bitmap bitmap) {
      try {
        if (bitmap != null) {
          Palette palette = new Palette.Builder(bitmap).generate();
          Intrinsics.checkNotNullExpressionValue(palette, "Builder(it).generate()");
          int toolbarColor = palette.getLightVibrantColor(palette.getLightMutedColor(Color.WHITE));
          RemoteViews remoteViews = this.views;
          remoteViews.setInt(R.id.tvName, "setTextColor", toolbarColor);
          RemoteViews remoteViews2 = this.views;
          remoteViews2.setInt(R.id.ivPlayPause, "setColorFilter", toolbarColor);
          RemoteViews remoteViews3 = this.views;
          remoteViews3.setInt(R.id.ivPrevious, "setColorFilter", toolbarColor);
          RemoteViews remoteViews4 = this.views;
          remoteViews4.setInt(R.id.ivNext, "setColorFilter", toolbarColor);
          this.views.setImageViewBitmap(R.id.ivAlbumArt,
              BitmapTransformer.INSTANCE.transform(bitmap,  30.0F));

        } else {
          this.views.setImageViewResource(R.id.ivAlbumArt, R.drawable.ic_music_7_line);
          RemoteViews remoteViews5 = this.views;
          remoteViews5.setInt(R.id.tvName, "setTextColor", Color.WHITE);
          RemoteViews remoteViews6 = this.views;
          remoteViews6.setInt(R.id.ivPlayPause, "setColorFilter", Color.WHITE);
          RemoteViews remoteViews7 = this.views;
          remoteViews7.setInt(R.id.ivPrevious, "setColorFilter", Color.WHITE);
          RemoteViews remoteViews8 = this.views;
          remoteViews8.setInt(R.id.ivNext, "setColorFilter", Color.WHITE);
        }

      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public Object invoke(Object object) {
      applyAlbumArt((Bitmap) object);
      return Unit.INSTANCE;
    }

    AlbumArtCallback(RemoteViews views) {
      super(1);
      this.views = views;
    }
  }
}
