/*
 * Connection callback handed to BillingClient.startConnection. On a successful setup (response
 * code 0) it starts the product-details query and then the purchase query, both asynchronous. On a
 * failed setup or a disconnect it only logs, with no retry or reconnection.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class BillingSetupListener implements BillingClientStateListener {
    public BillingSetupListener() {
        super();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, Strings.get(-2552304189572L));
        Logger logger = Logger.INSTANCE;
        logger.logCaller();
        if(billingResult.getResponseCode() == 0) {
            logger.logCaller(Strings.get(-2612433731716L));
            BillingManager billingManager = BillingManager.instance;
            BillingManager.runQuerySkuDetails(billingManager);
            BillingManager.runQueryPurchases(billingManager);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Logger logger = Logger.INSTANCE;
        logger.logCaller();
        logger.logCaller(Strings.get(-2694038110340L));
    }
}
