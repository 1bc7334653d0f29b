package unnamed

/**
 * One-shot flag of the playback engine: set once the remembered position of the last session has
 * been restored, so that it is restored only once per run.
 */
object Purchases {
    private var purchased = false

    @JvmStatic
    fun isPurchased(): Boolean = purchased

    @JvmStatic
    fun markPurchased(value: Boolean) {
        purchased = value
    }
}
