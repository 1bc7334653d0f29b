package unnamed

/**
 * The in-app equalizer's state while the app runs: the chosen preset (0 = levels set by hand) and
 * the level of each band, and the audio session its equalizer works on.
 */
object EqualizerState {
    @JvmField
    var selectedPreset = 0

    @JvmField
    val bandLevels = IntArray(EqualizerFragment.BANDS)

    @JvmField
    val equalizerModel = EqualizerModel()

    /** The session of the equalizer PlayerManager holds, -1 before one is made. */
    @JvmField
    var audioSessionId = -1

    class EqualizerModel {
        var presetPosition = 0
        val bandLevels = IntArray(EqualizerFragment.BANDS)
    }
}
