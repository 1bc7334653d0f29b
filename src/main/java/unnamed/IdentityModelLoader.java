/*
 * Glide model loader whose loaded data is the model object itself. buildLoadData keys the request
 * on the model and returns a ModelFetcher that hands the same object straight back. The Factory
 * returns the shared loader from getInstance. The fetcher holds no resources, so cleanup, cancel
 * and teardown do nothing.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.signature.ObjectKey;

public class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {
  public static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

  public static <T> IdentityModelLoader<T> getInstance() {
    return (IdentityModelLoader<T>) INSTANCE;
  }

  @Deprecated
  public IdentityModelLoader() {}

  @Override
  public boolean handles(@NonNull Model model) {
    // Accepts every model of the registered type without inspecting it.
    return true;
  }

  @Override
  public LoadData<Model> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
    // ObjectKey compares by the model's equals and hashCode, so equal models share cache entries.
    // Width, height and options do not affect the key.
    ObjectKey modelKey = new ObjectKey(model);
    return new LoadData<>(modelKey, new ModelFetcher<>(model));
  }

  public static class Factory<Model> implements ModelLoaderFactory<Model, Model> {
    @SuppressWarnings("rawtypes")
    public static final Factory<?> FACTORY = new Factory();

    public static <T> Factory<T> getFactory() {
      return (IdentityModelLoader.Factory<T>) FACTORY;
    }

    @Deprecated
    public Factory() {}

    @NonNull
    @Override
    public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
      return getInstance();
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  public static class ModelFetcher<Model> implements DataFetcher<Model> {
    public final Model model;

    public ModelFetcher(Model model) {
      this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Model> callback) {
      // Delivers the result synchronously on the calling thread. There is no failure path, so
      // onLoadFailed is never called.
      callback.onDataReady(model);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Class<Model> getDataClass() {
      // Uses the model's runtime class, so a subclass instance reports the subclass.
      return (Class<Model>) model.getClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
