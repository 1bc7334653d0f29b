/*
 * Provides two strategies for list-valued fields that are read and written through FieldAccess at
 * a raw offset: one for general lists, and one for fields that always hold a
 * ListSupport.ResizableList. Each strategy can freeze the field's list, hand out a writable list,
 * or merge a source object's list into a destination's. When needed, it replaces frozen or empty
 * lists in the field with fresh copies, so callers should use the list returned rather than one
 * read before the call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Accessor for operating on list fields. */
public abstract class ListFieldSchema {
  public static final ListFieldSchema listAccessor = new ListAccessor();
  public static final ListFieldSchema lazyAccessor = new LazyListAccessor();

  public static ListFieldSchema getListAccessor() {
    return listAccessor;
  }

  public static ListFieldSchema getLazyAccessor() {
    return lazyAccessor;
  }

  public ListFieldSchema() {}

  /** Makes the list at {@code offset} unmodifiable. */
  public abstract void clearList(Object protoIterator, long offset);

  /** Merges the list at {@code offset} of {@code protoMax} into {@code destInc}. */
  public abstract <L> void mergeList(Object destInc, Object protoMax, long offset);

  /** Fetches a mutable list from the field at {@code offset}. */
  public abstract <L> List<L> mutableList(Object protoIterator, long offset);

  public static final class ListAccessor extends ListFieldSchema {
      /**
       * Runtime class of the wrapper made by Collections.unmodifiableList, used to recognise lists
       * already wrapped that way.
       */
      public static final Class<?> unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public ListAccessor() {
      super();
    }

    @Override
    public void clearList(Object message, long offset) {
      List<?> list = (List<?>) FieldAccess.getObject(message, offset);
      // A ViewableList is swapped for its unmodifiable view, which is written back at the end.
      if (list instanceof ViewableList) {
        list = ((ViewableList) list).unmodifiableView();
      } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
        return;
      } else if (list instanceof PrimitiveCollection && list instanceof ListSupport.ResizableList) {
        ListSupport.ResizableList<?> lazyList = (ListSupport.ResizableList<?>) list;
        if (lazyList.isModifiable()) {
          lazyList.makeImmutable();
        }
        return;
      } else {
        list = Collections.unmodifiableList(list);
      }
      FieldAccess.putObject(message, offset, list);
    }

    @Override
    public <L> void mergeList(Object destination, Object source, long offset) {
      List<L> other = getList(source, offset);
      // Makes the destination field writable and reserves room for the source's elements.
      List<L> mine = mutableList(destination, offset, other.size());
      int myInitialSize = mine.size();
      int otherSize = other.size();
      // Elements are copied only when both sides have some; an empty source leaves the
      // destination's list as it is.
      if (myInitialSize > 0 && otherSize > 0) {
        mine.addAll(other);
      }
      // When the destination started empty, the source's list object itself goes into the
      // destination field, so both objects share it; for example, destination [] and source [a, b]
      // end with the destination pointing at the source's list.
      if (myInitialSize > 0) {
        other = mine;
      }
      FieldAccess.putObject(destination, offset, other);
    }

    @SuppressWarnings("unchecked")
    public static <E> List<E> getList(Object message, long offset) {
      return (List<E>) FieldAccess.getObject(message, offset);
    }

    @Override
    public <L> List<L> mutableList(Object message, long offset) {
      return mutableList(message, offset, 10);
    }

    @SuppressWarnings("unchecked")
    public static <L> List<L> mutableList(Object message, long offset, int additionalCapacity) {
      List<L> current = getList(message, offset);
      List<L> result;
      // An empty list is replaced by a fresh writable list of the matching kind with capacity
      // additionalCapacity, and the field is updated.
      if (current.isEmpty()) {
        if (current instanceof ViewableList) {
          result = new MutableViewableList(additionalCapacity);
        } else if ((current instanceof PrimitiveCollection) && (current instanceof ListSupport.ResizableList)) {
          result = ((ListSupport.ResizableList<L>) current).copyWithCapacity(additionalCapacity);
        } else {
          result = new ArrayList<>(additionalCapacity);
        }
        FieldAccess.putObject(message, offset, result);
        return result;
      }
      // A wrapped unmodifiable list is copied into an ArrayList sized for its elements plus the
      // extra room; for example, 3 elements and 10 extra give capacity 13.
      if (unmodifiableListClass.isAssignableFrom(current.getClass())) {
        ArrayList<L> newList = new ArrayList<>(current.size() + additionalCapacity);
        newList.addAll(current);
        result = newList;
        FieldAccess.putObject(message, offset, result);
        return result;
      }
      if (current instanceof UnmodifiableViewList) {
        MutableViewableList newList = new MutableViewableList(current.size() + additionalCapacity);
        newList.addAll((UnmodifiableViewList) current);
        result = newList;
        FieldAccess.putObject(message, offset, result);
        return result;
      }
      // A frozen primitive resizable list is replaced by a larger copy. A modifiable one, like any
      // other list reaching this point, is returned unchanged.
      if ((current instanceof PrimitiveCollection) && (current instanceof ListSupport.ResizableList)) {
        ListSupport.ResizableList<L> lazyList = (ListSupport.ResizableList<L>) current;
        if (!lazyList.isModifiable()) {
          current = lazyList.copyWithCapacity(current.size() + additionalCapacity);
          FieldAccess.putObject(message, offset, current);
        }
      }
      return current;
    }
  }

  public static final class LazyListAccessor extends ListFieldSchema {

    public LazyListAccessor() {
      super();
    }

    @Override
    public void clearList(Object message, long offset) {
      getLazyList(message, offset).makeImmutable();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <E> void mergeList(Object destination, Object source, long offset) {
      ListSupport.ResizableList<E> mine = getLazyList(destination, offset);
      ListSupport.ResizableList<E> other = getLazyList(source, offset);
      int size = mine.size();
      int otherSize = other.size();
      // Merging needs both lists to be non-empty. A frozen destination is first copied with room
      // for both; for example, sizes 3 and 4 give capacity 7.
      if (size > 0 && otherSize > 0) {
        if (!mine.isModifiable()) {
          mine = mine.copyWithCapacity(size + otherSize);
        }
        mine.addAll(other);
      }

      // An empty destination takes the source's list object itself, so the two fields then share
      // one list.
      if (size > 0) {
        other = mine;
      }
      FieldAccess.putObject(destination, offset, other);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <L> List<L> mutableList(Object message, long offset) {
      ListSupport.ResizableList<L> list = getLazyList(message, offset);
      if (!list.isModifiable()) {
        int size = list.size();
        // A frozen list is copied with capacity 10 when it is empty, or twice its size otherwise;
        // for example, 4 elements give 8.
        int newSize = size == 0 ? 10 : size * 2;
        list = list.copyWithCapacity(newSize);
        FieldAccess.putObject(message, offset, list);
      }
      return list;
    }

    @SuppressWarnings("unchecked")
    public static <E> ListSupport.ResizableList<E> getLazyList(Object message, long offset) {
      return (ListSupport.ResizableList<E>) FieldAccess.getObject(message, offset);
    }
  }
}
