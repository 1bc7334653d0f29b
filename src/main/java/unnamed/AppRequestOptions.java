package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.f;

public final class AppRequestOptions extends ImageRequestOptions {
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions skipMemoryCache(boolean b) {
        return (AppRequestOptions) super.skipMemoryCache(b);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions downsample(@NonNull DownsampleMode mode) {
        return (AppRequestOptions) super.downsample(mode);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalCrop() {
        return (AppRequestOptions) super.optionalCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalInside() {
        return (AppRequestOptions) super.optionalInside();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions optionalFit() {
        return (AppRequestOptions) super.optionalFit();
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
    public AppRequestOptions size(int i, int i2) {
        return (AppRequestOptions) super.size(i, i2);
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
    public AppRequestOptions format(@NonNull com.bumptech.glide.load.b bVar) {
        return (AppRequestOptions) super.format(bVar);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions priority(@NonNull f priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions set(@NonNull OptionKey<Y> key, @NonNull Y y) {
        return (AppRequestOptions) super.set(key, y);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions signature(@NonNull CacheKey key) {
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
    public AppRequestOptions transform(@NonNull ImageTransformation<Bitmap> transformation) {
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
    public AppRequestOptions apply(@NonNull BaseImageOptions<?> options) {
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
    public AppRequestOptions cacheStrategy(@NonNull CrossFade crossFade) {
        return (AppRequestOptions) super.cacheStrategy(crossFade);
    }
}
