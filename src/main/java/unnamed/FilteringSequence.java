/*
 * Lazily filters another ItemIterable, yielding only items whose predicate result equals the
 * expected flag, so passing false inverts the filter. Each iterator() call wraps a fresh iterator
 * of the source. The inner iterator reads ahead to one matching item at a time and caches it until
 * next() hands it out. The static access helpers let that inner class read the outer fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringSequence<T> implements ItemIterable<T> {
    public final ItemIterable<T> sequence;
    public final boolean expected;
    public final Function1<T, Boolean> predicate;

    public FilteringSequence(ItemIterable<? extends T> sequence, boolean expected, Function1<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        // The unchecked casts only widen wildcard types, because items are read from the source
        // and never written back to it.
        this.sequence = (ItemIterable<T>) sequence;
        this.expected = expected;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    public static final Function1 access$getPredicate(FilteringSequence p0) {
        return p0.predicate;
    }

    public static final boolean access$getExpected(FilteringSequence p0) {
        return p0.expected;
    }

    public static final ItemIterable access$getSequence(FilteringSequence p0) {
        return p0.sequence;
    }

    @Override
    public Iterator<T> iterator() {
        final class FilteringIterator implements Iterator<T>, KMappedMarker {
            public T nextItem;
            public final Iterator<T> iterator = access$getSequence(FilteringSequence.this).iterator();
            // -1: not yet computed, 0: exhausted, 1: nextItem holds a match
            public int state = -1;

            /**
             * Scans forward until a match and caches it with state 1. Reaching the end of the
             * source sets state 0, which persists because next throws before it could reset the
             * state.
             */
            public final void advance() {
                while (this.iterator.hasNext()) {
                    T item = this.iterator.next();
                    // Example: with expected false and a predicate testing for even numbers, the
                    // source 2, 3 skips 2 and stops here at 3.
                    if (((Boolean) FilteringSequence.access$getPredicate(FilteringSequence.this).invoke(item)).booleanValue() == FilteringSequence.access$getExpected(FilteringSequence.this)) {
                        this.nextItem = item;
                        this.state = 1;
                        return;
                    }
                }
                this.state = 0;
            }

            @Override   public boolean hasNext() {
                if (this.state == -1) {
                    advance();
                }
                return this.state == 1;
            }

            @Override   public T next() {
                if (this.state == -1) {
                    advance();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                T result = this.nextItem;
                // Clearing the cache and resetting to -1 makes the next hasNext or next call fetch
                // the following match. hasNext alone can be called repeatedly without consuming
                // items.
                this.nextItem = null;
                this.state = -1;
                return result;
            }

            @Override   public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new FilteringIterator();
    }
}
