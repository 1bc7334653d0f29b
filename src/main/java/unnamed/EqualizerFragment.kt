/*
 * Shows an Android Equalizer for one audio session as a dialog with a preset list, a line chart
 * and a label and slider for each of up to five bands. onCreateView only builds the views, and
 * onViewCreated then opens the equalizer and fills those views from its current levels, relying on
 * the child order built before. Sliders and the spinner report through the two listener classes,
 * which write the equalizer, the shared points array and EqualizerState, then copy points into
 * dataSet and redraw the chart. Slider progress is a band level minus the lowest level, so it runs
 * from 0 to the level range.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.media.audiofx.Equalizer
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import siva.app.music7pro.R

/**
 * The in-app equalizer: a preset list, a chart of the band levels and a slider for each of the first
 * five bands of the [Equalizer] on the player's audio session. Entry 0 of the preset list stands for
 * levels set by hand.
 */
class EqualizerFragment : DialogFragment() {

    /**
     * The session id and colours are written in onSaveInstanceState and read back in onCreate, so
     * values set through Builder survive the fragment being recreated.
     */
    private var audioSessionId = 0
    private var primaryColor = Color.WHITE
    private var secondaryColor = Color.GRAY
    private var accentColor = Color.CYAN
    private var backgroundColor = Color.BLACK
    private var highlightColor = Color.GREEN

    var equalizer: Equalizer? = null
    val bars = arrayOfNulls<SeekBar>(BANDS)
    /**
     * Each band's level minus the lowest level, written by the fragment and both listeners and
     * copied into dataSet before each redraw.
     */
    val points = FloatArray(BANDS)
    var dataSet: LineData? = null
    var chartView: BandChartView? = null
    var presetSpinner: Spinner? = null

    val hostContext: Context
        get() = requireContext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            audioSessionId = it.getInt("audioSessionId", audioSessionId)
            primaryColor = it.getInt("primaryColor", primaryColor)
            secondaryColor = it.getInt("secondaryColor", secondaryColor)
            accentColor = it.getInt("accentColor", accentColor)
            backgroundColor = it.getInt("backgroundColor", backgroundColor)
            highlightColor = it.getInt("highlightColor", highlightColor)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("audioSessionId", audioSessionId)
        outState.putInt("primaryColor", primaryColor)
        outState.putInt("secondaryColor", secondaryColor)
        outState.putInt("accentColor", accentColor)
        outState.putInt("backgroundColor", backgroundColor)
        outState.putInt("highlightColor", highlightColor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 16 dp in pixels; the chart is 6 * pad high, i.e. 96 dp.
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(backgroundColor)
        }
        root.addView(TextView(context).apply {
            setText(R.string.music7Equalizer)
            setTextColor(primaryColor)
            gravity = Gravity.CENTER
        })
        presetSpinner = Spinner(context).also { root.addView(it) }
        // dataSet and the chart hold the same LineData, so updating its values and invalidating
        // the chart is enough to redraw.
        val data = LineData(BANDS).also { dataSet = it }
        chartView = BandChartView(context, data, highlightColor, secondaryColor).also {
            root.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6 * pad))
        }
        for (i in 0 until BANDS) {
            val label = TextView(context).apply { setTextColor(secondaryColor) }
            root.addView(label)
            bars[i] = SeekBar(context).apply {
                // The band listener takes the band from the slider's id
                id = i
                progressDrawable?.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN)
                thumb?.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN)
            }.also { root.addView(it) }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val eq = try {
            openEqualizer()
        } catch (e: Exception) {
            ErrorLogger.log(e)
            Toast.makeText(hostContext, R.string.no_equalizer, Toast.LENGTH_SHORT).show()
            dismissAllowingStateLoss()
            return
        }
        equalizer = eq
        // Levels are in millibels; with a range of -1500..1500 a slider gets max 3000, and a level
        // of 300 becomes progress 1800.
        val lowerLevel = eq.bandLevelRange[0]
        val upperLevel = eq.bandLevelRange[1]
        // Children are title 0, spinner 1, chart 2, then band i's label at 3 + 2 * i and its
        // slider right after, so band 1's label is child 5.
        val root = view as LinearLayout
        // A device with fewer than five bands leaves the extra sliders unconfigured; bands past
        // the fifth are not shown.
        val bands = minOf(BANDS, eq.numberOfBands.toInt())
        for (i in 0 until bands) {
            val band = i.toShort()
            (root.getChildAt(3 + 2 * i) as TextView).text = frequencyLabel(eq.getCenterFreq(band))
            val level = eq.getBandLevel(band)
            // max is set before progress because a SeekBar clamps progress to its current max, 100
            // by default.
            bars[i]!!.max = upperLevel - lowerLevel
            bars[i]!!.progress = level - lowerLevel
            points[i] = (level - lowerLevel).toFloat()
            EqualizerState.bandLevels[i] = level.toInt()
            // The listener is attached only after progress is set, so filling in the current
            // levels does not write them back to the equalizer.
            bars[i]!!.setOnSeekBarChangeListener(BandLevelChangeListener(eq, band, lowerLevel, this))
        }
        // Scales the chart so a level at the top of the range reaches the top of the view.
        dataSet!!.maxValue = (upperLevel - lowerLevel).toFloat()
        dataSet!!.updateValues(points)
        chartView!!.invalidate()

        val names = ArrayList<String>()
        // Entry 0 is the manual entry, so preset n sits at position n + 1.
        names.add(getString(R.string.custom))
        for (i in 0 until eq.numberOfPresets) names.add(eq.getPresetName(i.toShort()))
        presetSpinner!!.adapter = ArrayAdapter(hostContext, android.R.layout.simple_spinner_dropdown_item, names)
        val saved = EqualizerState.equalizerModel.presetPosition
        // A saved position beyond the list, for example after a session with fewer presets, is
        // ignored and the spinner keeps its first entry.
        if (saved in names.indices) presetSpinner!!.setSelection(saved, false)
        presetSpinner!!.onItemSelectedListener = PresetSelectedListener(eq, this)
    }

    /** The equalizer of the player's session, made and switched on when there is none for it yet. */
    private fun openEqualizer(): Equalizer {
        val current = PlayerManager.getEqualizer()
        // The stored equalizer is reused only when EqualizerState records the same session;
        // otherwise the old one is released and a new one with priority 0 replaces it.
        val eq = if (current != null && EqualizerState.audioSessionId == audioSessionId) current
        else Equalizer(0, audioSessionId).also {
            current?.release()
            PlayerManager.setEqualizer(it)
            EqualizerState.audioSessionId = audioSessionId
        }
        // Enabled on every open, reused or new.
        eq.enabled = true
        return eq
    }

    private fun frequencyLabel(milliHertz: Int): String {
        // getCenterFreq gives milliHertz: 230000 becomes "230 Hz", and 3600000 becomes 3600 Hz,
        // shown as "3 kHz" because of integer division.
        val hertz = milliHertz / 1000
        return if (hertz >= 1000) "${hertz / 1000} kHz" else "$hertz Hz"
    }

    override fun onStart() {
        super.onStart()
        // Widens the dialog to the full window width once its window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Collects the session and colours before the equalizer is shown. */
    class Builder {
        /**
         * build() hands out this same instance, so setter calls made after build still change it.
         */
        private val fragment = EqualizerFragment()

        /** The audio session whose sound the equalizer changes. */
        fun withAudioSessionId(audioSessionId: Int) = apply { fragment.audioSessionId = audioSessionId }
        fun withPrimaryColor(color: Int) = apply { fragment.primaryColor = color }
        fun withSecondaryColor(color: Int) = apply { fragment.secondaryColor = color }
        fun withAccentColor(color: Int) = apply { fragment.accentColor = color }
        fun withBackgroundColor(color: Int) = apply { fragment.backgroundColor = color }
        fun withHighlightColor(color: Int) = apply { fragment.highlightColor = color }
        fun build(): EqualizerFragment = fragment
    }

    companion object FACTORY {
        const val BANDS = 5

        @JvmStatic
        fun builder() = Builder()
    }
}

/** The band levels the chart draws, from 0 to [maxValue]. */
class LineData(size: Int) {
    val values = FloatArray(size)
    var maxValue = 1f

    fun updateValues(newValues: FloatArray) {
        // Copies only as many values as the shorter array holds; entries past that keep their old
        // values.
        newValues.copyInto(values, endIndex = minOf(values.size, newValues.size))
    }
}

/** A line through the band levels over a middle line. */
class BandChartView(context: Context, private val data: LineData, lineColor: Int, gridColor: Int) : View(context) {
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = lineColor
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val gridPaint = Paint().apply { color = gridColor }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val values = data.values
        // Nothing is drawn before the view has a width or when there are no values.
        if (values.isEmpty() || width == 0) return
        canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, gridPaint)
        // Each value sits in the centre of an equal column: width 500 with five values gives step
        // 100 and x at 50, 150, ... 450.
        val step = width.toFloat() / values.size
        val path = Path()
        values.forEachIndexed { i, v ->
            val x = step * i + step / 2
            // A value is drawn as its share of maxValue measured up from the bottom; with height
            // 300, max 3000 and value 1500, y is 150, on the middle line. maxValue is taken as at
            // least 1 so the division never uses zero.
            val y = height - v / data.maxValue.coerceAtLeast(1f) * height
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, linePaint)
    }
}

/**
 * Applies the chosen preset and copies the resulting band levels into the sliders, points and both
 * EqualizerState stores.
 */
class PresetSelectedListener(private val equalizer: Equalizer,
                             private val fragment: EqualizerFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Entry 0 stands for manually adjusted bands, the presets follow it
        if (position != 0) {
            try {
                // Position 1 is preset 0 because entry 0 is the manual entry.
                equalizer.usePreset((position - 1).toShort())
                EqualizerState.selectedPreset = position

                val lowerLevel = equalizer.bandLevelRange[0]

                for (i in 0 until minOf(EqualizerFragment.BANDS, equalizer.numberOfBands.toInt())) {
                    val band = i.toShort()

                    // Setting progress also runs that slider's BandLevelChangeListener, which
                    // writes the same level back to the equalizer.
                    fragment.bars[i]!!.progress = equalizer.getBandLevel(band) - lowerLevel
                    fragment.points[i] = (equalizer.getBandLevel(band) - lowerLevel).toFloat()
                    EqualizerState.bandLevels[i] = equalizer.getBandLevel(band).toInt()
                    EqualizerState.equalizerModel.bandLevels[i] = equalizer.getBandLevel(band).toInt()
                }

                fragment.dataSet!!.updateValues(fragment.points)
                fragment.chartView!!.invalidate()
            } catch (e: Exception) {
                // Failures from the equalizer calls only show a toast; the position below is
                // stored anyway.
                Toast.makeText(fragment.hostContext, "Error while updating Equalizer", Toast.LENGTH_SHORT).show()
            }
        }

        // Stored for every position, including 0, and read when the dialog opens again to restore
        // the spinner.
        EqualizerState.equalizerModel.presetPosition = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

/**
 * Writes one band's level whenever its slider moves and mirrors it into points, EqualizerState and
 * the chart.
 */
class BandLevelChangeListener(private val equalizer: Equalizer,
                              private val band: Short,
                              private val lowerLevel: Short,
                              private val fragment: EqualizerFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Turns progress back into millibels: lowerLevel -1500 with progress 1800 gives 300.
        equalizer.setBandLevel(band, (lowerLevel + progress).toShort())

        // seekBar.id is the band index set in onCreateView; the chart point is read back from the
        // equalizer, while the state below stores the requested level.
        fragment.points[seekBar.id] = (equalizer.getBandLevel(band) - lowerLevel).toFloat()
        EqualizerState.bandLevels[seekBar.id] = lowerLevel + progress
        EqualizerState.equalizerModel.bandLevels[seekBar.id] = progress + lowerLevel

        fragment.dataSet!!.updateValues(fragment.points)
        fragment.chartView?.invalidate()
    }

    /**
     * Selecting entry 0 reaches PresetSelectedListener, which for position 0 only stores the
     * position.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Moving a band by hand switches the preset selection back to the manual entry
        fragment.presetSpinner?.setSelection(0)
        EqualizerState.selectedPreset = 0
        EqualizerState.equalizerModel.presetPosition = 0
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
