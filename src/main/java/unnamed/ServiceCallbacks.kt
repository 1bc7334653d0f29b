package unnamed

/** What [MusicHelper] tells the screens about the playback service. */
interface ServiceCallbacks {
    /** Position in the song in milliseconds. */
    fun onPositionChanged(playbackPosition: Long)
    fun onConnected()
    fun onDisconnected()

    /** A remote command (notification, widget, media button) the service received. */
    fun onAction(action: String)
    fun onErrorStateChanged(errorState: Boolean)
}
