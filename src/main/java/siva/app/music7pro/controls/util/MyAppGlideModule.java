package siva.app.music7pro.controls.util;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

import unnamed.AppGlideModule;
import unnamed.Intrinsics;
import unnamed.LruResourceCache;
import unnamed.MemorySizeCalculator;
import unnamed.RequestOptions;

public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.f(context, "context");
        Intrinsics.f(builder, "builder");
        try {
            MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).b(2.0F).build();
            builder.setDefaultRequestOptions((new RequestOptions()).format(DecodeFormat.PREFER_ARGB_8888));
            builder.setMemoryCache(new LruResourceCache(calculator.d()));
            builder.setLogLevel(6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
