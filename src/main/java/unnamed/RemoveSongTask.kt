package unnamed

import siva.app.music7pro.data.model.Music

class RemoveSongTask(val songs: List<Music>, val fragment: FragLibrary, val position: Int) :
    () -> Unit {
    private fun sameAsSongAt(fragment: FragLibrary, position: Int, music: Music): Boolean {
        return music.id == fragment.songs[position].id
    }

    override fun invoke() {
        // Removes in place from the given list, not from a copy
        val mutableSongs = songs as MutableList<Music>
        mutableSongs.removeIf { next: Music ->
            sameAsSongAt(
                fragment,
                position,
                next
            )
        }
        val songAdapter = fragment.songAdapter
        songAdapter?.setSongs(mutableSongs)
        val elementOrNull = fragment.songs.getOrNull(position)
        if (elementOrNull != null) {
            val id = elementOrNull.id
            val currentMusic = PlayerManager.currentMusic
            if (currentMusic != null && id == currentMusic.id) {
                fragment.controller?.engine?.playWhenReady = true
            }
        }
    }

}
