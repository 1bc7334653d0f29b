/*
 * Supplies the Cast framework's options: a receiver application ID, stopping that receiver when
 * the session ends, and media options whose notification and expanded controller both open the
 * M7Player activity.
 */
package siva.app.music7pro.controls.provider;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

import siva.app.music7pro.app.activities.M7Player;

import unnamed.CastHelper;
import kotlin.jvm.internal.Intrinsics;
public final class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The created CastHelper is not kept; any effect comes from its constructor receiving the
        // context.
        new CastHelper(context);
        // Tapping the Cast media notification opens M7Player.
        NotificationOptions notificationOptions = (new NotificationOptions.Builder()).setTargetActivityClassName(M7Player.class.getName())
                                                                 .build();
        Intrinsics.checkNotNullExpressionValue(notificationOptions, "Builder()\n            //…ame)\n            .build()");
        CastMediaOptions mediaOptions = (new CastMediaOptions.Builder())
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(M7Player.class.getName()).build();
        Intrinsics.checkNotNullExpressionValue(mediaOptions, "Builder()\n            //…ame)\n            .build()");
        CastOptions castOptions = (new CastOptions.Builder()).setReceiverApplicationId("YOUR_CAST_RECEIVER_APP_ID")
                .setStopReceiverApplicationWhenEndingSession(true)
                .setCastMediaOptions(mediaOptions).build();
        Intrinsics.checkNotNullExpressionValue(castOptions, "Builder()\n            .s…ons)\n            .build()");
        return castOptions;
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns null instead of a list, so no extra session providers are offered.
        return null;
    }
}
