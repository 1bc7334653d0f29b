package unnamed;

/** Holds a boolean status that BooleanMapper reads. */
public interface StatusHolder {
    Boolean getValue();
}
