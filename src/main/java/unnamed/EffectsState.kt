package unnamed

/**
 * What the effects screen changed: the flags the main screen reads to rebuild the fluid and snow
 * layers and to redraw its texts, and whether an effect's try is still open.
 */
object EffectsState {

    /** Marks the fluid layer to be rebuilt before the player shows again. */
    @JvmStatic
    fun fluidReady(required: Boolean) {
        MusicUtils.isFluidUpdateRequired = required
    }

    /** Marks the snow layer to be rebuilt before the player shows again. */
    @JvmStatic
    fun snowReady(required: Boolean) {
        MusicUtils.isSnowUpdateRequired = required
    }

    /** Marks the main screen to draw its player (and so its texts) again when it resumes. */
    @JvmStatic
    fun rainbowTextReady(required: Boolean) {
        MusicUtils.isRefreshRequired = required
    }

    @JvmStatic
    fun fluidUnlocked(value: Boolean) = setUnlocked(FLUID, value)

    @JvmStatic
    fun rainbowTextUnlocked(value: Boolean) = setUnlocked(RAINBOW_TEXT, value)

    @JvmStatic
    fun snowUnlocked(value: Boolean) = setUnlocked(SNOW, value)

    /** Whether a try of the effect sold as [productId] is still open (as for the player styles). */
    @JvmStatic
    fun isUnlocked(productId: String): Boolean = PurchaseRecords.isTrialAvailable(productId)

    /** A try granted: its TRIAL event already put it on the stored record that [isUnlocked] reads. */
    @Suppress("UNUSED_PARAMETER")
    private fun setUnlocked(productId: String, value: Boolean) {
    }

    const val FLUID = "music_7_pro_fluid"
    const val RAINBOW_TEXT = "music_7_pro_rainbow_text"
    const val SNOW = "music_7_pro_snow"
}

/**
 * The paid effects as the effects screen checks them (AppResources.b()): an effect is on sale until
 * the store reports it bought.
 */
object EffectLicence {
    /** Whether the store reported [productId] bought. */
    @JvmStatic
    fun isEnabled(productId: String): Boolean = ProductStatus.isPurchased(productId)

    /** Whether a try of [productId] is still open: the effects screen offers Try while it is. */
    @JvmStatic
    fun isUnlocked(productId: String): Boolean = EffectsState.isUnlocked(productId)
}
