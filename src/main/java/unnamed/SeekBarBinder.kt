package unnamed

import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import siva.app.music7pro.ui.views.CircularSeekBar

/** Hands the positions the user moves a player style's progress ring to (milliseconds into the song). */
class SeekBarListener(val seekBar: CircularSeekBar) : CircularSeekBar.OnCircularSeekBarChangeListener {
    var onSeek: ((Int) -> Unit)? = null

    init {
        seekBar.setOnSeekBarChangeListener(this)
    }

    override fun onProgressChanged(seekBar: CircularSeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) onSeek?.invoke(progress)
    }

    override fun onStartTrackingTouch(seekBar: CircularSeekBar) {}

    override fun onStopTrackingTouch(seekBar: CircularSeekBar) {}
}

/** Sizes the progress ring to the current song and plays from where the user moves it, showing that position in [progressText]. */
class SeekBarBinder(listener: SeekBarListener, progressText: () -> TextView?, musicHelper: MusicHelper?) {
    init {
        PlayerManager.getCurrentMusic()?.let { listener.seekBar.setMax(it.duration.toInt()) }
        listener.onSeek = { position ->
            musicHelper?.engine?.seekToWithCallback(position, true, false)
            progressText()?.text = ImageDecoder.formatDuration(position.toLong(), false, true)
        }
    }
}

/** Hands the positions the user moves a player style's straight progress bar to (milliseconds into the song). */
class VolumeListener(val seekBar: AppCompatSeekBar) : SeekBar.OnSeekBarChangeListener {
    var onSeek: ((Int) -> Unit)? = null

    init {
        seekBar.setOnSeekBarChangeListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) onSeek?.invoke(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}

/** Sizes the straight progress bar to the current song and plays from where the user moves it, showing that position in [progressText]. */
class VolumeSeekBarBinder(listener: VolumeListener, progressText: () -> TextView?, musicHelper: MusicHelper?) {
    init {
        PlayerManager.getCurrentMusic()?.let { listener.seekBar.max = it.duration.toInt() }
        listener.onSeek = { position ->
            musicHelper?.engine?.seekToWithCallback(position, true, false)
            progressText()?.text = ImageDecoder.formatDuration(position.toLong(), false, true)
        }
    }
}
