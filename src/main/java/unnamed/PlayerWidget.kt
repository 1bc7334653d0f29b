package unnamed

import siva.app.music7pro.app.services.PlayerService

/** A home-screen widget that shows the song and play state of the playback service. */
interface PlayerWidget {
    fun updateWidget(musicService: PlayerService, appWidgetIds: IntArray?)
}
