package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentManager
import siva.app.music7pro.R
import siva.app.music7pro.mvvm.model.PlaylistName

/**
 * Edits a playlist, shown at once: rename it (under the rules of new names: not the favourites'
 * name, not one taken) or delete it with its songs.
 */
class PlaylistNameDialog(
    private val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val playlist: PlaylistName
) {
    init {
        val actions = listOf(R.string.rename to ::rename, R.string.song_option_delete to ::delete)
        ItemDialog(actions.map { activity.getString(it.first) }, { actions[it].second() }, playlist.name)
            .show(fragmentManager)
    }

    private fun rename() {
        SheetInput(
            title = activity.getString(R.string.rename),
            positiveText = activity.getString(R.string.rename),
            hint = activity.getString(R.string.enter_playlist_name),
            text = playlist.name,
            lines = 1,
            filterEnabled = true,
            onPositiveClick = ::onNameEntered,
            onNegativeClick = NoOpAction
        ).showSheet(fragmentManager)
    }

    private fun onNameEntered(inputText: String) {
        val name = inputText.trim()
        if (name.isEmpty() || name == playlist.name) return
        val taken = name.equals("Music 7 Favorites", ignoreCase = true) ||
            PlayerManager.getPlaylistNames().any { it.playlistId != playlist.playlistId && it.name.equals(name, ignoreCase = true) }
        if (taken) {
            ToastHelper.showToast(AppResources.getString(R.string.playlist_already_exists))
            return
        }
        // The songs are kept under the playlist's id, so the entry under the new name keeps them.
        val names = PlayerManager.getPlaylistNameViewModel() ?: return
        names.deletePlaylist(playlist)
        names.insertPlaylist(PlaylistName(playlistId = playlist.playlistId, name = name, isLegacy = playlist.isLegacy))
    }

    private fun delete() {
        PlayerManager.getPlaylistNameViewModel()?.deletePlaylist(playlist)
        PlayerManager.getPlaylistViewModel()?.deleteById(playlist.playlistId, null)
    }
}
