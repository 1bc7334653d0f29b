package unnamed;

import android.view.View;

/**
 * Callback for clicks on an item at a given position.
 */
public interface ItemClickListener 
{
    void onItemClick(int position, View view);
}
