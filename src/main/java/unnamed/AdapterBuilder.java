/*
 * Collects adapter and data pairs into an ordered, mutable list through chained calls. addPair and
 * addAdapter both wrap their input in an AdapterItem and pass it to addItem, so insertion order is
 * kept and duplicates are stored again.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AdapterBuilder {
    @NonNull
    public final List<AdapterItem> items = new ArrayList<>();

    @NonNull
    public AdapterBuilder addItem(@NonNull AdapterItem item) {
        items.add(item);
        return this;
    }

    @NonNull
    public AdapterBuilder addPair(@NonNull AdapterPair pair) {
        return addAdapter(pair.adapter, pair.data);
    }

    @NonNull
    public AdapterBuilder addAdapter(@NonNull RecyclerView.Adapter adapter, @Nullable Object data) {
        return addItem(new AdapterItem(adapter, data));
    }

    @NonNull
    public AdapterBuilder clearItems() {
        items.clear();
        return this;
    }

    public @Nullable AdapterItem getLastItem() {
        // Returns null for an empty list instead of throwing, so callers must check for null.
        return !items.isEmpty() ? items.get(items.size() - 1) : null;
    }

    @NonNull
    public List<AdapterItem> getItems() {
        return items;
    }
}
