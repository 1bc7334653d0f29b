/*
 * Keeps a SeekBar and the music stream volume in step in both directions. On creation it registers
 * an inner observer on the system settings that, on each change, reloads the bar's maximum and
 * progress from AudioManager. It also sets the bar from the current volume and attaches a listener
 * that writes bar moves to the stream. The inner observer is kept in registered, and calling
 * unregister is what stops these updates.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.provider.Settings
import android.widget.SeekBar

class VolumeObserver(
    handler: Handler,
    context: Context,
    private val seekBar: SeekBar?
) :
    ContentObserver(handler) {
    /** The observer that follows the volume setting, and where it is registered; see [unregister]. */
    private var registered: ContentObserver? = null
    private val resolver: ContentResolver = context.contentResolver

    init {
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val contentResolver: ContentResolver = context.contentResolver

        // register for changes to the volume setting
        val h = Handler()

        // Passing true makes changes under any settings URI call onChange, not only volume
        // changes.
        contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true,
            object : ContentObserver(h) {
                override fun deliverSelfNotifications(): Boolean {
                    return false
                }

                override fun onChange(selfChange: Boolean) {

                    val audio = manager
                    val currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
                    //Set the proper volume

                    seekBar?.max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

                    // With a null seekBar the safe calls make every bar update a no-op.
                    seekBar?.progress = currentVolume
                }

            }.also { registered = it }
        )

        seekBar?.max = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        seekBar?.progress = manager.getStreamVolume(AudioManager.STREAM_MUSIC)

        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Any progress change, including ones set from code at construction or in
                // onChange, is written to the stream, and flag 0 shows no system volume UI.
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })


    }

    /** Stops following the volume setting; the player calls it when its views go. */
    fun unregister() {
        registered?.let { resolver.unregisterContentObserver(it) }
    }
}
