/*
 * Builds a list dialog of actions for one player and runs the action the user picks. The
 * constructor decides which options to offer from subscription, ownership, trial and selection
 * state, and addOption fills labels and optionActions in step so that a list position maps back to
 * its option. The labels and a click handler go to ItemDialog, which is shown right away. Select
 * and Try mark the player as selected and call onSelected. Buy starts a purchase whose success
 * handler does the same through PurchaseSuccessAction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import java.util.List;
import java.util.Map;

import siva.app.music7pro.R;
import siva.app.music7pro.data.model.Player;

public final class PlayerOptionsMenu {

    public final Function0<Unit> onSelected;
    public final Activity activity;

    public final Function0<Unit> getOnSelected() {
        return this.onSelected;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public enum OptionKind {
        SELECT, TRY, BUY, INFO, SUBSCRIBE;

        /**
         * This returns a new array in declaration order on every call.
         */
        public static final OptionKind[] allOptions() {
            return new OptionKind[] { SELECT, TRY, BUY, INFO, SUBSCRIBE };
        }
    }

    public PlayerOptionsMenu(final Activity activity, final androidx.fragment.app.FragmentManager fragmentManager, final BillingManager iapHelper, final siva.app.music7pro.data.model.Player player, Function0<Unit> onSelected) {
        super();

        this.activity = activity;
        this.onSelected = onSelected;
        // Both collections must exist before the first addOption call just below. A LinkedHashMap
        // keeps the options in insertion order.
        this.optionActions = new java.util.LinkedHashMap();
        this.labels = new java.util.ArrayList();

        // Branches are checked in this order. A subscribe-only player without an active
        // subscription gets only Subscribe. An owned player gets Select unless it is already
        // selected. Otherwise Try is added when a trial is available, followed by Buy and
        // Subscribe.
        if (player.getOnlySubscribe() && !IASHelper.INSTANCE.hasActiveSubscription()) {
            addOption(R.string.fdm_subscribe, OptionKind.SUBSCRIBE);
        } else if (AppResources.getSubscription().isOwned(player.getProductId())) {
            if (AppResources.getSelection().getSelectedId() != player.getId()) {
                addOption(R.string.select, OptionKind.SELECT);
            }
        } else if (AppResources.getSubscription().isTrialAvailable(player.getProductId())) {
            addOption(R.string.tryText, OptionKind.TRY);
            addOption(R.string.btnBuy, OptionKind.BUY);
            addOption(R.string.fdm_subscribe, OptionKind.SUBSCRIBE);
        } else {
            addOption(R.string.btnBuy, OptionKind.BUY);
            addOption(R.string.fdm_subscribe, OptionKind.SUBSCRIBE);
        }
        this.iapHelper = iapHelper;
        this.player = player;
        // Info is appended in every case, so an owned player that is already selected shows only
        // Info.
        addOption(R.string.view_info, OptionKind.INFO);

        class OptionClickHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

            OptionClickHandler() {
                super(1);
            }

            public final void invoke(int index) {
                // The index is the clicked position in labels. An index with no mapped option
                // yields null, and nothing happens.
                OptionKind kind = optionActions.get(index);
                if (kind != null) {
                    switch (kind) {
                        case SELECT:
                            AppResources.getSelection().setSelectedId(getPlayer().getId());
                            getOnSelected().invoke();
                            break;
                        case TRY:
                            // Try records a trial event and selects the player without any
                            // purchase.
                            MusicUtils.instance.setAutoSkipDone(true);
                            AppResources.getSelection().setSelectedId(getPlayer().getId());
                            AppResources.getSubscription().logPurchaseEvent(getPlayer().getProductId(), Event.PurchaseEventType.TRIAL);
                            getOnSelected().invoke();
                            break;
                        case BUY:
                            // Selection here happens only if the purchase succeeds, through
                            // PurchaseResultHandler.
                            purchase(getPlayer());
                            break;
                        case INFO:
                            new PlayerDialog(getActivity(), fragmentManager, getPlayer()).show();
                            break;
                        case SUBSCRIBE:
                            siva.app.music7pro.app.activities.Subscribe.Companion.launch(getActivity());
                            break;
                    }
                }
            }

            @Override
            public Unit invoke(Integer index) {
                // A null index fails when it is unboxed.
                invoke(index.intValue());
                return Unit.INSTANCE;
            }
        }
        Function1<Integer, Unit> clickHandler = new OptionClickHandler();
        new ItemDialog(labels, clickHandler, player.getName()).show(fragmentManager);
    }

    // label position -> option shown at that position
    public final Map<Integer, OptionKind> optionActions;
    /**
     * These are the display strings, and each index matches a key in optionActions.
     */
    public final List<String> labels;
    public final BillingManager iapHelper;
    public final Player player;

    /**
     * The key is read before the add, so positions count from 0. In the trial branch this gives 0
     * Try, 1 Buy, 2 Subscribe and 3 Info.
     */
    public final void addOption(int resId, OptionKind kind) {
        optionActions.put(labels.size(), kind);
        labels.add(AppResources.getString(resId));
    }

    public final Player getPlayer() {
        return player;
    }

    public final void purchase(Player player) {
        // The purchase result comes back asynchronously through PurchaseResultHandler, which holds
        // this menu so it can reach onSelected.
        iapHelper.launchPurchase(activity, player.getProductId(), new PurchaseResultHandler(player, this));
    }
}
