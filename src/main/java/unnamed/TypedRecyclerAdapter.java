/*
 * Extends BaseTypedAdapter with a fixed type mapping: position 0 gives view type 0, position 1
 * gives 2, and any other position throws IllegalArgumentException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TypedRecyclerAdapter extends BaseTypedAdapter {

    public TypedRecyclerAdapter(@NonNull RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 2;
        }
        throw new IllegalArgumentException();
    }
}
