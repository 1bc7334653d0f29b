/*
 * Glide model loader that turns MediaStore content Uris into thumbnail streams. handles accepts
 * only MediaStore Uris. buildLoadData produces a fetcher only for thumbnail-sized requests whose
 * TARGET_FRAME option is -1, and picks a video or image thumbnail fetcher by Uri type. The nested
 * factory builds a new loader each time Glide asks for one.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class UriModelLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public UriModelLoader(Context context) {
        // Stores the application context instead of the context passed in, so a short-lived
        // context is not retained.
        this.context = context.getApplicationContext();
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull final Uri model, int width, int height,
                                               @NonNull Options options) {
        // Both conditions are required: any other size, or a missing or different frame option,
        // returns null and leaves the model to other Glide loaders.
        if (MediaStoreUtil.isThumbnailSize(width, height) && hasUnknownLength(options)) {
            // The Uri itself is the cache key through ObjectKey; video Uris get a video thumbnail
            // fetcher and all others an image one.
            return new LoadData<>(new ObjectKey(model), MediaStoreUtil.isMediaStoreVideoUri(model)
                    ? ThumbFetcher.buildVideoFetcher(context, model)
                    : ThumbFetcher.buildImageFetcher(context, model));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        return MediaStoreUtil.isMediaStoreUri(model);
    }

    // True only when the frame option is explicitly set to -1.
    public final boolean hasUnknownLength(Options options) {
        Long imageDuration = options.get(VideoDecoder.TARGET_FRAME);
        // A missing option gives null and therefore false; the Long is unboxed only after the null
        // check.
        return imageDuration != null && imageDuration == -1;
    }

    public static class UriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public UriLoaderFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // multiFactory is not used; each build returns a new loader over the stored context.
            return new UriModelLoader(context);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
