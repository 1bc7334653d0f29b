package unnamed;

import androidx.annotation.NonNull;

public class DraggableRange {

    /*
     * Start and End positions are used to determine if dragged item exceeds limits
     * Example: start position is 5 and end position is 10
     * Range is 5-10 and items is able to be dragged within positions 5 and 10
     */
    public final int end, start;

    /**
     * @throws IllegalArgumentException if {@code end} is smaller than {@code start}
     */
    public DraggableRange(int start, int end) {
        if (start > end) {
            throw new IllegalArgumentException("end position (= " + end +
                    ") is smaller than start position (=" + start + ")");
        }
        this.start = start;
        this.end = end;
    }

    // Returns whether {@code position} is in the range of start and end position.
    public boolean contains(int position) {
        return position >= start && position <= end;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    @NonNull
    @Override
    public String toString() {
        return typeName() + "{" +
                "mStart=" + start +
                ", mEnd=" + end +
                "}";
    }

    // Name used as the prefix in toString()
    @NonNull
    public String typeName() {
        return "ItemDraggableRange";
    }
}
