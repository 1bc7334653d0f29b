package unnamed

import siva.app.music7pro.data.model.Music

/** A player style as MainPresenter updates it while playback goes on. */
interface PlayerView {
    fun onTrackChanged(music: Music)
    fun onMusicUpdated()
    fun onPlayStateChanged()

    /** Position in the song in milliseconds. */
    fun onProgressUpdate(progress: Int)
    fun onRepeatChanged(mode: Int)
    fun onShuffleChanged(mode: Int)
    fun onFavoriteChanged(isFavorite: Boolean)
    fun onLoading()
    fun onStopped()
    fun onError(errorMessage: String)
    fun onAttached()
    fun onResumed()
    fun asPresenter(): PlayerView
}
