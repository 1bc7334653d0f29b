package unnamed;

import java.util.AbstractSet;

public abstract class SizedSet<E> extends AbstractSet<E> implements CollectionMarker {

    @Override
    public abstract boolean add(E value);

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
