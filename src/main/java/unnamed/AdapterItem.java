package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** An adapter with its data, as AdapterBuilder keeps them. */
public final class AdapterItem {
    @NonNull
    public final RecyclerView.Adapter adapter;
    @Nullable
    public final Object data;

    public AdapterItem(@NonNull RecyclerView.Adapter adapter, @Nullable Object data) {
        this.adapter = adapter;
        this.data = data;
    }
}
