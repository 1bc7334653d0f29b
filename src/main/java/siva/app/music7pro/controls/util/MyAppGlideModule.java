/*
 * Configures the app's Glide instance with ARGB_8888 decoding, a memory cache sized for two
 * screens of images and a log level. It also registers a String-to-InputStream loader from
 * ServerUrlLoader ahead of Glide's own.
 */
package siva.app.music7pro.controls.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.module.AppGlideModule;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Any exception while building these options is printed and swallowed, leaving Glide's
        // defaults for whatever was not yet set.
        try {
            // The calculator turns two screens' worth of pixels into a byte size for the LRU
            // resource cache below.
            MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).setMemoryCacheScreens(2.0F).build();
            builder.setDefaultRequestOptions((new RequestOptions()).format(DecodeFormat.PREFER_ARGB_8888));
            builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
            builder.setLogLevel(6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // prepend makes this factory tried before the built-in loaders for String models.
        registry.prepend(String.class, InputStream.class, new ServerUrlLoader.Factory());
    }
}
