package unnamed

import siva.app.music7pro.R
import siva.app.music7pro.mvvm.model.PlaylistName

object PlaylistNameValidator : (String) -> Unit {
    override fun invoke(inputText: String) = validateName(inputText)

    fun validateName(inputText: String) {
        // The favorites playlist name is reserved, so it counts as taken.
        var alreadyExists = namesMatch(inputText, "Music 7 Favorites")
        for (playlist in PlayerManager.playlistStore.playlistNames()) {
            if (namesMatch(playlist.name, inputText)) {
                alreadyExists = true
            }
        }
        if (alreadyExists) {
            ToastHelper.showToast(getString(R.string.playlist_already_exists))
            return
        }

        runIfTrue(inputText.trim().isNotEmpty()) {
            PlayerManager.playlistStore.currentRepo()?.insert(
                PlaylistName(
                    name = inputText,
                    playlistId = PlaylistIdGenerator.nextId()
                )
            )
        }
    }
}
