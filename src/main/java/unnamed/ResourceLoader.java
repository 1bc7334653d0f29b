/*
 * Declares a store of Glide resources keyed by Key, with put, get, clear and memory trimming, plus
 * a ResourceCallback set through setCallback.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResourceLoader {

    public interface ResourceCallback {
        void onResourceReady(@NonNull Resource<?> resource);
    }

    void clear();

    @Nullable
    Resource<?> get(@NonNull Key key);

    @Nullable
    Resource<?> put(@NonNull Key key, @Nullable Resource<?> resource);

    void setCallback(@NonNull ResourceCallback resourceCallback);

    void trimMemory(int i);
}
