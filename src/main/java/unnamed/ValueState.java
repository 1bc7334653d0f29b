/*
 * Joins the readable and writable value contracts and adds an equality test.
 */
package unnamed;

public interface ValueState<T> extends ReadableValue<T>, WritableValue<T> {
    @Override
    T getValue();

    boolean valuesEqual(T first, T second);

    void setValue(T value);
}
