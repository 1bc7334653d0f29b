package unnamed

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import siva.app.music7pro.app.services.PlayerService
import siva.app.music7pro.data.model.Music
import java.io.File

/**
 * A library of [titles] (one-second songs in a folder that the media stand-in serves), each song
 * playable by the shadowed MediaPlayer, and a created playback service whose binder the app's
 * bindService hands out. The queue and the playback settings start empty.
 */
class PlaybackFixture(root: File, titles: List<String>) {
    val app = RuntimeEnvironment.getApplication()
    val media = MediaFolder(root)
    val songs: List<Music>
    val service: PlayerService
    val engine: PlayerEngine

    init {
        titles.forEachIndexed { i, title -> media.song("$title.wav", title, "Artist", "Album", track = i + 1) }
        PlayerManager.localRepository = SongsViewModel(MusicRepository(app))
        songs = PlayerManager.localRepository.allSongs
        for (song in songs) {
            ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(app, MusicUtils.buildAudioUri(song.id)),
                ShadowMediaPlayer.MediaInfo(song.duration.toInt(), 0)
            )
        }
        PlayerManager.queue = ArrayList()
        PlayerManager.currentMusic = null
        PlayerManager.currentIndex = 0
        PlayerManager.musicListener = null
        PlayerManager.completionCallback = null
        AppResources.settings().setRepeatMode(0)
        AppResources.settings().setShuffleMode(0)
        AppResources.settings().setLastSong(null)

        service = Robolectric.buildService(PlayerService::class.java).create().get()
        val binder = service.onBind(Intent(app, PlayerService::class.java))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), binder)
        engine = service.player!!
    }

    /** Plays [song] with the library as the queue and lets the player prepare and start. */
    fun play(song: Music) {
        PlayerManager.setQueue(songs)
        engine.playSongInQueue(song, PlayerManager.queue)
        engine.preparePlayback(true)
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun close() {
        engine.releasePlayer()
        media.close()
    }
}
