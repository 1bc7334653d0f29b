/*
 * Growable list of primitive floats kept in an array whose first size slots hold the elements. The
 * float-typed methods avoid boxing, and the Float-typed List methods box or unbox and then
 * delegate to them. Every mutator calls ensureMutable first, so an instance that has been made
 * immutable rejects changes. Inserts, removals and bulk adds also bump modCount. Capacity grows to
 * size*3/2+1 when the array is full, and index checks compare against size, not the array length.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends AbstractProtoList<Float> implements ProtoInternal.ProtoList, RandomAccess, PrimitiveCollection {

    public static final FloatArrayList EMPTY_LIST;
    /**
     * Backing store; the slots from size up to its length are spare capacity.
     */
    public float[] values;
    public int size;

    /**
     * Starts with room for ten floats and no elements.
     */
    public FloatArrayList() {
        this(new float[10], 0);
    }

    @Override
    public boolean addAll(Collection<? extends Float> collection) {
        ensureMutable();
        ProtoInternal.checkNotNull(collection);
        // Collections of any other type go through the inherited element-by-element path.
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList other = (FloatArrayList) collection;
        int i = other.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Written as a subtraction so the sum cannot wrap past Integer.MAX_VALUE before it is
        // compared.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        float[] fArr = this.values;
        // Grows to exactly the combined size. For example, 8 held plus 5 added in a 10-slot array
        // gives 13 slots.
        if (i3 > fArr.length) {
            this.values = Arrays.copyOf(fArr, i3);
        }
        System.arraycopy(other.values, 0, this.values, this.size, other.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    @Override
    public ProtoInternal.ProtoList mutableCopyWithCapacity(int i2) {
        // The copy keeps size elements and zero-pads up to capacity i2; a capacity below size is
        // refused.
        if (i2 >= this.size) {
            return new FloatArrayList(Arrays.copyOf(this.values, i2), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public Float set(int i, Float f) {
        return Float.valueOf(setFloat(i, f.floatValue()));
    }

    public float setFloat(int i, float f) {
        ensureMutable();
        checkIndex(i);
        float[] fArr = this.values;
        float f2 = fArr[i];
        fArr[i] = f;
        return f2;
    }

    @Override
    public void add(int i, Float f) {
        insertFloat(i, f.floatValue());
    }

    public final void insertFloat(int i, float f) {
        int i2;
        ensureMutable();
        // i may equal size, which appends. The assignment inside the condition reads size only
        // once the lower bound holds.
        if (i >= 0 && i <= (i2 = this.size)) {
            float[] fArr = this.values;
            if (i2 < fArr.length) {
                // Room remains, so the tail shifts one slot right. For example, with size 4 and i
                // 1, slots 1 to 3 move into 2 to 4.
                System.arraycopy(fArr, i, fArr, i + 1, i2 - i);
            } else {
                // Grow by half and leave a gap at the insertion point
                float[] fArr2 = new float[(((i2 * 3) / 2) + 1)];
                // With size 10 the new array holds 16 slots; the head and tail are copied on
                // either side of slot i.
                System.arraycopy(fArr, 0, fArr2, 0, i);
                System.arraycopy(this.values, i, fArr2, i + 1, this.size - i);
                this.values = fArr2;
            }
            this.values[i] = f;
            this.size++;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException(makeIndexMessage(i));
    }

    @Override
    public boolean add(Float f) {
        addFloat(f.floatValue());
        return true;
    }

    public void addFloat(float f) {
        ensureMutable();
        int i = this.size;
        float[] fArr = this.values;
        // Full array: grow to size*3/2+1 slots, so a zero-length array grows to 1.
        if (i == fArr.length) {
            float[] fArr2 = new float[(((i * 3) / 2) + 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            this.values = fArr2;
        }
        float[] fArr3 = this.values;
        int i2 = this.size;
        this.size = i2 + 1;
        fArr3[i2] = f;
    }

    @Override
    public Float remove(int i) {
        ensureMutable();
        checkIndex(i);
        float[] fArr = this.values;
        float f = fArr[i];
        int i2 = this.size;
        // Only a non-last index needs the tail shifted left. For example, removing index 2 of 5
        // copies slots 3 and 4 down.
        if (i < i2 - 1) {
            System.arraycopy(fArr, i + 1, fArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Float.valueOf(f);
    }

    @Override
    public Float get(int i) {
        return getFloat(i);
    }

    public float getFloat(int i) {
        checkIndex(i);
        return this.values[i];
    }

    @Override
    public int size() {
        return this.size;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(makeIndexMessage(i));
        }
    }

    public final String makeIndexMessage(int i) {
        return "Index:" + i + ", Size:" + this.size;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatArrayList)) {
            return super.equals(obj);
        }
        FloatArrayList other = (FloatArrayList) obj;
        if (this.size != other.size) {
            return false;
        }
        float[] arr = other.values;
        for (int i = 0; i < this.size; i++) {
            // Comparing bit patterns makes NaN equal to itself and tells 0.0 apart from -0.0,
            // which matches hashCode.
            if (Float.floatToIntBits(this.values[i]) != Float.floatToIntBits(arr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int i = 0; i < this.size; i++) {
            // Same 31-multiplier fold as List.hashCode, using each float's bit pattern as its
            // element hash.
            result = (result * 31) + Float.floatToIntBits(this.values[i]);
        }
        return result;
    }

    @Override
    public boolean remove(Object obj) {
        ensureMutable();
        for (int i = 0; i < this.size; i++) {
            // Each float is boxed and handed to obj.equals; only the first match is removed.
            if (obj.equals(this.values[i])) {
                float[] fArr = this.values;
                System.arraycopy(fArr, i + 1, fArr, i, this.size - i - 1);
                this.size--;
                this.modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public void removeRange(int i, int i2) {
        ensureMutable();
        if (i2 >= i) {
            float[] fArr = this.values;
            // Moves the elements from i2 onward down to i, dropping i2 - i of them. For example,
            // range 1 to 3 of a 5-element list leaves 3.
            System.arraycopy(fArr, i2, fArr, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    /**
     * Uses the given array as is; its first size slots are taken as the elements.
     */
    public FloatArrayList(float[] values, int size) {
        this.values = values;
        this.size = size;
    }

    // Shared empty instance, frozen against modification
    static {
        FloatArrayList emptyList = new FloatArrayList(new float[0], 0);
        EMPTY_LIST = emptyList;
        emptyList.makeImmutable();
    }
}
