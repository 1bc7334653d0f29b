/*
 * Runs after a successful purchase. In this order, it logs a purchase event for the player's
 * product, makes the player the selected one, and calls the menu's onSelected callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import siva.app.music7pro.data.model.Player;

public final class PurchaseSuccessAction extends Lambda<Unit> implements Function0<Unit> {

    public final Player player;
    public final PlayerOptionsMenu menu;

    @Override
    public Unit invoke() {
        handleSuccess();
        return Unit.INSTANCE;
    }

    public final void handleSuccess() {
        AppResources.getSubscription().logPurchaseEvent(this.player.getProductId(), Event.PurchaseEventType.PURCHASE);
        // The selection is set before the callback, so the callback already sees the new id.
        AppResources.getSelection().setSelectedId(this.player.getId());
        this.menu.getOnSelected().invoke();
    }

    public PurchaseSuccessAction(Player player, PlayerOptionsMenu menu) {
        super(0);
        this.player = player;
        this.menu = menu;
    }
}
