/*
 * Receives a purchase result as a purchased flag, a message and a result code, and logs all three.
 * It passes a PurchaseSuccessAction for the same player and menu to ConditionUtils.runIf together
 * with the flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import siva.app.music7pro.data.model.Player;

public final class PurchaseResultHandler extends Lambda implements Function3 {

    public final Player player;
    public final PlayerOptionsMenu menu;

    public final void onPurchaseResult(boolean isPurchased, String msg, int resultCode) {
        Logger.instance.log("IsPurchased: " + isPurchased + ", MSG: " + msg + ", ResultCode: " + resultCode);

        Function0<Unit> successAction = new PurchaseSuccessAction(player, menu);
        ConditionUtils.runIf(isPurchased, successAction);
    }

    @Override
    public Object invoke(Object isPurchased, Object msg, Object resultCode) {
        // Gson-free generic entry for Function3. The arguments must be a Boolean, a String and a
        // Number. Any other type fails with ClassCastException, and a null flag fails when it is
        // unboxed.
        onPurchaseResult((Boolean) isPurchased, (String) msg, ((Number) resultCode).intValue());
        return Unit.INSTANCE;
    }

    public PurchaseResultHandler(Player player, PlayerOptionsMenu menu) {
        super(3);
        this.player = player;
        this.menu = menu;
    }
}
