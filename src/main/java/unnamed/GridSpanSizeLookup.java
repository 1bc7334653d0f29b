/*
 * Maps view types to span counts: type 0 takes one span, type 1 takes three, and any other type
 * throws IllegalArgumentException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpanSizeLookup extends BaseTypedAdapter {
  public GridSpanSizeLookup(@NonNull RecyclerView recyclerView) {
    super(recyclerView);
  }

  @Override
  public int getSpanSize(int itemViewType) {
    if (itemViewType != 0) {
      if (itemViewType != 1) {
        throw new IllegalArgumentException();
      }
      return 3;
    }
    return 1;
  }
}
