/*
 * Checks a typed playlist name against the reserved favorites name and every existing playlist
 * name, ignoring case after trimming the input. A match shows a toast and stops. Otherwise the
 * trimmed name goes into a new PlaylistName with a freshly generated id.
 */
package unnamed

import siva.app.music7pro.R
import siva.app.music7pro.mvvm.model.PlaylistName

object PlaylistNameValidator : (String) -> Unit {
    override fun invoke(inputText: String) = validateName(inputText)

    fun validateName(inputText: String) {
        // The favorites playlist name is reserved, so it counts as taken.
        var alreadyExists = inputText.trim().equals("Music 7 Favorites", ignoreCase = true)
        // The loop keeps scanning after a match, and alreadyExists only ever turns true.
        for (playlist in PlayerManager.getPlaylistNames()) {
            if (playlist.name.equals(inputText.trim(), ignoreCase = true)) {
                alreadyExists = true
            }
        }
        if (alreadyExists) {
            ToastHelper.showToast(AppResources.getString(R.string.playlist_already_exists))
            return
        }

        runIfTrue(inputText.trim().isNotEmpty()) {
            // If getPlaylistNameViewModel returns null, the safe call skips the insert without any
            // message.
            PlayerManager.getPlaylistNameViewModel()?.insertPlaylist(
                PlaylistName(
                    name = inputText.trim(),
                    playlistId = PlaylistIdGenerator.nextId()
                )
            )
        }
    }
}
