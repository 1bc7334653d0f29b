/*
 * Provides a Robolectric shadow of Equalizer that reports a fixed five-band device with two named
 * presets, and tests that use it to drive the equalizer chooser and screen. The shadow answers
 * parameter reads from its own table. When the current preset is written, it also writes that
 * preset's band levels through the base shadow, so later band reads return them. Before each test,
 * EqualizerTest gives PlayerManager an audio session and resets the shared preset position. choose
 * opens the chooser and clicks a row, and the checks then read the EqualizerFragment tagged eq,
 * PlayerManager's Equalizer and EqualizerState.
 */
package unnamed

import android.content.Intent
import android.media.audiofx.AudioEffect
import android.media.audiofx.Equalizer
import android.os.Looper
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEqualizer
import java.nio.ByteBuffer
import java.util.Optional

/**
 * A device equalizer with five bands from -15 dB to +15 dB and two presets; choosing a preset sets
 * its band levels, as the audio effect engine of a device does.
 */
@Implements(Equalizer::class)
class PresetEqualizerShadow : ShadowEqualizer() {
    override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> {
        // The key is an int parameter id, sometimes followed by an int argument such as a band or
        // preset index. duplicate copies it out without moving the caller's buffer position.
        val key = ByteArray(parameter.remaining()).also { parameter.duplicate().get(it) }
        val param = AudioEffect.byteArrayToInt(key, 0)
        // extra is -1 when no argument follows, and it is only used by the parameters that carry
        // one.
        val extra = if (key.size >= 8) AudioEffect.byteArrayToInt(key, 4) else -1
        val value: ByteArray? = when (param) {
            // Replies use AudioEffect's own byte helpers: shorts for counts, levels and the preset
            // number, and an int for a center frequency.
            Equalizer.PARAM_NUM_BANDS -> AudioEffect.shortToByteArray(5)
            // The range is two shorts, low then high.
            Equalizer.PARAM_LEVEL_RANGE -> AudioEffect.concatArrays(AudioEffect.shortToByteArray(-1500), AudioEffect.shortToByteArray(1500))
            // Band levels and the current preset read as 0 from this table.
            Equalizer.PARAM_BAND_LEVEL, Equalizer.PARAM_CURRENT_PRESET -> AudioEffect.shortToByteArray(0)
            Equalizer.PARAM_CENTER_FREQ -> AudioEffect.intToByteArray(CENTERS[extra])
            Equalizer.PARAM_GET_NUM_OF_PRESETS -> AudioEffect.shortToByteArray(PRESETS.size.toShort())
            // Preset names are ISO-8859-1 bytes with a trailing zero byte, taken in map order, so
            // index 0 is Rock and index 1 is Jazz.
            Equalizer.PARAM_GET_PRESET_NAME -> PRESETS.keys.elementAt(extra).toByteArray(Charsets.ISO_8859_1) + 0.toByte()
            else -> null
        }
        // Parameters not in the table fall back to ShadowEqualizer's defaults.
        return if (value != null) Optional.of(ByteBuffer.wrap(value)) else super.getDefaultParameter(parameter)
    }

    @Implementation
    override fun native_setParameter(psize: Int, param: ByteArray, vsize: Int, value: ByteArray): Int {
        // The base write is done first, and its result is what the method returns.
        val result = super.native_setParameter(psize, param, vsize, value)
        if (AudioEffect.byteArrayToInt(param, 0) == Equalizer.PARAM_CURRENT_PRESET) {
            // The written preset number is a short that selects a level array by its position in
            // PRESETS; for example, 1 gives Jazz.
            val levels = PRESETS.values.elementAt(AudioEffect.byteArrayToShort(value, 0).toInt())
            levels.forEachIndexed { band, level ->
                val key = AudioEffect.concatArrays(AudioEffect.intToByteArray(Equalizer.PARAM_BAND_LEVEL), AudioEffect.intToByteArray(band))
                super.native_setParameter(key.size, key, 2, AudioEffect.shortToByteArray(level))
            }
        }
        return result
    }

    companion object {
        /**
         * One center per band, five in all, matching the reported band count.
         */
        val CENTERS = intArrayOf(60_000, 230_000, 910_000, 3_600_000, 14_000_000)
        /**
         * linkedMapOf keeps Rock before Jazz, so preset indices stay stable.
         */
        val PRESETS = linkedMapOf(
            "Rock" to shortArrayOf(500, 300, -100, 300, 500),
            "Jazz" to shortArrayOf(400, 200, -200, 200, 500),
        )
    }
}

/** The equalizer chooser, the in-app equalizer's presets and bands, and the device equalizer. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PresetEqualizerShadow::class])
class EqualizerTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun session() {
        PlayerManager.setAudioSessionId(42)
        // Reset because equalizerModel is shared state that a previous test may have changed.
        EqualizerState.equalizerModel.presetPosition = 0
    }

    /** Opens the chooser and taps its row [row]. */
    private fun choose(row: Int) {
        EqualizerDialog(activity, activity, activity.supportFragmentManager).show()
        idle()
        val chooser = activity.supportFragmentManager.fragments.filterIsInstance<FullScreenDialog>().single()
        val list = EqualizerChooserBinding.bind(chooser.requireView()).listView
        // Both rows are used below: row 0 opens the in-app screen and row 1 the device panel.
        assertEquals(2, list.adapter.count)
        // The click passes no row view and uses row as both position and id.
        list.performItemClick(null, row, row.toLong())
        idle()
    }

    private fun equalizerScreen() = activity.supportFragmentManager.findFragmentByTag("eq") as EqualizerFragment

    @Test
    fun aPresetSetsItsBandLevelsOnThePlayersSession() {
        choose(0)
        val screen = equalizerScreen()
        val eq = PlayerManager.getEqualizer()!!
        assertEquals(42, EqualizerState.audioSessionId)
        // Custom sits at index 0 before the device presets, so spinner index 2 is Jazz, which is
        // device preset 1.
        assertEquals(listOf("Custom", "Rock", "Jazz"), (0 until screen.presetSpinner!!.adapter.count).map { screen.presetSpinner!!.adapter.getItem(it) })

        screen.presetSpinner!!.setSelection(2)
        idle()
        val jazz = PresetEqualizerShadow.PRESETS.getValue("Jazz")
        assertEquals(2, EqualizerState.selectedPreset)
        for (band in 0 until 5) {
            assertEquals(jazz[band], eq.getBandLevel(band.toShort()))
            // A bar shows its level plus 1500, the offset of the range floor: Jazz band 2 at -200
            // shows 1300, and band 4 at 500 shows 2000.
            assertEquals(jazz[band] + 1500, screen.bars[band]!!.progress)
        }
        assertArrayEquals(jazz.map { it.toInt() }.toIntArray(), EqualizerState.bandLevels)
        // The chosen spinner index is also stored in the shared model.
        assertEquals(2, EqualizerState.equalizerModel.presetPosition)
    }

    @Test
    fun aBandSliderSetsThatBandsLevel() {
        choose(0)
        val screen = equalizerScreen()
        val eq = PlayerManager.getEqualizer()!!
        // Progress 2200 minus the 1500 offset gives band 3 a level of 700.
        screen.bars[3]!!.progress = 1500 + 700
        assertEquals(700.toShort(), eq.getBandLevel(3))
        assertEquals(700, EqualizerState.bandLevels[3])
        // Moving a slider leaves the equalizer enabled.
        assertEquals(true, eq.enabled)
    }

    @Test
    fun theSecondRowOpensTheDeviceEqualizer() {
        choose(1)
        // Row 1 starts the system control-panel action and names the app's package in the extra.
        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL, next.action)
        assertEquals(activity.packageName, next.getStringExtra(AudioEffect.EXTRA_PACKAGE_NAME))
    }
}
