package unnamed

import android.media.audiofx.Equalizer
import android.view.View
import android.widget.AdapterView
import android.widget.SeekBar
import android.widget.Toast

class PresetSelectedListener(private val equalizer: Equalizer,
                             private val fragment: EqualizerFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // Entry 0 stands for manually adjusted bands, the presets follow it
        if (position != 0) {
            try {
                equalizer.usePreset((position - 1).toShort())
                EqualizerState.selectedPreset = position

                val lowerLevel = equalizer.bandLevelRange[0]

                for (i in 0 until 5) {
                    val band = i.toShort()

                    fragment.bars[i]!!.progress = equalizer.getBandLevel(band) - lowerLevel
                    fragment.points[i] = (equalizer.getBandLevel(band) - lowerLevel).toFloat()
                    EqualizerState.bandLevels[i] = equalizer.getBandLevel(band).toInt()
                    EqualizerState.equalizerModel.bandLevels[i] = equalizer.getBandLevel(band).toInt()
                }

                fragment.dataSet!!.updateValues(fragment.points)
                fragment.chartView!!.K()
            } catch (e: Exception) {
                Toast.makeText(fragment.hostContext, "Error while updating Equalizer", Toast.LENGTH_SHORT).show()
            }
        }

        EqualizerState.equalizerModel.presetPosition = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

class BandLevelChangeListener(private val equalizer: Equalizer,
                              private val band: Short,
                              private val lowerLevel: Short,
                              private val fragment: EqualizerFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        equalizer.setBandLevel(band, (lowerLevel + progress).toShort())

        fragment.points[seekBar.id] = (equalizer.getBandLevel(band) - lowerLevel).toFloat()
        EqualizerState.bandLevels[seekBar.id] = lowerLevel + progress
        EqualizerState.equalizerModel.bandLevels[seekBar.id] = progress + lowerLevel

        fragment.dataSet!!.updateValues(fragment.points)
        fragment.chartView?.K()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Moving a band by hand switches the preset selection back to the manual entry
        fragment.presetSpinner?.setSelection(0)
        EqualizerState.selectedPreset = 0
        EqualizerState.equalizerModel.presetPosition = 0
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
