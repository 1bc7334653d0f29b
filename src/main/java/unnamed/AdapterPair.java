/*
 * Immutable pairing of one RecyclerView adapter with optional data, both fixed when built; the
 * adapter is declared non-null while the data may be null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** An adapter and its data handed to AdapterBuilder.addPair. */
public final class AdapterPair {
    @NonNull
    public final RecyclerView.Adapter adapter;
    @Nullable
    public final Object data;

    public AdapterPair(@NonNull RecyclerView.Adapter adapter, @Nullable Object data) {
        this.adapter = adapter;
        this.data = data;
    }
}
