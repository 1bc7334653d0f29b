package unnamed

class RemoveSongAction(
    private val fragment: RecentFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // Remove every entry with the id of the song at 'position' from the songs list
        val songs = fragment.songs
        songs.removeIf { it.id == fragment.songs[position].id }
        // Update the adapter
        fragment.songsListHelper?.setSongs(songs)
        // If the song now at 'position' is the one playing, enable autoplay
        val removedMusic = songs.getOrNull(position)
        if (removedMusic != null && removedMusic.id == PlayerManager.getCurrentMusic()?.id) {
            fragment.controller?.engine?.playWhenReady = true
        }
    }
}
