package unnamed;

import kotlin.jvm.internal.markers.KMutableCollection;

import java.util.AbstractCollection;

/**
 * A collection whose size is supplied by {@link #getSize()}.
 *
 * @param <E> The type of element contained in the collection.
 */
public abstract class SizedCollection<E> extends AbstractCollection<E> implements KMutableCollection {

  @Override
  public abstract boolean add(E element);

  public abstract int getSize();

  @Override
  public final int size() {
    // size() is final and always returns getSize(), so subclasses supply the count through
    // getSize().
    return getSize();
  }
}
