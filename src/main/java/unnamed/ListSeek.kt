/*
 * Builds a labelled seek-bar row for a list: the binding inflates one of two layouts and fills the
 * title and value labels from the supplied lambdas. It reports the chosen value through onSeek
 * only when the user lets go of the thumb.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.viewbinding.ViewBinding
import siva.app.music7pro.R
import siva.app.music7pro.ui.views.Txt

data class ListSeek(
    override val pos: Int = 0,
    var title: String? = null,
    val min: Int, val max: Int,
    val progress: () -> Int,
    val progressText: ((Int) -> String?)? = null,
    val layoutInflater: LayoutInflater,
    val showAsPoints: Boolean = false,
    val onSeek: (Int) -> Unit
): ListItem(pos) {

    override fun createBinding(parent: ViewGroup): ViewBinding {
        // Both layouts are searched by the same view ids below, so each must contain seekBar,
        // tvTitle and tvSeekBarValue.
        val binding =
            if (showAsPoints)
                ItemSeekBarPointsBinding.inflate(layoutInflater, parent, false)
            else ItemSeekBarBinding.inflate(layoutInflater, parent, false)
        val seekBar = binding.root.findViewById<AppCompatSeekBar>(R.id.seekBar)
        val tvTitle = binding.root.findViewById<Txt>(R.id.tvTitle)
        val tvValue = binding.root.findViewById<Txt>(R.id.tvSeekBarValue)

        // A null formatter or a null formatter result falls back to the raw number; for example,
        // progress 5 shows "5".
        tvValue.text = progressText?.invoke(progress()) ?: progress().toString()
        tvTitle.text = title
        tvTitle.setTextColor(ThemeColors.current().textColor())
        tvValue.setTextColor(ThemeColors.current().textColor())
        seekBar.apply {
            min = this@ListSeek.min
            max = this@ListSeek.max
            setProgress(this@ListSeek.progress())
            // The listener is attached after setProgress, so the initial value does not pass
            // through onProgressChanged.
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                private var p: Int = this@ListSeek.progress()
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    p = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                // Drags only update p, so onSeek and the label refresh run once per gesture, on
                // release.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    onSeek(p)
                    tvValue.text = progressText?.invoke(p) ?: p.toString()
                }
            })
        }
        return binding
    }

}
