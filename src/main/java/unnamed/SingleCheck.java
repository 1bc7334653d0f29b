package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation that memoizes the result using a Double-Check Idiom.
 */
public final class SingleCheck<T> implements Provider<T> {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> provider;
  public volatile Object instance = UNINITIALIZED;

  public SingleCheck(Provider<T> provider) {
    this.provider = provider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          instance = checkRecursiveResult(instance, result);
          /* Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC. */
          provider = null;
        }
      }
    }
    return (T) result;
  }

  public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
    Preconditions.checkNotNull(delegate);
    return delegate instanceof SingleCheck ? delegate : new SingleCheck<>(delegate);
  }

  public static Object checkRecursiveResult(Object oldValue, Object newValue) {
    if (oldValue != UNINITIALIZED && oldValue != newValue) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + oldValue
              + " & "
              + newValue
              + ". This is likely due to a circular dependency.");
    }
    return newValue;
  }
}
