/*
 * Shows playlist names in the picker's list with a custom row layout. Each row reuses the recycled
 * view when there is one and otherwise inflates a new row, then sets its title from the name at
 * that position and hides its icon and badge.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

public final class PlaylistNameAdapter extends ArrayAdapter<String> {
    public final Context context;
    public final List<String> items;

    public PlaylistNameAdapter(Context context, List<String> items) {
        // getView below builds rows from its own layout and does not use this built-in one.
        super(context, android.R.layout.simple_list_item_1, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (rowView == null) {
            rowView = ListItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent,
                    false).getRoot();
        }
        // Fallback if no row could be obtained: an empty View keeps the list from receiving null.
        if (rowView == null) {
            return new View(context);
        }
        List<String> items = this.items;
        ListItemBinding rvItemBinding = ListItemBinding.bind(rowView);
        Intrinsics.checkNotNullExpressionValue(rvItemBinding, "bind(newView)");
        // For items [Rock, Chill], position 1 shows Chill; an out-of-range position would throw
        // from get.
        rvItemBinding.title.setText(items.get(position));
        rvItemBinding.icon.setVisibility(View.GONE);
        rvItemBinding.badge.setVisibility(View.GONE);
        ConstraintLayout constraintLayout = rvItemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "rvItemBinding.root");
        return constraintLayout;
    }
}
