/*
 * Exposes a fixed-size slice of a list it wraps without copying, so every get reads the backing
 * list at call time.
 */
package unnamed;

import kotlin.collections.AbstractList;

import java.util.List;
import java.util.RandomAccess;

// read-only view of a movable range of another list
public final class ListWindow<E> extends AbstractList<E> implements RandomAccess {
    /**
     * This is 0 until setRange runs, so a new window is empty.
     */
    public int size;
    public final List<E> backingList;
    public int offset;

    public ListWindow(List<? extends E> list) {
        super();

        backingList = (List<E>) list;
    }

    public final void setRange(int fromIndex, int toIndex) {
        AbstractList.Companion.d(fromIndex, toIndex, backingList.size());
        // For example, setRange(2, 5) gives offset 2 and size 3, and get(0) then returns backing
        // element 2.
        offset = fromIndex;
        size = toIndex - fromIndex;
    }

    @Override
    public E get(int i) {
        AbstractList.Companion.b(i, size);
        return backingList.get(offset + i);
    }

    @Override
    public int getSize() {
        return size;
    }
}
