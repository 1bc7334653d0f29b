package unnamed

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music
import siva.app.music7pro.data.model.Player
import siva.app.music7pro.mvvm.model.PlaylistSong

/**
 * The two dialogs the player screens open. For a song (the add-to-playlist button and the cover of
 * the player styles): the playlists, one tap adds the song to that playlist unless it is in it
 * already. For a player style (View info in the style store): its name, what it is and who designed it.
 */
class PlayerDialog private constructor(private val context: Context) {

    private var dialog: AlertDialog.Builder? = null

    constructor(context: Context, fragmentManager: FragmentManager, music: Music) : this(context) {
        val playlists = PlayerManager.getPlaylistNames().toList()
        AlertDialog.Builder(context)
            .setTitle(music.title)
            .setItems(playlists.map { it.name }.toTypedArray()) { _, which -> addTo(playlists[which].playlistId, music) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    constructor(activity: Activity, fragmentManager: FragmentManager, player: Player) : this(activity) {
        dialog = AlertDialog.Builder(activity)
            .setTitle(player.name)
            .setIcon(player.imageRes)
            .setMessage(player.desc + "\n\n" + player.designBy)
            .setPositiveButton(R.string.ok, null)
    }

    fun show() {
        dialog?.show()
    }

    private fun addTo(playlistId: Long, music: Music) {
        val songs = PlayerManager.getPlaylistViewModel() ?: return
        if (songs.containsSong(playlistId, music.id)) {
            ToastHelper.show(context.getString(R.string.already_available_in_playlist))
        } else {
            songs.insert(PlaylistSong(playlistId = playlistId, songId = music.id))
            ToastHelper.show(context.getString(R.string.addedToPlaylist))
        }
    }
}
