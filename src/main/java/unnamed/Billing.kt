package unnamed

/** The subscription as the prompts check it: IASHelper's stored state of the store's report. */
object Billing {
    fun isSubscribed(): Boolean = IASHelper.INSTANCE.hasActiveSubscription()
}
