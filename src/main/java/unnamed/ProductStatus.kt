package unnamed

import android.content.Context

/**
 * The bought state of each product as the store last reported it (BillingManager writes it), kept in
 * the preferences "product_status" so that it holds between starts.
 */
object ProductStatus {

    enum class State { PURCHASED, NOT_PURCHASED }

    private val prefs
        get() = AppSettings.getPrefsEditor().getContext()
            .getSharedPreferences("product_status", Context.MODE_PRIVATE)

    @JvmStatic
    fun setProductState(productId: String, state: State) {
        prefs.edit().putString(productId, state.name).apply()
    }

    @JvmStatic
    fun hasProductState(productId: String): Boolean = prefs.contains(productId)

    /** Whether the store last reported [productId] bought. */
    @JvmStatic
    fun isPurchased(productId: String): Boolean =
        prefs.getString(productId, null) == State.PURCHASED.name

}
