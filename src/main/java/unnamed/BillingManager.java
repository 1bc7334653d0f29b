/*
 * Wraps the Play Billing client in static state, so every caller shares one connection, one
 * product catalogue and one pair of purchase flags. initialize builds the client and connects.
 * Once setup succeeds, BillingSetupListener triggers querySkuDetails, which fills skuDetailsMap,
 * and queryPurchases, which rebuilds the Purchases map, updates product states and invokes the
 * restore callback. startPurchase marks a purchase in progress and launches the flow from cached
 * details. Results arrive at onPurchasesUpdated and are consumed or acknowledged, and the
 * asynchronous responses end in notifyPurchaseResult, which reports to both callbacks and clears
 * the flags.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import siva.app.music7pro.R;

public final class BillingManager {
    /**
     * Shared instance through which the static library callbacks reach the instance methods. Every
     * field it uses is static, so any other instance sees the same state.
     */
    public static final BillingManager instance;
    /**
     * Set together with purchaseInProgress only by startPurchase, and cleared with it by
     * notifyPurchaseResult. processPurchases consumes purchases only while both are true.
     */
    public static boolean purchaseFlowActive;
    public static BillingClient billingClient;
    /**
     * Run after each completed purchase query, once the Purchases map and product states have been
     * refreshed.
     */
    public static Function0<Unit> restoreCallback;
    /**
     * Long-lived listener set through setPurchaseListener. notifyPurchaseResult calls it before
     * purchaseCallback for every outcome.
     */
    public static Function3<? super Boolean, ? super String, ? super Integer, Unit> purchaseListener;
    /**
     * Per-purchase callback, replaced by each launchPurchase or startPurchase call even when the
     * product turns out to be unavailable.
     */
    public static Function3<? super Boolean, ? super String, ? super Integer, Unit> purchaseCallback;
    public static boolean purchaseInProgress;
    /**
     * Product ids from SkuIdsProvider, built on the first getSkuList call and then cached by the
     * Lazy.
     */
    public static final Lazy skuList;
    /**
     * Product details keyed by sku, kept in response order. The map is empty until the first
     * details response arrives, so a purchase launched before then finds nothing and shows the
     * unavailable toast.
     */
    public static final Map<String, SkuDetails> skuDetailsMap;

    static {
        instance = new BillingManager();
        purchaseFlowActive = false;
        purchaseInProgress = false;
        skuList = LazyKt.lazy(SkuIdsProvider.INSTANCE);
        skuDetailsMap = new LinkedHashMap<>();
    }

    public BillingManager() {
        super();
    }

    /**
     * Acknowledgement callback. Its response code alone decides success or failure in
     * notifyPurchaseResult.
     */
    public static final void onAcknowledgeResponse(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, Strings.get(-4184391762052L));
        Logger.INSTANCE.logCaller(Strings.get(-4244521304196L) + billingResult.getResponseCode()
                + Strings.get(-4270291107972L) + billingResult.getDebugMessage());
        BillingManager.instance.notifyPurchaseResult(billingResult.getResponseCode());
    }

    /**
     * Consume callback. As with acknowledgement, only the response code is forwarded to
     * notifyPurchaseResult.
     */
    public static final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Intrinsics.checkNotNullParameter(billingResult, Strings.get(-4304650846340L));
        Intrinsics.checkNotNullParameter(purchaseToken, Strings.get(-4364780388484L));
        Logger.INSTANCE.logCaller(Integer.valueOf(billingResult.getResponseCode()));
        BillingManager.instance.notifyPurchaseResult(billingResult.getResponseCode());
    }

    public final void acknowledgePurchase(Purchase purchase) {
        Logger.INSTANCE.logCaller(Integer.valueOf(purchase.getPurchaseState()));
        // Purchase state 1 is PURCHASED in the billing library. Pending or other purchases are
        // reported as failure code 6 without any server request.
        if(purchase.getPurchaseState() != 1) {
            this.notifyPurchaseResult(6);
        }
        else if(!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            Intrinsics.checkNotNullExpressionValue(params, Strings.get(-3437067452548L));
            BillingClient client = BillingManager.billingClient;
            // With no client, nothing is sent and no result is reported.
            if(client != null) {
                client.acknowledgePurchase(params, result -> onAcknowledgeResponse(result));
            }
        }
    }

    /**
     * Consuming, unlike acknowledging, lets the same product be bought again.
     */
    public final void consumePurchase(Purchase purchase) {
        Logger.INSTANCE.logCaller();
        if(purchase.getPurchaseState() != 1) {
            this.notifyPurchaseResult(6);
        }
        else {
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            Intrinsics.checkNotNullExpressionValue(params, Strings.get(-3656110784644L));
            BillingClient client = BillingManager.billingClient;
            if(client != null) {
                client.consumeAsync(params, (result, token) -> onConsumeResponse(result, token));
            }
        }
    }

    public final BillingClient getBillingClient() {
        return BillingManager.billingClient;
    }

    public final Function0<Unit> getRestoreCallback() {
        return BillingManager.restoreCallback;
    }

    public final ArrayList<String> getSkuList() {
        return (ArrayList<String>) BillingManager.skuList.getValue();
    }

    /**
     * Every purchase update from the library goes to onPurchasesUpdated. The library requires
     * enablePendingPurchases before build, and the connection is started right away.
     */
    public final void initBillingClient(Context context) {
        BillingManager.billingClient = BillingClient.newBuilder(context)
                .setListener((result, purchases) -> onPurchasesUpdated(result, purchases))
                .enablePendingPurchases()
                .build();
        this.startConnection();
    }

    public final boolean isPurchaseFlowActive() {
        return BillingManager.purchaseFlowActive;
    }

    public final boolean isPurchaseInProgress() {
        return BillingManager.purchaseInProgress;
    }

    /**
     * Unlike startPurchase, this method leaves both flags untouched, so purchases from this flow
     * are acknowledged rather than consumed unless a startPurchase session is still active.
     */
    public final void launchPurchase(Activity activity, String productId,
            Function3<? super Boolean, ? super String, ? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, Strings.get(-2852951900292L));
        Intrinsics.checkNotNullParameter(productId, Strings.get(-2891606605956L));
        Logger logger = Logger.INSTANCE;
        logger.logCaller(productId);
        SkuDetails details = BillingManager.skuDetailsMap.get(productId);
        BillingManager.purchaseCallback = callback;
        if(details == null) {
            ToastHelper.INSTANCE.show(AppResources.getString(R.string.purchase_not_available_desc));
        }
        else {
            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).build();
            Intrinsics.checkNotNullExpressionValue(params, Strings.get(-2925966344324L));
            BillingClient client = BillingManager.billingClient;
            Integer responseCode = null;
            if(client != null) {
                // The returned code only tells whether the flow started. The purchase itself
                // arrives later through onPurchasesUpdated, so the code is just logged.
                BillingResult result = client.launchBillingFlow(activity, params);
                if(result != null) {
                    responseCode = result.getResponseCode();
                }
            }

            logger.logCaller(responseCode);
        }
    }

    /**
     * Maps a response code to the three outcomes callers see: 0 gives success with code 0, 1 (user
     * cancelled) gives failure with 1, and any other code gives failure with 6, so 7, for example,
     * is reported as 6. The listener is called before the per-purchase callback in every branch.
     */
    public final void notifyPurchaseResult(int responseCode) {
        Logger.INSTANCE.logCaller(Integer.valueOf(responseCode));
        if(responseCode != 0) {
            switch(responseCode) {
                case 1: {
                    Function3 listener = BillingManager.purchaseListener;
                    if(listener != null) {
                        listener.invoke(Boolean.valueOf(false), Strings.get(-3883744051332L), Integer.valueOf(1));
                    }

                    Function3 callback = BillingManager.purchaseCallback;
                    if(callback != null) {
                        callback.invoke(Boolean.valueOf(false), Strings.get(-3888039018628L), Integer.valueOf(1));
                    }

                    break;
                }
                default: {
                    Function3 listener = BillingManager.purchaseListener;
                    if(listener != null) {
                        listener.invoke(Boolean.valueOf(false), Strings.get(-3892333985924L), Integer.valueOf(6));
                    }

                    Function3 callback = BillingManager.purchaseCallback;
                    if(callback != null) {
                        callback.invoke(Boolean.valueOf(false), Strings.get(-3896628953220L), Integer.valueOf(6));
                    }

                    break;
                }
            }
        }
        else {
            Function3 listener = BillingManager.purchaseListener;
            if(listener != null) {
                listener.invoke(Boolean.valueOf(true), Strings.get(-3909513855108L), Integer.valueOf(responseCode));
            }

            Function3 callback = BillingManager.purchaseCallback;
            if(callback != null) {
                callback.invoke(Boolean.valueOf(true), Strings.get(-3913808822404L), Integer.valueOf(responseCode));
            }
        }

        // Both flags are cleared for every outcome, ending the purchase session.
        BillingManager.purchaseInProgress = false;
        BillingManager.purchaseFlowActive = false;
    }

    public final void onStateChanged(boolean complete) {
    }

    /**
     * A null list becomes empty, so processPurchases loops zero times. The response code is not
     * checked here.
     */
    public static final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, Strings.get(-4089902481540L));
        Logger.INSTANCE.logCaller(purchases == null ? null : Integer.valueOf(purchases.size()));
        BillingManager billingManager = BillingManager.instance;
        if(purchases == null) {
            purchases = CollectionsKt.emptyList();
        }

        billingManager.processPurchases(billingResult, purchases);
    }

    /**
     * The flags are read for each purchase: while a startPurchase session is active every purchase
     * is consumed, and otherwise it is acknowledged. The result code is only logged.
     */
    public final void processPurchases(BillingResult billingResult, List<? extends Purchase> purchases) {
        Logger.INSTANCE.logCaller(Integer.valueOf(billingResult.getResponseCode()));
        for(Purchase purchase : purchases) {
            BillingManager billingManager = BillingManager.instance;
            if(billingManager.isPurchaseInProgress() && billingManager.isPurchaseFlowActive()) {
                billingManager.consumePurchase(purchase);
                continue;
            }
            billingManager.acknowledgePurchase(purchase);
        }
    }

    /**
     * Requests details for every id in the cached product list, using a product type read from
     * Strings.get. The response goes to onSkuDetailsResponse.
     */
    public final void querySkuDetails() {
        Logger.INSTANCE.logCaller();
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        Intrinsics.checkNotNullExpressionValue(builder, Strings.get(-3935283658884L));
        builder.setSkusList(this.getSkuList()).setType(Strings.get(-3956758495364L));
        BillingClient client = BillingManager.billingClient;
        if(client != null) {
            client.querySkuDetailsAsync(builder.build(), (result, skuDetails) -> onSkuDetailsResponse(result, skuDetails));
        }
    }

    public static final void onSkuDetailsResponse(BillingResult billingResult, List skuDetails) {
        Intrinsics.checkNotNullParameter(billingResult, Strings.get(-13255362691204L));
        Logger.INSTANCE.logCaller(Intrinsics.stringPlus(Strings.get(-13315492233348L),
                skuDetails == null ? null : Integer.valueOf(skuDetails.size())));
        // The map is cleared before the response is checked, so an error or empty response leaves
        // no products available until a later successful query.
        BillingManager.skuDetailsMap.clear();
        if(billingResult.getResponseCode() == 0 && skuDetails != null && !skuDetails.isEmpty()) {
            Intrinsics.checkNotNullExpressionValue(skuDetails, Strings.get(-13371326808196L));
            for(SkuDetails details : (List<SkuDetails>) skuDetails) {
                String sku = details.getSku();
                Intrinsics.checkNotNullExpressionValue(sku, Strings.get(-13457226154116L));
                Intrinsics.checkNotNullExpressionValue(details, Strings.get(-13521650663556L));
                BillingManager.skuDetailsMap.put(sku, details);
            }
        }
    }

    /**
     * Purchase history is queried first, and its callback starts the current-purchases query, so
     * onPurchasesResponse runs only after both requests complete. The history result itself is
     * only logged.
     */
    public final void queryPurchases() {
        Logger.INSTANCE.logCaller();
        BillingClient client = BillingManager.billingClient;
        if(client != null) {
            client.queryPurchaseHistoryAsync(Strings.get(-4016888037508L),
                    (result, records) -> onQueryPurchasesResponse(result, records));
        }
    }

    public static final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, Strings.get(-13787938635908L));
        Logger logger = Logger.INSTANCE;
        logger.logCaller(Intrinsics.stringPlus(Strings.get(-13865248047236L),
                purchases == null ? null : Integer.valueOf(purchases.size())));
        logger.logCaller(Intrinsics.stringPlus(Strings.get(-13933967523972L), purchases));
        BillingClient client = BillingManager.instance.getBillingClient();
        if(client != null) {
            client.queryPurchasesAsync(Strings.get(-14002687000708L), (result, list) -> onPurchasesResponse(result, list));
        }
    }

    /**
     * Rebuilds the Purchases map from scratch. Each sku of each purchase maps to true only when
     * the purchase is PURCHASED (state 1) and acknowledged, so a pending or unacknowledged
     * purchase maps to false. A purchase with two skus writes both keys, and a later purchase for
     * the same sku overwrites an earlier one.
     */
    public static final void onPurchasesResponse(BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, Strings.get(-13568895303812L));
        Intrinsics.checkNotNullParameter(purchases, Strings.get(-13577485238404L));
        Logger.INSTANCE.logCaller(Strings.get(-13620434911364L) + purchases.size());
        Purchases.INSTANCE.getPurchaseMap().clear();
        for(Purchase purchase : (List<Purchase>) purchases) {
            Logger.INSTANCE.logCaller(purchase);
            Iterable skus = purchase.getSkus();
            Intrinsics.checkNotNullExpressionValue(skus, Strings.get(-13714924191876L));
            for(String sku : (Iterable<String>) skus) {
                Map<String, Boolean> purchaseMap = Purchases.INSTANCE.getPurchaseMap();
                Intrinsics.checkNotNullExpressionValue(sku, Strings.get(-13809413472388L));
                purchaseMap.put(sku, purchase.getPurchaseState() == 1 && purchase.isAcknowledged());
            }
        }

        // Product states are updated before the restore callback runs, so the callback sees the
        // refreshed states.
        BillingManager billingManager = BillingManager.instance;
        billingManager.updatePremiumState();
        billingManager.onStateChanged(true);
        Function0<Unit> callback = billingManager.getRestoreCallback();
        if(callback != null) {
            callback.invoke();
        }
    }

    public final void reloadPurchases() {
        Logger.INSTANCE.logCaller();
        this.queryPurchases();
    }

    public final void setPurchaseListener(Function3<? super Boolean, ? super String, ? super Integer, Unit> listener) {
        BillingManager.purchaseListener = listener;
    }

    public final void setRestoreCallback(Function0<Unit> restoreCallback) {
        BillingManager.restoreCallback = restoreCallback;
    }

    public final void startConnection() {
        BillingClient client = BillingManager.billingClient;
        if(client != null) {
            client.startConnection(new BillingSetupListener());
        }
    }

    /**
     * Static entry points used by BillingSetupListener once setup succeeds.
     */
    public static final void runQueryPurchases(BillingManager billingManager) {
        billingManager.queryPurchases();
    }

    public static final void runQuerySkuDetails(BillingManager billingManager) {
        billingManager.querySkuDetails();
    }

    public final void initialize(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, Strings.get(-2848656932996L));
        Logger.INSTANCE.logCaller();
        // The activity serves as the context for building the billing client.
        this.initBillingClient(activity);
    }

    // Syncs the stored product states with the purchases last loaded from the billing client.
    public final void updatePremiumState() {
        Logger logger = Logger.INSTANCE;
        Object[] args = new Object[1];
        MusicUtils appState = MusicUtils.INSTANCE;
        args[0] = appState.isInitialized();
        logger.logCaller(args);
        // Nothing is synced until the app state reports itself initialized. The map is kept for a
        // later call.
        if(!appState.isInitialized()) {
            return;
        }

        Purchases purchases = Purchases.INSTANCE;
        // With no purchases on record, a stored premium flag is cleared and the loop is skipped.
        // Without a premium flag, the loop simply runs over nothing.
        if(purchases.getPurchaseMap().isEmpty()) {
            PrefsEditor preferences = AppResources.getPreferences();
            if(preferences.isPremium()) {
                preferences.clearPremium();
                return;
            }
        }

        for(Map.Entry<String, Boolean> entry : purchases.getPurchaseMap().entrySet()) {
            String key = entry.getKey();
            boolean owned = entry.getValue().booleanValue();
            Logger.INSTANCE.logCaller(Strings.get(-4042657841284L) + key + Strings.get(-4107082350724L) + owned);
            // Owned products become PURCHASED. An unowned product is set to NOT_PURCHASED only if
            // it already has a stored state, so products never recorded stay without one.
            if(owned) {
                ProductStatus.setProductState(key, ProductStatus.State.PURCHASED);
                continue;
            }
            if(ProductStatus.hasProductState(key)) {
                ProductStatus.setProductState(key, ProductStatus.State.NOT_PURCHASED);
            }
        }
    }

    public final void startPurchase(Activity activity, String productId,
            Function3<? super Boolean, ? super String, ? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, Strings.get(-3179369414788L));
        Intrinsics.checkNotNullParameter(productId, Strings.get(-3218024120452L));
        Logger logger = Logger.INSTANCE;
        logger.logCaller(productId);
        // Both flags are set before the product lookup, so purchase updates arriving while they
        // stay set are consumed by processPurchases.
        BillingManager.purchaseInProgress = true;
        BillingManager.purchaseFlowActive = true;
        SkuDetails details = BillingManager.skuDetailsMap.get(productId);
        BillingManager.purchaseCallback = callback;
        if(details == null) {
            ToastHelper.INSTANCE.show(AppResources.getString(R.string.purchase_not_available_desc));
            return;
        }

        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).build();
        Intrinsics.checkNotNullExpressionValue(params, Strings.get(-3252383858820L));
        BillingClient client = BillingManager.billingClient;
        Integer responseCode = null;
        if(client != null) {
            BillingResult result = client.launchBillingFlow(activity, params);
            if(result != null) {
                responseCode = result.getResponseCode();
            }
        }

        logger.logCaller(responseCode);
    }

    /**
     * Bridge for the Kotlin default argument: the bit with value 4 in mask selects the default for
     * the callback, which is null. Other bits do not change any argument.
     */
    public static void startPurchaseWithDefaults(BillingManager billingManager, Activity activity, String productId, Function3 purchaseListener, int mask, Object marker) {
        if((mask & 4) != 0) {
            purchaseListener = null;
        }

        billingManager.startPurchase(activity, productId, purchaseListener);
    }
}
