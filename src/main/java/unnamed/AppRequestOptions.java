/*
 * Subclasses Glide's RequestOptions only to narrow the return types of its chainable setters to
 * AppRequestOptions. That way a chain of calls keeps the subtype and its result can be passed
 * where AppRequestOptions is required. Each override calls the superclass method and casts the
 * result. The casts rely on the superclass returning either this object or a clone of it, and a
 * clone keeps the runtime class.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions skipMemoryCache(boolean b) {
        return (AppRequestOptions) super.skipMemoryCache(b);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions downsample(@NonNull DownsampleStrategy mode) {
        return (AppRequestOptions) super.downsample(mode);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions useAnimationPool(boolean z) {
        return (AppRequestOptions) super.useAnimationPool(z);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions override(int i, int i2) {
        return (AppRequestOptions) super.override(i, i2);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions placeholder(@DrawableRes int i) {
        return (AppRequestOptions) super.placeholder(i);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions error(@DrawableRes int i) {
        return (AppRequestOptions) super.error(i);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions format(@NonNull DecodeFormat bVar) {
        return (AppRequestOptions) super.format(bVar);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions set(@NonNull Option<Y> key, @NonNull Y y) {
        return (AppRequestOptions) super.set(key, y);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions signature(@NonNull Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float f) {
        return (AppRequestOptions) super.sizeMultiplier(f);
    }

    @Override
    @NonNull
    public AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    @NonNull
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    @CheckResult
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions decode(@NonNull Class<?> cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy crossFade) {
        return (AppRequestOptions) super.diskCacheStrategy(crossFade);
    }
}
