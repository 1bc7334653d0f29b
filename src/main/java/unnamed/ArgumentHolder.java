/*
 * Holds nothing: the constructor accepts an int and a nullable string and keeps neither.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ArgumentHolder {
    public ArgumentHolder(int i, @Nullable String str) {
    }
}
