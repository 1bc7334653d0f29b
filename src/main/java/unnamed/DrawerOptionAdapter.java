/*
 * Binds the menu dialog's item list into a recycler grid. The item count and each cell's title and
 * icon are read from MenuDialog.getMenuItems by position on every call; no copy of the list is
 * kept here. A tap on a cell's title re-fires its image's click, so both reach one handler. That
 * handler closes the full-screen dialog and passes the tapped item to MenuDialog.getOnSelected.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class DrawerOptionAdapter implements RecyclerAdapter.Binder<SlideMenuItemBinding> {

    public final MenuDialog drawerDialog;
    public final FullScreenDialog fullScreenDialog;

    public DrawerOptionAdapter(MenuDialog drawerDialog, FullScreenDialog fullScreenDialog) {
        this.drawerDialog = drawerDialog;
        this.fullScreenDialog = fullScreenDialog;
    }

    /**
     * Title taps forward to the image view's listener set in setupHolder, so the title and the
     * image share one selection path.
     */
    public static final void onRvItemClick(SlideMenuItemBinding rvBinding, View it) {
        Intrinsics.checkNotNullParameter(rvBinding, "$rvBinding");
        rvBinding.ivImage.callOnClick();
    }

    /**
     * Dismisses before checking the position, so a tap on a cell that is no longer bound still
     * closes the dialog, though it selects nothing.
     */
    public static final void onRvHolderClick(FullScreenDialog fullScreenDialog, RecyclerView.ViewHolder rvHolder, MenuDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(fullScreenDialog, "$dialogFragFullScreen");
        Intrinsics.checkNotNullParameter(rvHolder, "$rvHolder");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        fullScreenDialog.dismissAllowingStateLoss();
        // A negative absolute position means the holder is not bound to an adapter row; using it
        // as a list index would throw.
        if (rvHolder.getAbsoluteAdapterPosition() < 0) {
            return;
        }
        this$0.getOnSelected().invoke(this$0.getMenuItems().get(rvHolder.getAbsoluteAdapterPosition()));
    }

    @Override
    public int getCount() {
        return this.drawerDialog.getMenuItems().size();
    }

    @Override
    public void bindItem(SlideMenuItemBinding rvBinding, int i) {
        Intrinsics.checkNotNullParameter(rvBinding, "rvBinding");
        MenuItem drawerOption = this.drawerDialog.getMenuItems().get(i);
        rvBinding.tvTitle.setText(drawerOption.getTitle());
        // iconRes 0 skips loading and clears whatever the image view already shows.
        if (drawerOption.getIconRes() != 0) {
            Glide.with(this.drawerDialog.getContext()).load(drawerOption.getIconRes()).transition(DrawableTransitionOptions.withCrossFade()).into(rvBinding.ivImage);
        } else {
            Glide.with(this.drawerDialog.getContext()).clear(rvBinding.ivImage);
            rvBinding.ivImage.setImageDrawable(null);
        }
    }

    @Override
    public SlideMenuItemBinding createBinding(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against the parent but with attachToRoot false, so the RecyclerView itself adds
        // the row view.
        SlideMenuItemBinding slideMenuItemBindingInflate = SlideMenuItemBinding.inflate(this.drawerDialog.getNewLayoutInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(slideMenuItemBindingInflate, "inflate(newLayoutInflater, parent, false)");
        return slideMenuItemBindingInflate;
    }

    @Override
    public void setupHolder(SlideMenuItemBinding rvBinding, RecyclerView.ViewHolder rvHolder, int i) {
        Intrinsics.checkNotNullParameter(rvBinding, "rvBinding");
        Intrinsics.checkNotNullParameter(rvHolder, "rvHolder");
        rvBinding.tvTitle.setOnClickListener(it -> onRvItemClick(rvBinding, it));
        // The listener captures the holder rather than the bind index, so the position is read at
        // click time and stays correct after rows move.
        rvBinding.ivImage.setOnClickListener(it -> onRvHolderClick(this.fullScreenDialog, rvHolder, this.drawerDialog, it));
    }
}
