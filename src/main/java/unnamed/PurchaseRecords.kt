package unnamed

import siva.app.music7pro.data.model.Player

/**
 * What the store reported of each paid item (a player style, a background, an effect), as the
 * themes screens and the presenter check it, and the record of what the user did with it: bought,
 * tried or applied. Nothing on sale is made owned here: only the store's verified report
 * (BillingManager → ProductStatus / Purchases) does. The ids that name no product on sale, a Player's
 * default id and the app's own package (the app itself, as the free backgrounds carry it), are free.
 */
object PurchaseRecords {
    private val notForSale = setOf(Player(0, "", "", "", 0, 0).productId, "siva.app.music7pro")

    /** Whether the store's report of this run has [productId] bought. */
    @JvmStatic
    fun purchased(productId: String): Boolean = Purchases.purchaseMap[productId] == true

    /** Whether the saved state of the store's reports has [productId] bought. */
    @JvmStatic
    fun isOwned(productId: String): Boolean = productId in notForSale || ProductStatus.isPurchased(productId)

    @JvmStatic
    fun isPurchased(productId: String): Boolean = isOwned(productId)

    /** Whether a state is saved for [productId] and it says bought. */
    @JvmStatic
    fun isStateOwned(productId: String): Boolean = ProductStatus.hasProductState(productId) && isOwned(productId)

    /** Whether [productId] may still be tried: each is tried once, as the stored record (PrefsEditor) keeps it. */
    @JvmStatic
    fun isTrialAvailable(productId: String): Boolean = !AppResources.getPreferences().isTried(productId)

    @JvmStatic
    fun logPurchaseEvent(productId: String, type: Event.PurchaseEventType) {
        if (type == Event.PurchaseEventType.TRIAL) AppResources.getPreferences().setTried(productId)
        Logger.logCaller(productId, type)
    }

    @JvmStatic
    fun sendEvent(productId: String, type: Event.PurchaseEventType) = logPurchaseEvent(productId, type)

    @JvmStatic
    fun logEvent(productId: String, type: AppEvents.PurchaseEventType) = logPurchaseEvent(
        productId,
        when (type) {
            AppEvents.PurchaseEventType.PURCHASED -> Event.PurchaseEventType.PURCHASE
            AppEvents.PurchaseEventType.TRIAL -> Event.PurchaseEventType.TRIAL
        }
    )
}

/** The events recorded for a paid item. */
object Event {
    enum class PurchaseEventType { PURCHASE, TRIAL, APPLIED }
}
