/*
 * Shows a fixed array of strings as list rows, with only each row's title visible.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EqualizerAdapter extends ArrayAdapter<String> {
    public final Context context;
    public final String[] items;

    public EqualizerAdapter(Context context, String[] items) {
        // The built-in simple_list_item_1 layout goes to the superclass, but getView below
        // inflates ListItemBinding rows instead.
        super(context, android.R.layout.simple_list_item_1, items);
        this.context = context;
        this.items = items;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int position, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A recycled row is reused; only a null convertView inflates a new one, which is not
        // attached to the parent.
        if (view == null) {
            view = ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
        }
        if (view == null) {
            return new View(this.context);
        }
        String[] strArr = this.items;
        ListItemBinding listItemBindingBind = ListItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(listItemBindingBind, "bind(newView)");
        ListItemBinding listItemBinding = listItemBindingBind;
        // position indexes the same array given to the superclass, so it stays within the
        // adapter's count.
        listItemBinding.title.setText(strArr[position]);
        // 8 is View.GONE, so icon and badge are hidden on every row, recycled ones included.
        listItemBinding.icon.setVisibility(8);
        listItemBinding.badge.setVisibility(8);
        ConstraintLayout root = listItemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "rvItemBinding.root");
        return root;
    }
}
