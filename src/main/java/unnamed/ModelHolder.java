/*
 * Wrapper holding a single Model, set once at construction.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ModelHolder {

    @NonNull
    public final Model model;

    @SuppressWarnings("unused")
    public ModelHolder(@NonNull Model model) {
        this.model = model;
    }

}
