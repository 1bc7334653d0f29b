/*
 * Stores an option's integer code and its optional label and value, and gives them value
 * semantics: equals compares all three fields, and hashCode mixes the same three so equal
 * OptionBean instances hash alike.
 */
package unnamed;

import androidx.annotation.Nullable;

/** The value class of {@link Option}, in the form AutoValue gives such classes. */
final class OptionBean extends Option {
    private final int code;
    @Nullable
    private final String label;
    @Nullable
    private final String value;

    OptionBean(int code, @Nullable String label, @Nullable String value) {
        this.code = code;
        this.label = label;
        this.value = value;
    }

    @Override
    public int code() {
        return code;
    }

    @Nullable
    @Override
    public String label() {
        return label;
    }

    @Nullable
    @Override
    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return "Option{code=" + code + ", label=" + label + ", value=" + value + "}";
    }

    /**
     * Accepts any Option, not only OptionBean, and reads the other side through its accessors; a
     * null label or value equals only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Option) {
            Option that = (Option) o;
            return code == that.code()
                    && (label == null ? that.label() == null : label.equals(that.label()))
                    && (value == null ? that.value() == null : value.equals(that.value()));
        }
        return false;
    }

    /**
     * Multiplies, then XORs in each field in the order code, label, value; a null field adds 0.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= code;
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        return h;
    }
}
