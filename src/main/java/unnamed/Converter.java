package unnamed;

/** Turns an input into a value, as BooleanMapper does (its library is not served). */
public interface Converter<F, T> {
    T apply(F input);
}
