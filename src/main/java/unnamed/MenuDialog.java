/*
 * Shows a sliding drawer as a full-screen dialog as soon as a MenuDialog is constructed, with an
 * anonymous content callback that inflates and wires the drawer layout. The fixed rows (mode
 * switch, home, subscription, logo) and the three-column grid of menuItems all report through the
 * one onSelected function, each dismissing the dialog before calling it. Collapsing the sliding
 * panel also dismisses it, through PanelStateListener. After wiring, updateDrawerTheme tints the
 * rows and picks icons, texts and backgrounds from the current AppResources view effects.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import com.bumptech.glide.Glide;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Arrays;
import java.util.List;

import siva.app.music7pro.R;
import siva.app.music7pro.ui.views.Img;

public final class MenuDialog {

    public final Context context;

    public final List<MenuItem> menuItems;

    public final Function1<MenuItem, Unit> onSelected;

    /**
     * Fields are assigned before FullScreenDialog.show because the callback reads context,
     * menuItems and onSelected back through MenuDialog.this when it builds and wires the view.
     */
    public MenuDialog(FragmentManager fm, Context context, List<MenuItem> menuItems, Function1<? super MenuItem, Unit> function1) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(menuItems, "menuItems");
        Intrinsics.checkNotNullParameter(function1, "onSelected");
        this.context = context;
        this.menuItems = menuItems;
        this.onSelected = (Function1<MenuItem, Unit>) function1;
        FullScreenDialog.show(fm, new FullScreenDialog.DialogContentCallback() {
            // Icon taps re-fire the text's click, so the icon and its label share one handler.
            public static final void forwardChangeModeClick(DrawerLayoutBinding binding, View view) {
                Intrinsics.checkNotNullParameter(binding, "$binding");
                binding.laySlideMenu.tvChangeMode.callOnClick();
            }

            // Fixed rows send a MenuItem with an empty title and icon 0. Only the type tells
            // the receiver which row was tapped.
            public static final void onChangeModeClick(FullScreenDialog dialogFragFullScreen, MenuDialog this$0, View view) {
                Intrinsics.checkNotNullParameter(dialogFragFullScreen, "$dialogFragFullScreen");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                dialogFragFullScreen.dismissAllowingStateLoss();
                this$0.getOnSelected().invoke(new MenuItem("", 0, MenuKind.CHANGE_MODE));
            }

            // The whole home row forwards to tvHome's listener, so only onHomeClick dismisses and
            // reports HOME.
            public static final void forwardHomeClick(DrawerLayoutBinding binding, View view) {
                Intrinsics.checkNotNullParameter(binding, "$binding");
                binding.laySlideMenu.tvHome.callOnClick();
            }

            public static final void onHomeClick(FullScreenDialog dialogFragFullScreen, MenuDialog this$0, View view) {
                Intrinsics.checkNotNullParameter(dialogFragFullScreen, "$dialogFragFullScreen");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                dialogFragFullScreen.dismissAllowingStateLoss();
                this$0.getOnSelected().invoke(new MenuItem("", 0, MenuKind.HOME));
            }

            // Reports SUBSCRIBE whether or not the user is already subscribed; only the label set
            // in bindView differs.
            public static final void onSubscriptionClick(FullScreenDialog dialogFragFullScreen, MenuDialog this$0, View view) {
                Intrinsics.checkNotNullParameter(dialogFragFullScreen, "$dialogFragFullScreen");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                dialogFragFullScreen.dismissAllowingStateLoss();
                this$0.getOnSelected().invoke(new MenuItem("", 0, MenuKind.SUBSCRIBE));
            }

            public static final void onLogoClick(FullScreenDialog dialogFragFullScreen, MenuDialog this$0, View view) {
                Intrinsics.checkNotNullParameter(dialogFragFullScreen, "$dialogFragFullScreen");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                dialogFragFullScreen.dismissAllowingStateLoss();
                this$0.getOnSelected().invoke(new MenuItem("", 0, MenuKind.MUSIC_7_PRO));
            }

            @Override
            public void bindView(View view, FullScreenDialog dialogFragFullScreen) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(dialogFragFullScreen, "dialogFragFullScreen");
                DrawerLayoutBinding binding = DrawerLayoutBinding.bind(view);
                Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
                // Starting expanded means a drag to the collapsed state ends with
                // PanelStateListener dismissing the dialog.
                binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                // The listener holds this dialog instance so that a collapse can close it.
                binding.slidingPanel.addPanelSlideListener(new PanelStateListener(dialogFragFullScreen));
                // Three columns. DrawerOptionAdapter reads getMenuItems for each cell and reports
                // taps through the same onSelected.
                binding.laySlideMenu.rvOptions.setLayoutManager(new GridLayoutManager(MenuDialog.this.getContext(), 3));
                binding.laySlideMenu.rvOptions.setAdapter(new RecyclerAdapter<>(new DrawerOptionAdapter(MenuDialog.this, dialogFragFullScreen)));
                binding.laySlideMenu.iconChangeMode.setOnClickListener(view1 -> forwardChangeModeClick(binding, view1));
                TextView tvChangeMode = binding.laySlideMenu.tvChangeMode;
                MenuDialog dialogForChangeMode = MenuDialog.this;
                tvChangeMode.setOnClickListener(view1 -> onChangeModeClick(dialogFragFullScreen, dialogForChangeMode, view1));
                binding.laySlideMenu.rowHome.setOnClickListener(view1 -> forwardHomeClick(binding, view1));
                TextView tvHome = binding.laySlideMenu.tvHome;
                MenuDialog dialogForHome = MenuDialog.this;
                tvHome.setOnClickListener(view1 -> onHomeClick(dialogFragFullScreen, dialogForHome, view1));
                TextView tvSubscription = binding.laySlideMenu.tvSubscription;
                SubscriptionManager subscriptionManager = SubscriptionManager.INSTANCE;
                // The subscription state is read once per bind; nothing here updates the label
                // while the drawer stays open.
                tvSubscription.setText(AppResources.getString(subscriptionManager.isSubscribed() ? R.string.subscribed : R.string.fdm_subscribe));
                TextView tvSubscriptionClick = binding.laySlideMenu.tvSubscription;
                MenuDialog dialogForSubscription = MenuDialog.this;
                tvSubscriptionClick.setOnClickListener(view1 -> onSubscriptionClick(dialogFragFullScreen, dialogForSubscription, view1));
                Img logo = binding.laySlideMenu.logo;
                MenuDialog dialogForLogo = MenuDialog.this;
                logo.setOnClickListener(view1 -> onLogoClick(dialogFragFullScreen, dialogForLogo, view1));
                // The silver border is set only when not subscribed, using a second isSubscribed
                // call.
                if (!subscriptionManager.isSubscribed()) {
                    binding.laySlideMenu.tvSubscription.setBackgroundResource(R.drawable.btn_bg_border_silver);
                }
                // Theming runs after all listeners and the subscription text are set; it sets the
                // mode icon, mode text, logo and container background.
                MenuDialog.access$updateDrawerTheme(MenuDialog.this, binding);
            }

            @Override
            public SlidingUpPanelLayout createView() {
                // Inflated with no parent and not attached; its root is the sliding panel layout
                // itself.
                SlidingUpPanelLayout root = DrawerLayoutBinding.inflate(MenuDialog.this.getNewLayoutInflater(), null, false).getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "inflate(newLayoutInflater, null, false).root");
                return root;
            }
        });
    }

    /**
     * Static bridge the anonymous callback uses to reach updateDrawerTheme.
     */
    public static final void access$updateDrawerTheme(MenuDialog drawerDialog, DrawerLayoutBinding binding) {
        drawerDialog.updateDrawerTheme(binding);
    }

    public final Context getContext() {
        return this.context;
    }

    public final List<MenuItem> getMenuItems() {
        return this.menuItems;
    }

    /**
     * Builds an inflater from the stored context on each call; createView here and
     * DrawerOptionAdapter.createBinding both inflate through it.
     */
    public final LayoutInflater getNewLayoutInflater() {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(this.context);
        Intrinsics.checkNotNullExpressionValue(layoutInflaterFrom, "from(context)");
        return layoutInflaterFrom;
    }

    public final Function1<MenuItem, Unit> getOnSelected() {
        return this.onSelected;
    }

    /**
     * Tinting comes first, then an optional animated gradient, then a per-mode branch that can
     * replace the gradient. Modes 701 and 704 set a plain background color unconditionally, while
     * 702 and 703 set one only when the background is not animated.
     */
    public final void updateDrawerTheme(DrawerLayoutBinding binding) {
        ViewEffects viewEffects = AppResources.getViewEffects();
        View[] views = new View[6];
        SlideMenuBinding slideMenu = binding.laySlideMenu;
        views[0] = slideMenu.tvChangeMode;
        views[1] = slideMenu.iconChangeMode;
        views[2] = slideMenu.tvSubscription;
        views[3] = slideMenu.tvRate;
        views[4] = slideMenu.rowHome;
        views[5] = slideMenu.tvHome;
        // The six views tinted are the mode text and icon, the subscription and rate texts, and
        // both home views.
        viewEffects.tintViews(views);
        if (AppResources.getViewEffects().isAnimatedBackground()) {
            ViewGroup container = binding.laySlideMenu.container;
            MusicUtils musicUtils = MusicUtils.INSTANCE;
            // The theme's color list becomes an int array, and a copy of it builds the gradient
            // drawable.
            int[] ints = CollectionsKt.toIntArray(AppResources.getViewEffects().getTheme().getColors());
            container.setBackground(musicUtils.createGradientAnimation(Arrays.copyOf(ints, ints.length)));
            Drawable background = binding.laySlideMenu.container.getBackground();
            AnimationDrawable animationDrawable;
            // The background is started only if createGradientAnimation returned an
            // AnimationDrawable; any other background is left as it was set.
            if (background instanceof AnimationDrawable) {
                animationDrawable = (AnimationDrawable) background;
            } else {
                animationDrawable = null;
            }
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        }
        // Each listed mode loads the mode-switch icon and the logo with Glide and sets the
        // mode-switch label; any other mode leaves them as the layout defines.
        switch (AppResources.getViewEffects().getThemeMode()) {
            case 701:
                Glide.with(this.context).load(R.drawable.ic_moon).into(binding.laySlideMenu.iconChangeMode);
                Glide.with(this.context).load(R.drawable.ic_music7pro_2_0).into(binding.laySlideMenu.logo);
                binding.laySlideMenu.tvChangeMode.setText(R.string.switch_night_mode);
                binding.laySlideMenu.iconChangeMode.setColorFilter(AppResources.getViewEffects().getIconTint());
                binding.laySlideMenu.container.setBackgroundColor(AppResources.getViewEffects().getBackgroundColor());
                break;
            // Without animation this mode uses a fixed color constant rather than the view
            // effects' background color.
            case 702:
                Glide.with(this.context).load(R.drawable.ic_sun).into(binding.laySlideMenu.iconChangeMode);
                Glide.with(this.context).load(R.drawable.ic_music7pro_2_0).into(binding.laySlideMenu.logo);
                binding.laySlideMenu.tvChangeMode.setText(R.string.switch_day_mode);
                if (!AppResources.getViewEffects().isAnimatedBackground()) {
                    binding.laySlideMenu.container.setBackgroundColor(-16777216);
                }
                binding.laySlideMenu.iconChangeMode.setColorFilter(AppResources.getViewEffects().getIconTint());
                break;
            // This mode loads a different logo image and sets no icon color filter.
            case 703:
                Glide.with(this.context).load(R.drawable.ic_wallpaper).into(binding.laySlideMenu.iconChangeMode);
                Glide.with(this.context).load(R.drawable.ic_music7pro_black).into(binding.laySlideMenu.logo);
                binding.laySlideMenu.tvChangeMode.setText(R.string.switch_wallpaper_mode);
                if (!AppResources.getViewEffects().isAnimatedBackground()) {
                    binding.laySlideMenu.container.setBackgroundColor(-1);
                }
                break;
            // The same image is loaded for both the mode icon and the logo.
            case 704:
                Glide.with(this.context).load(R.drawable.ic_music7pro_2_0).into(binding.laySlideMenu.iconChangeMode);
                Glide.with(this.context).load(R.drawable.ic_music7pro_2_0).into(binding.laySlideMenu.logo);
                binding.laySlideMenu.tvChangeMode.setText(R.string.switch_auto_mode);
                binding.laySlideMenu.iconChangeMode.setColorFilter(AppResources.getViewEffects().getIconTint());
                binding.laySlideMenu.container.setBackgroundColor(AppResources.getViewEffects().getBackgroundColor());
                break;
            default:
                break;
        }
    }
}
