package unnamed

import android.app.Dialog
import android.media.MediaScannerConnection
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import siva.app.music7pro.M7App
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music

/**
 * Asks whether a song's file is to be deleted; when confirmed, deletes the file and its entry in
 * the media library, tells so and runs the given action.
 */
object DeleteConfirmHelper {

    val instance: DeleteConfirmHelper get() = this

    fun show(music: Music, navigator: PlaybackController?, fragmentManager: FragmentManager, onDeleted: () -> Unit) {
        Confirm(music) { delete(music, onDeleted) }.show(fragmentManager, Confirm::class.java.name)
    }

    /** Deletes the song's file in the background; [onDeleted] runs on the main thread when it is gone. */
    fun delete(music: Music, onDeleted: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val file = File(music.relativePath)
            val deleted = !file.exists() || file.delete()
            if (!deleted) {
                Logger.logCaller("Could not delete ${music.relativePath}")
                return@launch
            }
            val context = M7App.app
            try {
                context.contentResolver.delete(MusicUtils.buildAudioUri(music.id), null, null)
            } catch (e: Exception) {
                // The media library may refuse; the scan below updates it from the file system.
                MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
            }
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, DeleteTracksSuccess(null) as suspend CoroutineScope.() -> Unit)
            withContext(Dispatchers.Main) { onDeleted() }
        }
    }

    class Confirm(private val music: Music? = null, private val onConfirm: (() -> Unit)? = null) : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            if (music == null) dismissAllowingStateLoss()
            return AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.song_option_delete_confirm, music?.title.orEmpty()))
                .setPositiveButton(R.string.song_option_delete) { _, _ -> onConfirm?.invoke() }
                .setNegativeButton(R.string.song_option_cancel, null)
                .create()
        }
    }
}
