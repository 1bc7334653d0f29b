/*
 * Contract for turning a model object into fetchable data of one type. handles tells whether a
 * model is supported, and buildLoadData returns the cache keys and fetcher for one request size
 * and set of options.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {

    /**
     * Result of buildLoadData: the primary cache key, any extra keys, and the fetcher that loads
     * the data.
     */
    class LoadData<Data> {
        public final Key sourceKey;
        public final List<Key> alternateKeys;
        public final DataFetcher<Data> fetcher;

        public LoadData(@NonNull Key sourceKey, @NonNull DataFetcher<Data> fetcher) {
            // With no alternate keys, delegates using an immutable empty list.
            this(sourceKey, Collections.<Key>emptyList(), fetcher);
        }

        public LoadData(@NonNull Key sourceKey, @NonNull List<Key> alternateKeys,
                        @NonNull DataFetcher<Data> fetcher) {
            // Each argument is null-checked in order, and a null throws before the remaining
            // fields are set.
            this.sourceKey = Preconditions.checkNotNull(sourceKey);
            this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
            this.fetcher = Preconditions.checkNotNull(fetcher);
        }
    }

    /**
     * Null means this loader cannot produce data for this model, size and options.
     */
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height,
                                 @NonNull Options options);

    boolean handles(@NonNull Model model);
}
