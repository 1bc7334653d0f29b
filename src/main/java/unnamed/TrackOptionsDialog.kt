package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.fragment.app.FragmentManager
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music
import siva.app.music7pro.mvvm.model.Favorite

/**
 * The actions on one song, shown at once: play next, add to a playlist, add to or remove from the
 * favourites, its details, the tag editor, share and delete. [onDelete] runs once the song's file
 * is deleted, so that the list showing it can drop it.
 */
class TrackOptionsDialog @JvmOverloads constructor(
    private val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val musicHelper: MusicHelper?,
    private val music: Music,
    private val navigator: PlaybackController?,
    private val onDelete: (() -> Unit)? = null
) {
    private val isFavorite = PlayerManager.favorites.any { it.songId == music.id }

    private val actions = listOf(
        R.string.song_option_play_next to ::playNext,
        R.string.song_option_add_to_playlist to ::addToPlaylist,
        (if (isFavorite) R.string.song_option_remove_favourite else R.string.song_option_add_favourite) to ::toggleFavorite,
        R.string.view_info to ::showInfo,
        R.string.tag_editor to ::editTags,
        R.string.share to ::share,
        R.string.song_option_delete to ::delete
    )

    init {
        ItemDialog(actions.map { activity.getString(it.first) }, { actions[it].second() }, music.title)
            .show(fragmentManager)
    }

    /** Puts the song after the current one in the queue. */
    private fun playNext() {
        musicHelper?.engine?.addToQueue(listOf(music), false)
    }

    private fun addToPlaylist() {
        PlaylistDialog(activity, fragmentManager, music).show()
    }

    private fun toggleFavorite() {
        val favorites = PlayerManager.favoritesViewModel ?: return
        if (isFavorite) favorites.removeFavorite(Favorite(songId = music.id, position = 0))
        else favorites.addFavorite(Favorite(songId = music.id, position = PlayerManager.favorites.size))
        if (music.id == PlayerManager.currentMusic?.id) navigator?.onFavoriteChanged(!isFavorite)
    }

    private fun showInfo() {
        MusicInfoDialog(activity, music, fragmentManager).show()
    }

    /** Opens the tag editor (TagEditor) on the song. */
    private fun editTags() {
        val intent = Intent().setComponent(ComponentName(activity, "siva.app.music7pro.app.activities.TagEditor"))
        intent.putExtra("Action", music.id)
        activity.startActivity(intent)
    }

    private fun share() {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("audio/*")
            .putExtra(Intent.EXTRA_STREAM, MusicUtils.buildAudioUri(music.id))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
    }

    private fun delete() {
        DeleteConfirmHelper.instance.show(music, navigator, fragmentManager) { onDelete?.invoke() }
    }
}
