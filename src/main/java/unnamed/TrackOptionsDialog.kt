package unnamed

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music

/**
 * The options of one song, shown from the menu of a list row or a long press on a cover: its details,
 * the tag editor, share, and delete. When the song has been deleted, [updateFun] lets the list that
 * showed it drop it.
 */
class TrackOptionsDialog(
    private val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val musicHelper: MusicHelper?,
    private val music: Music,
    private val navigator: PlaybackController?,
    private val updateFun: () -> Unit
) {
    private val options = listOf(R.string.view_info, R.string.tag_editor, R.string.share, R.string.delete)

    init {
        Logger.log(music.title)
        AlertDialog.Builder(activity)
            .setTitle(music.title)
            .setItems(options.map { activity.getString(it) }.toTypedArray()) { _, which -> onOption(options[which]) }
            .show()
    }

    private fun onOption(option: Int) {
        when (option) {
            R.string.view_info -> navigator?.showMusicInfo(music)
            R.string.tag_editor -> activity.startActivity(
                Intent().setClassName(activity, "siva.app.music7pro.app.activities.TagEditor").putExtra("Action", music.id)
            )
            R.string.share -> activity.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType("audio/*")
                        .putExtra(Intent.EXTRA_STREAM, MusicUtils.buildAudioUri(music.id))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                    activity.getString(R.string.share)
                )
            )
            R.string.delete -> delete()
        }
    }

    private fun delete() {
        val deleted = try {
            activity.contentResolver.delete(MusicUtils.buildAudioUri(music.id), null, null) > 0
        } catch (e: SecurityException) {
            Logger.log(e.message)
            false
        }
        if (deleted) {
            ToastHelper.show(activity.getString(R.string.delete_success))
            updateFun()
        }
    }
}
