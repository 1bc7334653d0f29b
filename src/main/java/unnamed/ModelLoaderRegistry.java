/*
 * Looks up Glide model loaders by the runtime class of a model and caches the per-class list built
 * by LoaderRegistry. register adds a factory and then clears the whole cache, so the next lookup
 * for any class rebuilds its list. getModelLoaders narrows the cached list to loaders whose
 * handles accepts the given model. It throws when the class has no loaders or when none of them
 * accepts the model.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoaderFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
    public final ModelLoaderCache cache;
    public final LoaderRegistry registry;

    public static class ModelLoaderCache {
        public final Map<Class<?>, LoaderEntry<?>> entries;

        public static class LoaderEntry<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public LoaderEntry(List<ModelLoader<Model, ?>> list) {
                this.loaders = list;
            }
        }

        public ModelLoaderCache() {
            this.entries = new HashMap();
        }

        public void clear() {
            this.entries.clear();
        }

        @Nullable
        public <Model> List<ModelLoader<Model, ?>> get(Class<Model> cls) {
            LoaderEntry loaderEntry = this.entries.get(cls);
            if (loaderEntry == null) {
                return null;
            }
            return loaderEntry.loaders;
        }

        /**
         * Each class can be cached once; a second put throws. getModelLoadersFor puts only after a
         * null get, inside its synchronized lock.
         */
        public <Model> void put(Class<Model> cls, List<ModelLoader<Model, ?>> list) {
            if (this.entries.put(cls, new LoaderEntry<>(list)) != null) {
                throw new IllegalStateException("Already cached loaders for model: " + cls);
            }
        }
    }

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> pool) {
        this(new LoaderRegistry(pool));
    }

    @NonNull
    public static <A> Class<A> getClassOf(@NonNull A model) {
        // The runtime class is used, so an instance of a subclass is looked up under its own
        // class, not the declared type.
        return (Class<A>) model.getClass();
    }

    @NonNull
    public final synchronized <A> List<ModelLoader<A, ?>> getModelLoadersFor(@NonNull Class<A> cls) {
        List<ModelLoader<A, ?>> list;
        list = this.cache.get(cls);
        if (list == null) {
            // Wrapped unmodifiable because every caller asking for this class receives the same
            // cached instance.
            list = Collections.unmodifiableList(this.registry.getModelLoaders(cls));
            this.cache.put(cls, list);
        }
        return list;
    }

    public synchronized <Model, Data> void register(@NonNull Class<Model> cls, @NonNull Class<Data> cls2, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> modelLoaderFactory) {
        this.registry.register(cls, cls2, modelLoaderFactory);
        // Clearing after registering drops any list built before the new factory existed.
        this.cache.clear();
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> cls) {
        return this.registry.getDataClasses(cls);
    }

    @NonNull
    public <A> List<ModelLoader<A, ?>> getModelLoaders(@NonNull A model) {
        // The lookup is synchronized, but the filtering below runs outside the lock on the shared
        // unmodifiable list.
        List<ModelLoader<A, ?>> modelLoadersFor = getModelLoadersFor(getClassOf(model));
        if (modelLoadersFor.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(model);
        }
        int size = modelLoadersFor.size();
        List<ModelLoader<A, ?>> listEmptyList = Collections.emptyList();
        boolean first = true;
        for (int i = 0; i < size; i++) {
            ModelLoader<A, ?> modelLoader = modelLoadersFor.get(i);
            if (modelLoader.handles(model)) {
                if (first) {
                    // Allocated at the first match with room for every remaining loader: with 4
                    // loaders and the first match at index 1, capacity is 3. With no match the
                    // immutable empty list stays and is never added to.
                    listEmptyList = new ArrayList<>(size - i);
                    first = false;
                }
                listEmptyList.add(modelLoader);
            }
        }
        if (listEmptyList.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException((Object) model, (List) modelLoadersFor);
        }
        return listEmptyList;
    }

    public ModelLoaderRegistry(@NonNull LoaderRegistry loaderRegistry) {
        this.cache = new ModelLoaderCache();
        this.registry = loaderRegistry;
    }
}
