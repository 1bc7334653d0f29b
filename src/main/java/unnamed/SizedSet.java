/*
 * Abstract mutable set whose final size() reports the subclass's getSize(); subclasses must also
 * implement add.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableSet;

import java.util.AbstractSet;

public abstract class SizedSet<E> extends AbstractSet<E> implements KMutableSet {

    @Override
    public abstract boolean add(E value);

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
