package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public class UriModelLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public UriModelLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull final Uri model, int width, int height,
                                               @NonNull LoadOptions options) {
        if (MediaStoreHelper.isThumbnailSize(width, height) && hasUnknownLength(options)) {
            return new LoadData<>(new ModelKey(model), ThumbnailFetcher.create(context, model));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        return MediaStoreHelper.isMediaStoreUri(model);
    }

    // True only when the frame option is explicitly set to -1.
    public final boolean hasUnknownLength(LoadOptions options) {
        Long imageDuration = options.get(FrameOptions.FRAME_TIME);
        return imageDuration != null && imageDuration == -1;
    }

    public static class UriLoaderFactory implements LoaderFactory<Uri, InputStream> {
        public final Context context;

        public UriLoaderFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(LoaderFactoryRegistry multiFactory) {
            return new UriModelLoader(context);
        }
    }
}
