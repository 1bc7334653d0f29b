package unnamed

/** Told by [siva.app.music7pro.app.services.PlayerService] about remote commands: actions, seeks and skips. */
interface PlaybackListener {
    fun onAction(action: String)
    fun seekTo(position: Long)
    fun skip(next: Boolean)
}
