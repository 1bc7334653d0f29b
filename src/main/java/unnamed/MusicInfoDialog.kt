/*
 * Shows a song's details in an alert dialog. details joins one formatted string resource per field
 * into lines of text. show builds that text and passes it to a new Details fragment, which it
 * shows under this class's name as the tag.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.io.File
import siva.app.music7pro.R
import siva.app.music7pro.controls.util.FileSizeUtil
import siva.app.music7pro.data.model.Music

/** The details of a song: title, artist, album, duration, year, track, file and its size. */
class MusicInfoDialog(private val context: Context, private val music: Music, private val fragmentManager: FragmentManager) {

    /** The details, one a line. */
    val details: String
        get() = listOf(
            context.getString(R.string.song_info_title, music.title),
            context.getString(R.string.song_info_artist, music.artist),
            context.getString(R.string.song_info_album, music.album),
            context.getString(R.string.song_info_duration, ImageDecoder.formatDuration(music.duration, false, false)),
            context.getString(R.string.song_info_year, music.year.toInt()),
            context.getString(R.string.song_info_track, music.track),
            context.getString(R.string.song_info_path, music.relativePath),
            context.getString(R.string.song_info_size, FileSizeUtil.INSTANCE.format2(File(music.relativePath).length(), FileSizeUtil.SizeUnit.AUTO))
        ).joinToString("\n")

    fun show() {
        // Reading details here measures the file at this moment. File.length gives 0 for a missing
        // file, so the size line then shows zero.
        Details(details).show(fragmentManager, MusicInfoDialog::class.java.name)
    }

    /**
     * Since text has a default, Kotlin also emits a no-argument constructor, which the fragment
     * manager needs to recreate the fragment.
     */
    class Details(private val text: String = "") : DialogFragment() {
        /**
         * The OK button has a null listener, so pressing it only dismisses the dialog.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.view_info)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .create()
    }
}
