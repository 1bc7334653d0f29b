package unnamed

import android.content.Intent
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import siva.app.music7pro.app.services.PlayerService

/**
 * The quick-settings tile names the current song and pauses and resumes it through the service. The
 * tile joins the build with Splash, which it opens; until then the test is skipped.
 */
@RunWith(RobolectricTestRunner::class)
class PlayPauseTileTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: PlaybackFixture

    private val tileClass: Class<out TileService>? = try {
        Class.forName("siva.app.music7pro.ui.quicksettings.PlayPauseTile").asSubclass(TileService::class.java)
    } catch (e: ClassNotFoundException) {
        null
    }

    @Before
    fun setUp() {
        assertTrue("PlayPauseTile is not in the build yet", tileClass != null)
        fx = PlaybackFixture(folder.root, listOf("Alpha", "Bravo"))
    }

    @After
    fun tearDown() {
        MusicUtils.playerService = null
        PlayerManager.loadingListener = null
        if (::fx.isInitialized) fx.close()
    }

    /** Clicks the tile and hands the service the command the tile started it with. */
    private fun click(tile: TileService) {
        tile.onClick()
        val command = shadowOf(fx.app).nextStartedService
        assertEquals(PlayerService::class.java.name, command.component?.className)
        fx.service.onStartCommand(command, 0, 1)
        fx.idle()
    }

    @Test
    fun tileTogglesPlayback() {
        fx.play(fx.songs[0])
        fx.service.onStartCommand(Intent(fx.app, PlayerService::class.java), 0, 1)
        MusicUtils.playerService = fx.service

        val tile = Robolectric.buildService(tileClass).create().get()
        tile.onStartListening()
        assertEquals("Alpha", tile.qsTile.label)
        // The tile shows active while the player service runs
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)

        click(tile)
        assertFalse(fx.engine.isPlaying())
        click(tile)
        assertTrue(fx.engine.isPlaying())
    }
}
