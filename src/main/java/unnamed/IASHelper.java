/*
 * Manages subscription billing through one BillingClient kept in static fields. connect stores the
 * listener and builds and starts a client. onBillingSetupFinished then either reports that the
 * stored state is current or queries purchases and SKU details. Purchases from queries and from
 * the update listener pass through processPurchases, which verifies signatures and acknowledges
 * new ones (finishing in onAcknowledgeResult). It also writes the subscription flags and a stored
 * date string to the preferences. SKU details supply the prices and the SkuDetails objects the
 * launch methods need, and saveSubscribeValueToPref fires the subscribed callback on a coroutine.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles subscription billing: connects the billing client, loads the SKU details,
 * verifies and acknowledges purchases and stores the subscription state.
 */
public final class IASHelper implements BillingClientStateListener {
    static {
        // The results of these calls are discarded.
        StringDecoder.decode(-57523590611076L);
        StringDecoder.decode(-57605194989700L);
        StringDecoder.decode(-57669619499140L);
        StringDecoder.decode(-57759813812356L);
        StringDecoder.decode(-57880072896644L);
        StringDecoder.decode(-57935907471492L);
        StringDecoder.decode(-58086231326852L);
        StringDecoder.decode(-58172130672772L);
    }

    /**
     * Shared instance that the static callbacks and the helper lambdas call into.
     */
    public static final IASHelper INSTANCE = new IASHelper();
    /**
     * Reused SKU id list; querySkuDetails clears and refills it on each call.
     */
    public static final ArrayList<String> skuList = new ArrayList<>();
    /**
     * Set by onSkuDetails once the store returns details. While it is null, launchMonthlyPurchase
     * returns without starting a flow.
     */
    public static SkuDetails monthlyDetails;
    /**
     * Set by onSkuDetails; while null, launchYearlyPurchase returns without starting a flow.
     */
    public static SkuDetails yearlyDetails;
    /**
     * Last listener passed to connect. Every status message and every restore-defaults call checks
     * it for null first.
     */
    public static Listener listener;
    /**
     * Replaced by each connect call that gets past its early return. The query and launch methods
     * return quietly while it is null.
     */
    public static BillingClient billingClient;

    /**
     * Set true after a successful SKU details response; connect then returns early unless
     * forceReconnect is set.
     */
    public static boolean subscribed;
    /**
     * Set once a purchase query result has been processed; it is only logged.
     */
    public static boolean skuQueried;

    /**
     * Holds the monthly price string after onSkuDetails calls setMonthlySku with getPrice; the
     * initial decoded value is used until then.
     */
    public static String monthlySku = StringDecoder.decode(-58326749495428L);
    public static String yearlySku = StringDecoder.decode(-58331044462724L);

    /**
     * Run by SaveSubscribeContinuation after every saveSubscribeValueToPref call, when set.
     */
    public static Function0<Unit> subscribedCallback;
    /**
     * Run by InvokeCallbackHandler, when set.
     */
    public static Function0<Unit> acknowledgedCallback;
    /**
     * Billing library callbacks are forwarded to the static handlers below.
     */
    public static AcknowledgePurchaseResponseListener acknowledgeListener = billingResult -> onAcknowledgeResult(billingResult);
    public static final PurchasesUpdatedListener purchasesListener = (billingResult, list) -> onPurchasesUpdated(billingResult, list);

    public static final void onAcknowledgeResult(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(-10686972248196L));
        Logger.INSTANCE.logCaller(Integer.valueOf(billingResult.getResponseCode()));
        // Response code 0 (OK in the billing library) means the acknowledgement went through. Any
        // other code is only logged, so the purchase stays unacknowledged until a later query
        // processes it again.
        if (billingResult.getResponseCode() == 0) {
            Logger.INSTANCE.logCaller(StringDecoder.decode(-10781461528708L));
            PrefsEditor preferences = AppResources.getPreferences();
            MusicUtils musicUtils = MusicUtils.instance;
            BitmapTransformer bitmapTransformer = BitmapTransformer.INSTANCE;
            // Stores decodeString of the formatted date, or the plain formatted date when that
            // returns null. getPurchaseToken applies encodeString when reading it back, and
            // getElapsedTime measures from it.
            String s = musicUtils.decodeString(bitmapTransformer.formatDate());
            if (s == null) {
                s = bitmapTransformer.formatDate();
            }
            preferences.setEncodedString2(s);
            INSTANCE.saveSubscribeValueToPref(true);
            Listener listener2 = listener;
            // The flags are already saved at this point, so a missing listener only skips the
            // message.
            if (listener2 == null) {
                return;
            }
            listener2.onMessage(StringDecoder.decode(-10837296103556L));
        }
    }

    public static final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(-10918900482180L));
        // Codes follow the billing library: 0 OK, 1 user cancelled, -1 service disconnected, 7
        // item already owned, 4 item unavailable.
        Logger.INSTANCE.logCaller(Intrinsics.stringPlus(StringDecoder.decode(-10979030024324L), Integer.valueOf(billingResult.getResponseCode())));
        // An OK result with a null list matches none of the later codes and ends in the final
        // log-only branch.
        if (billingResult.getResponseCode() == 0 && list != null) {
            Logger.INSTANCE.logCaller(Intrinsics.stringPlus(StringDecoder.decode(-11176598519940L), Integer.valueOf(list.size())));
            INSTANCE.processPurchases(list);
        } else if (billingResult.getResponseCode() == 1) {
            Logger.INSTANCE.logCaller(StringDecoder.decode(-11236728062084L));
            Listener listener2 = listener;
            if (listener2 != null) {
                listener2.onMessage(StringDecoder.decode(-11541670740100L));
            }
        } else if (billingResult.getResponseCode() == -1) {
            Logger.INSTANCE.logCaller(StringDecoder.decode(-11593210347652L));
            Listener listener3 = listener;
            if (listener3 != null) {
                listener3.onMessage(StringDecoder.decode(-11799368777860L));
            }
        } else if (billingResult.getResponseCode() == 7) {
            Logger.INSTANCE.logCaller(StringDecoder.decode(-11889563091076L));
            // Already owned: re-queries purchases so the existing subscription is found and stored
            // through onPurchaseHistory.
            INSTANCE.queryPurchases();
            Listener listener4 = listener;
            if (listener4 != null) {
                listener4.onMessage(StringDecoder.decode(-11992642306180L));
            }
        } else if (billingResult.getResponseCode() == 4) {
            Logger.INSTANCE.logCaller(StringDecoder.decode(-12039886946436L));
            Listener listener5 = listener;
            if (listener5 != null) {
                listener5.onMessage(StringDecoder.decode(-12173030932612L));
            }
        } else {
            Logger.INSTANCE.logCaller(StringDecoder.decode(-12293290016900L));
        }
    }

    public static final void onSkuDetails(IASHelper helper, BillingResult billingResult, List<SkuDetails> list) {
        Intrinsics.checkNotNullParameter(helper, StringDecoder.decode(-12568167923844L));
        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(-12598232694916L));
        Logger.INSTANCE.logCaller(StringDecoder.decode(-12624002498692L));
        // Proceeds only for response code 0 with a non-null, non-empty list. Code -1 reconnects,
        // and any other result does nothing beyond the first log.
        if (billingResult.getResponseCode() == 0 && (list != null && !list.isEmpty() ? 0 : 1) == 0) {
            Logger.INSTANCE.logCaller(Intrinsics.stringPlus(StringDecoder.decode(-12714196811908L), list == null ? null : Integer.valueOf(list.size())));
            Logger.INSTANCE.logCaller(Intrinsics.stringPlus(StringDecoder.decode(-12804391125124L), list));
            if (list != null) {
                // First pass stores the price strings of the two SKUs, matched against decoded
                // ids; other SKUs are skipped.
                for (SkuDetails skuDetails : list) {
                    if (Intrinsics.areEqual(skuDetails.getSku(), StringDecoder.decode(-12860225699972L))) {
                        IASHelper monthlyHelper = INSTANCE;
                        String monthlyValue = skuDetails.getPrice();
                        Intrinsics.checkNotNullExpressionValue(monthlyValue, StringDecoder.decode(-12971894849668L));
                        monthlyHelper.setMonthlySku(monthlyValue);
                    } else if (Intrinsics.areEqual(skuDetails.getSku(), StringDecoder.decode(-13010549555332L))) {
                        IASHelper yearlyHelper = INSTANCE;
                        String yearlyValue = skuDetails.getPrice();
                        Intrinsics.checkNotNullExpressionValue(yearlyValue, StringDecoder.decode(-13083563999364L));
                        yearlyHelper.setYearlySku(yearlyValue);
                    }
                }
            }
            Logger logger = Logger.INSTANCE;
            Object[] objArr = new Object[1];
            IASHelper instance = INSTANCE;
            objArr[0] = Intrinsics.stringPlus(Intrinsics.stringPlus(StringDecoder.decode(-13122218705028L), instance.getMonthlySku()), Intrinsics.stringPlus(StringDecoder.decode(-57205763031172L), instance.getYearlySku()));
            logger.logCaller(objArr);
            if (list != null) {
                // Second pass keeps the SkuDetails objects that the launch methods need. The hash
                // code is compared first and equals then confirms the match, because different
                // strings can share a hash code.
                for (SkuDetails skuDetails2 : list) {
                    String sku = skuDetails2.getSku();
                    int hashCode = sku.hashCode();
                    if (hashCode != -998475634) {
                        if (hashCode == 1645236873 && sku.equals(StringDecoder.decode(-57326022115460L))) {
                            helper.setMonthlyDetails(skuDetails2);
                        }
                    } else if (sku.equals(StringDecoder.decode(-57253007671428L))) {
                        helper.setYearlyDetails(skuDetails2);
                    }
                }
            }
            // This flag makes later non-forced connect calls return early instead of building a
            // new client.
            subscribed = true;
            Listener listener2 = listener;
            if (listener2 != null) {
                listener2.onMessage(StringDecoder.decode(-57437691265156L));
            }
            // Both handlers go to AsyncLoader and the new object is not kept;
            // InvokeCallbackHandler is the one that runs acknowledgedCallback.
            new AsyncLoader(IgnoreResultHandler.INSTANCE, InvokeCallbackHandler.INSTANCE);
        } else if (billingResult.getResponseCode() == -1) {
            Listener listener3 = listener;
            if (listener3 != null) {
                // Service disconnected: reconnects with forceReconnect so connect does not stop
                // early. The listener's context must be an Activity here, or the cast throws
                // ClassCastException.
                INSTANCE.connect((Activity) listener3.getContext(), listener3, true);
            }
        }
    }

    public static final void onPurchaseHistory(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(-12422139035780L));
        // A null list throws here; the response code is never checked, so the list is processed as
        // given.
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(-12465088708740L));
        Logger.INSTANCE.logCaller(Intrinsics.stringPlus(StringDecoder.decode(-12473678643332L), Integer.valueOf(list.size())));
        // An empty list clears the subscribed flag inside processPurchases.
        INSTANCE.processPurchases(list);
        skuQueried = true;
    }

    /**
     * Clears the stored subscription flag and restores the defaults when a listener is set.
     */
    public final void resetSubscription() {
        Logger.INSTANCE.logCaller(StringDecoder.decode(-10583893033092L) + getElapsedTime() + StringDecoder.decode(-10704152117380L) + getPurchaseToken());
        // Only the EncodedBoolean2 flag is cleared; the stored date string and the other flags are
        // left unchanged.
        AppResources.getPreferences().setEncodedBoolean2(false);
        if (listener != null) {
            MusicUtils.instance.applyRestoreDefaults();
        }
    }

    /**
     * Receives the billing responses for updating the UI accordingly.
     */
    public interface Listener {
        /**
         * Returns the context; it is cast to {@link Activity} when reconnecting.
         *
         * @return {@link Context} value
         */
        Context getContext();

        /**
         * Receives a status message.
         *
         * @param infoMessage {@link String} value
         */
        void onMessage(String infoMessage);
    }

    /**
     * Sets the monthly details
     *
     * @param monthlyDetails monthly {@link SkuDetails} details
     */
    public final void setMonthlyDetails(SkuDetails monthlyDetails) {
        // Assigns the static field, so the value is shared by every reference to the class.
        this.monthlyDetails = monthlyDetails;
    }

    /**
     * Gets the acknowledged callback
     */
    public final Function0<Unit> getAcknowledgedCallback() {
        return acknowledgedCallback;
    }

    /**
     * Called when the billing client setup finishes.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(-16807300644996L));
        Logger.INSTANCE.logCaller(Intrinsics.stringPlus(Intrinsics.stringPlus(StringDecoder.decode(-16901789925508L), getPurchaseToken()), Intrinsics.stringPlus(StringDecoder.decode(-16966214434948L), getElapsedTime())));
        // A setup result other than 0 is only logged; neither query runs.
        if (billingResult.getResponseCode() == 0) {
            Logger.INSTANCE.logCaller(StringDecoder.decode(-17004869140612L));
            // Skips both queries only when a listener is set, a date string is stored and
            // getElapsedTime is at least 1. For example, an elapsed value of 0 still falls through
            // to queryPurchases and querySkuDetails.
            if (listener != null && (AppResources.getPreferences().getEncodedString2().length() <= 0 ? 0 : 1) != 0 && getElapsedTime() >= 1) {
                Listener listener2 = listener;
                if (listener2 != null) {
                    listener2.onMessage(StringDecoder.decode(-17219617505412L));
                }
                return;
            }
            // Both queries are asynchronous; their results arrive in onPurchaseHistory and
            // onSkuDetails, and this code imposes no order between them.
            queryPurchases();
            querySkuDetails();
        }
    }

    public final BillingClient getBillingClient() {
        return billingClient;
    }

    /**
     * Called when the billing service disconnects; only logs.
     */
    @Override
    public void onBillingServiceDisconnected() {
        Logger.INSTANCE.logCaller(StringDecoder.decode(-16386393849988L));
    }

    /**
     * Gets the value stored in the preferences, or a newly formatted one when it can't be read.
     *
     * @return {@link String} value
     */
    public final String getPurchaseToken() {
        MusicUtils musicUtils = MusicUtils.instance;
        PrefsEditor preferences = AppResources.getPreferences();
        // Applies encodeString to the stored string. When that returns null, the current
        // formatDate value is used instead.
        String encodeString = musicUtils.encodeString(preferences.getEncodedString2());
        if (encodeString == null) {
            encodeString = BitmapTransformer.INSTANCE.formatDate();
        }
        return encodeString;
    }

    /**
     * Gets the time elapsed between the stored value and now.
     *
     * @return long elapsed time
     */
    public final long getElapsedTime() {
        BitmapTransformer bitmapTransformer = BitmapTransformer.INSTANCE;
        // Parses the string from getPurchaseToken and passes it with now to daysBetween. connect
        // compares the result against 7, and onBillingSetupFinished against 1.
        return bitmapTransformer.daysBetween(bitmapTransformer.parseDate(getPurchaseToken()), bitmapTransformer.now());
    }

    /**
     * Gets the monthly SKU value
     *
     * @return {@link String} value
     */

    public final String getMonthlySku() {
        return monthlySku;
    }

    /**
     * Launches the monthly purchase
     *
     * @param activity the activity that hosts the billing flow
     */
    public final void launchMonthlyPurchase(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-10068496957572L));
        Logger.INSTANCE.logCaller();
        SkuDetails skuDetails = monthlyDetails;
        // Returns without effect until onSkuDetails has stored the monthly details, and likewise
        // below when no client exists.
        if (skuDetails == null) {
            return;
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        Intrinsics.checkNotNullExpressionValue(flowParams, StringDecoder.decode(-10107151663236L));
        BillingClient billingClient2 = INSTANCE.getBillingClient();
        if (billingClient2 == null) {
            return;
        }
        billingClient2.launchBillingFlow(activity, flowParams);
    }

    /**
     * Gets the subscribed callback
     */
    public final Function0<Unit> getSubscribedCallback() {
        return subscribedCallback;
    }

    /**
     * Sets the acknowledged callback value
     */
    public final void setAcknowledgedCallback(Function0<Unit> callback) {
        acknowledgedCallback = callback;
    }

    /**
     * Gets the yearly SKU value
     *
     * @return {@link String} value
     */

    public final String getYearlySku() {
        return yearlySku;
    }

    /**
     * Launches the yearly purchase
     *
     * @param activity the activity that hosts the billing flow
     */
    public final void launchYearlyPurchase(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-10360554733700L));
        Logger.INSTANCE.logCaller();
        SkuDetails skuDetails = yearlyDetails;
        // Same guard as the monthly launch: no stored yearly details or no client means no flow
        // starts.
        if (skuDetails == null) {
            return;
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        Intrinsics.checkNotNullExpressionValue(flowParams, StringDecoder.decode(-10399209439364L));
        BillingClient billingClient2 = INSTANCE.getBillingClient();
        if (billingClient2 == null) {
            return;
        }
        billingClient2.launchBillingFlow(activity, flowParams);
    }

    /**
     * Verifies, acknowledges and stores the given purchases.
     *
     * @param list the purchases to process
     */
    public final void processPurchases(List<Purchase> list) {
        Logger.INSTANCE.logCaller(Intrinsics.stringPlus(StringDecoder.decode(-8827251409028L), Integer.valueOf(list.size())));
        if (list.isEmpty()) {
            // No purchases means not subscribed: the flag is cleared and the loop below then runs
            // zero times.
            saveSubscribeValueToPref(false);
            Listener listener2 = listener;
            if (listener2 != null) {
                listener2.onMessage(StringDecoder.decode(-8883085983876L));
            }
        }
        for (Purchase purchase : list) {
            Logger.INSTANCE.logCaller(Intrinsics.stringPlus(StringDecoder.decode(-8947510493316L), purchase.getOriginalJson()));
            int purchaseState = purchase.getPurchaseState();
            // Purchase states follow the billing library: 1 purchased, 2 pending, 0 unspecified. A
            // pending purchase only shows a toast and changes no stored state.
            if (purchaseState == 1) {
                IASHelper helper = INSTANCE;
                String signedData = purchase.getOriginalJson();
                Intrinsics.checkNotNullExpressionValue(signedData, StringDecoder.decode(-9003345068164L));
                String signature = purchase.getSignature();
                Intrinsics.checkNotNullExpressionValue(signature, StringDecoder.decode(-9132194087044L));
                // A purchase that fails signature verification gets only a toast: it is neither
                // acknowledged nor recorded.
                if (!helper.verifyPurchaseSignature(signedData, signature)) {
                    ToastHelper.INSTANCE.show(StringDecoder.decode(-9179438727300L));
                } else if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    Intrinsics.checkNotNullExpressionValue(acknowledgeParams, StringDecoder.decode(-9286812909700L));
                    BillingClient billingClient2 = helper.getBillingClient();
                    if (billingClient2 == null) {
                        // Without a client this purchase is skipped and stays unacknowledged.
                        continue;
                    } else {
                        billingClient2.acknowledgePurchase(acknowledgeParams, acknowledgeListener);
                    }
                } else {
                    // Already acknowledged: records the subscription at once, with the same steps
                    // as onAcknowledgeResult.
                    Logger.INSTANCE.logCaller(StringDecoder.decode(-9540215980164L));
                    PrefsEditor preferences = AppResources.getPreferences();
                    MusicUtils musicUtils = MusicUtils.instance;
                    BitmapTransformer bitmapTransformer = BitmapTransformer.INSTANCE;
                    String s = musicUtils.decodeString(bitmapTransformer.formatDate());
                    if (s == null) {
                        s = bitmapTransformer.formatDate();
                    }
                    preferences.setEncodedString2(s);
                    helper.saveSubscribeValueToPref(true);
                    Listener listener3 = listener;
                    if (listener3 != null) {
                        listener3.onMessage(StringDecoder.decode(-9600345522308L));
                    }
                }
            } else if (purchaseState == 2) {
                ToastHelper.INSTANCE.show(StringDecoder.decode(-9681949900932L));
            } else if (purchaseState == 0) {
                ToastHelper.INSTANCE.show(StringDecoder.decode(-9892403298436L));
                // An unspecified state clears the flag even if an earlier purchase in the same
                // list set it, since the last write wins.
                INSTANCE.saveSubscribeValueToPref(false);
            }
        }
    }

    public final boolean verifyPurchaseSignature(String signedData, String signature) {
        boolean verified = false;
        try {
            if (false) {
                throw (IOException) null;
            }
            String key = StringDecoder.decode(-14698471702660L);
            // The decoded key, the signed JSON and its signature go to PurchaseVerifier, whose
            // boolean becomes the result.
            verified = PurchaseVerifier.INSTANCE.verifyPurchase(key, signedData, signature);
        } catch (IOException e) {
        }
        // An IOException leaves verified false, so the purchase counts as unverified.
        return verified;
    }

    /**
     * Connects the billing client, unless the SKU details are already loaded and no reconnect is forced.
     *
     * @param activity the activity used to build the billing client
     * @param listener2 listener that receives the billing messages
     * @param forceReconnect whether to connect again even when already loaded
     */
    public final void connect(Activity activity, Listener listener2, boolean forceReconnect) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-14294744776836L));
        Intrinsics.checkNotNullParameter(listener2, StringDecoder.decode(-14333399482500L));
        Logger logger = Logger.INSTANCE;
        Object[] objArr = new Object[1];
        objArr[0] = Intrinsics.stringPlus(Intrinsics.stringPlus(Intrinsics.stringPlus(StringDecoder.decode(-14457953534084L), billingClient == null ? null : Boolean.valueOf(billingClient.isReady())), Intrinsics.stringPlus(StringDecoder.decode(-14530967978116L), Boolean.valueOf(subscribed))), StringDecoder.decode(-14578212618372L) + skuQueried);
        logger.logCaller(objArr);
        // The listener is replaced before any early return, so later messages go to the latest
        // caller.
        listener = listener2;
        // After a successful SKU details load, a call without forceReconnect stops here and keeps
        // the existing client.
        if (subscribed && subscribed && !forceReconnect) {
            return;
        }
        BillingClient billingClient2 = billingClient;
        boolean shouldReset = true;
        if ((billingClient2 != null && billingClient2.isReady()) && subscribed && !forceReconnect) {
            queryPurchases();
            return;
        }
        // Builds a new client wired to purchasesListener with pending purchases enabled.
        // startConnection reports back to onBillingSetupFinished or onBillingServiceDisconnected
        // on this object.
        BillingClient newClient = BillingClient.newBuilder(activity).setListener(purchasesListener).enablePendingPurchases().build();
        billingClient = newClient;
        if (newClient != null) {
            newClient.startConnection(this);
        }
        // shouldReset stays true only when getElapsedTime exceeds 7: 8 keeps it true, while 7 sets
        // it false. runIfTrue receives it together with ClearSubscriptionAction, whose invoke
        // calls resetSubscription.
        if (getElapsedTime() <= 7) {
            shouldReset = false;
        }
        ViewExtensionsKt.runIfTrue(shouldReset, ClearSubscriptionAction.INSTANCE);
    }

    /**
     * Checks for the active subscription value and returns the status.
     *
     * @return {@link Boolean} whether it has any active subscription or not
     */
    public final boolean hasActiveSubscription() {
        PrefsEditor preferences = AppResources.getPreferences();
        boolean active = true;
        // Active unless the stored flag is false and hasStorageAccess also returns false. For
        // example, a false flag with storage access still returns true.
        if (!preferences.isEncodedBoolean2() && !MusicUtils.instance.hasStorageAccess()) {
            active = false;
        }
        return active;
    }

    /**
     * Queries the SKU details of the monthly and yearly SKUs from the billing client.
     */
    public final void querySkuDetails() {
        Logger.INSTANCE.logCaller();
        // Clearing first keeps repeated calls from piling duplicate ids into the shared list.
        skuList.clear();
        ArrayList<String> arrayList = skuList;
        arrayList.add(StringDecoder.decode(-17361351426180L));
        arrayList.add(StringDecoder.decode(-17473020575876L));
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        Intrinsics.checkNotNullExpressionValue(params, StringDecoder.decode(-17546035019908L));
        params.setSkusList(arrayList).setType(StringDecoder.decode(-17567509856388L));
        BillingClient billingClient2 = billingClient;
        if (billingClient2 == null) {
            return;
        }
        // Results arrive in onSkuDetails with this object passed as helper.
        billingClient2.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> onSkuDetails(this, billingResult, skuDetailsList));
    }

    /**
     * Queries the purchases from the billing client and passes them to {@link #processPurchases(List)}.
     */
    public final void queryPurchases() {
        BillingClient billingClient2 = billingClient;
        if (billingClient2 == null) {
            return;
        }
        // Results arrive in onPurchaseHistory, which processes them and then sets skuQueried.
        billingClient2.queryPurchasesAsync(StringDecoder.decode(-17374236328068L), (billingResult, list) -> onPurchaseHistory(billingResult, list));
    }

    /**
     * Saves the subscription state to the preferences and notifies the subscribed callback.
     *
     * @param isSubscribed whether a subscription is active
     */
    public final void saveSubscribeValueToPref(boolean isSubscribed) {
        Logger.INSTANCE.logCaller(Boolean.valueOf(isSubscribed));
        // EncodedBoolean7 is set on every call, EncodedBoolean2 mirrors isSubscribed and
        // EncodedBoolean8 holds its inverse. Restore defaults runs only when unsubscribing with a
        // listener set.
        AppResources.getPreferences().setEncodedBoolean7(true);
        AppResources.getPreferences().setEncodedBoolean2(isSubscribed);
        AppResources.getPreferences().setEncodedBoolean8(!isSubscribed);
        if (!isSubscribed && listener != null) {
            MusicUtils.instance.applyRestoreDefaults();
        }
        // subscribedCallback is run by the launched SaveSubscribeContinuation rather than here.
        CoroutineRunner.launch(new SaveSubscribeContinuation(null));
    }

    public final void setMonthlySku(String str) {
        // Receives the monthly price from onSkuDetails; a null argument throws.
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(-14226025300100L));
        monthlySku = str;
    }

    /**
     * Sets the yearly details
     *
     * @param yearlyDetails yearly {@link SkuDetails} details
     */
    public final void setYearlyDetails(SkuDetails yearlyDetails) {
        this.yearlyDetails = yearlyDetails;
    }

    public final void setYearlySku(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(-14260385038468L));
        yearlySku = str;
    }
}
