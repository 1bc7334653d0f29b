package unnamed

/**
 * Whether the subscription is active, as the billing side last reported it. Until billing reports a
 * verified subscription it is not active.
 */
object SubscriptionManager {
    @Volatile
    private var subscribed = false

    fun isSubscribed(): Boolean = subscribed || IASHelper.INSTANCE.hasActiveSubscription()

    fun hasActiveSubscription(): Boolean = isSubscribed()

    /** Billing's report of the subscription state. */
    fun setSubscribed(active: Boolean) {
        subscribed = active
    }
}
