package unnamed

import siva.app.music7pro.data.model.Music

/** What the playback engine reports while it plays: set on [PlayerEngine.callback] by [MusicHelper]. */
interface PlayerCallback {
    fun onSongChanged(song: Music)
    fun onPrepared()
    fun onPlayStateChanged(isPlaying: Boolean)
    fun onPositionChanged(position: Int)
    fun onMetadataChanged()
    fun onSongCompleted()
    fun onRepeatChanged(mode: Int)
    fun onShuffleChanged(mode: Int)
    fun onError(message: String)
    fun onServiceStopped()
}
