package unnamed

import siva.app.music7pro.data.model.Music

/** What [MusicHelper] tells the screens about playback: set by MainPresenter while it is shown. */
interface PlayerCallbacks {
    fun onSongChanged(music: Music)

    /** Length of the loaded song in seconds. */
    fun onDuration(timeInSeconds: Int)
    fun onCompletion()
    fun onPlaybackReset()
    fun onStopped()

    /** Position in the song in seconds. */
    fun onProgress(timeInSeconds: Int)
    fun onPlayStateChanged(playWhenReady: Boolean)
    fun onError(errorMessage: String)
    fun onBuffering(percentagePosition: Int)
    fun onReady()
}
