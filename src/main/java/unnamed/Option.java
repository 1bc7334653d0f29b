/*
 * An abstract option exposing an int code plus a nullable label and value. of builds OptionBean
 * instances with code 0.
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class Option {
    static {
        new OptionBean(1, null, null);
    }

    public abstract int code();

    public static Option of(String label, String value) {
        return new OptionBean(
                0,
                label,
                value);
    }

    @Nullable
    public abstract String label();

    @Nullable
    public abstract String value();
}
