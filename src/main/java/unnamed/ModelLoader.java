package unnamed;

import com.bumptech.glide.load.data.DataFetcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {

    class LoadData<Data> {
        public final CacheKey sourceKey;
        public final List<CacheKey> alternateKeys;
        public final DataFetcher<Data> fetcher;

        public LoadData(@NonNull CacheKey sourceKey, @NonNull DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.<CacheKey>emptyList(), fetcher);
        }

        public LoadData(@NonNull CacheKey sourceKey, @NonNull List<CacheKey> alternateKeys,
                        @NonNull DataFetcher<Data> fetcher) {
            this.sourceKey = LoaderPreconditions.checkNotNull(sourceKey);
            this.alternateKeys = LoaderPreconditions.checkNotNull(alternateKeys);
            this.fetcher = LoaderPreconditions.checkNotNull(fetcher);
        }
    }

    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height,
                                 @NonNull LoadOptions options);

    boolean handles(@NonNull Model model);
}
