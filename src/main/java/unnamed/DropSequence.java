/*
 * Lazily skips a fixed number of leading elements of another ItemIterable. Calls to drop and take
 * fold extra skipping or limiting into one wrapper over the same source rather than nesting
 * wrappers. When the summed index overflows int, they wrap this sequence instead. Iteration
 * discards the skipped elements on the first hasNext or next call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/**
 * Sequence that skips the first `count` elements of the underlying [sequence].
 */
public final class DropSequence<T> implements ItemIterable<T>, SkipTakeSequence<T> {
  public final ItemIterable<T> sequence;
  public final int count;

  public DropSequence(ItemIterable<? extends T> sequence, int count) {
    Intrinsics.checkNotNullParameter(sequence,"sequence");
    this.sequence = (ItemIterable<T>) sequence;
    this.count = count;
    // The fields are assigned before this check, but a negative count still throws, so no instance
    // escapes.
    if (!(count >= 0)) {
      final String message = "count must be non-negative, but was " + count + ".";
      throw new IllegalArgumentException(message.toString());
    }
  }

  public static final int getCount(DropSequence dropSequence) {
    return dropSequence.count;
  }

  public static final ItemIterable getSequence(DropSequence dropSequence) {
    return dropSequence.sequence;
  }

  @Override
  public ItemIterable<T> drop(int n) {
    // Counts add up, e.g. count 3 then drop(2) gives one DropSequence of 5 over the source. An int
    // overflow makes the sum negative, and then this sequence is wrapped instead.
    final int newCount = count + n;
    return (newCount < 0) ? new DropSequence<T>(this, n) : new DropSequence<T>(sequence, newCount);
  }

  @Override
  public ItemIterable<T> take(int n) {
    // Skip and take merge into one SubSequence over the source, e.g. count 3 with take(4) gives
    // start 3 and end 7. If end overflows, this sequence is wrapped in a TakeSequence.
    final int startIndex = count;
    final int endIndex = startIndex + n;

    if (endIndex < 0) {
      return new TakeSequence<T>(this, n);
    }
    return new SubSequence<T>(sequence, startIndex, endIndex);
  }

  @Override
  public Iterator<T> iterator() {
    final class DropIterator implements Iterator<T>, ReadOnlyMarker {
      public final Iterator<T> source = DropSequence.getSequence(DropSequence.this).iterator();
      public int remaining = DropSequence.getCount(DropSequence.this);

      /**
       * Runs on every hasNext and next call but does work only until remaining reaches 0. A source
       * shorter than count simply ends.
       */
      public final void skipDropped() {
        while (remaining > 0 && source.hasNext()) {
          source.next();
          --remaining;
        }
      }

      @Override
      public boolean hasNext() {
        skipDropped();
        return source.hasNext();
      }

      @Override
      public T next() {
        skipDropped();
        return source.next();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
    }
    return new DropIterator();
  }
}
