/*
 * Checks that each settings accessor reached through AppResources and AppSettings reads the value
 * that another accessor writes, one key at a time, under Robolectric's application. setUp installs
 * a ViewEffects and a PrefsEditor into AppSettings before every test. Each test then writes
 * through one accessor and asserts through one or more others. Values persist between steps within
 * a test, so the order of writes matters: for example, the theme mode is set to 704 just before
 * the increment that the next assert expects to wrap.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import siva.app.music7pro.R
import siva.app.music7pro.data.model.AnimBG
import siva.app.music7pro.data.model.Music

/**
 * Values written through the settings objects, in the form each writer uses, are read back by the
 * readers elsewhere in the code under the same key.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private lateinit var context: Context

    @Before
    fun setUp() {
        // It is cast to M7App further down, so the test application must be that class.
        context = RuntimeEnvironment.getApplication()
        // As M7App.onCreate does
        AppSettings.setViewEffects(ViewEffects(context))
        AppSettings.setPrefsEditor(PrefsEditor(context))
    }

    @Test
    fun appStartCounterAndLanguageAreStoredInPrefs() {
        // M7App.onCreate counted this start; the next start raises the stored counter again
        assertEquals(1, PrefsEditor(context).aopc)
        (context as siva.app.music7pro.M7App).onCreate()
        assertEquals(2, PrefsEditor(context).aopc)

        // FragSettings writes the language; M7App and BaseAct read the raw key
        AppResources.prefs.appLanguage = "de"
        // Reading the raw preferences file named prefs checks the key names directly: APP_LANGUAGE
        // for the language and aopc for the start counter.
        assertEquals("de", context.getSharedPreferences("prefs", 0).getString("APP_LANGUAGE", ""))
        assertEquals(2, context.getSharedPreferences("prefs", 0).getInt("aopc", 0))
    }

    @Test
    fun settingsScreenValuesReachTheirReaders() {
        // Home as default player: settings screen and menu write, MainPresenter reads
        assertFalse(AppSettings.prefs().isHomeEnabled)
        // The assert just above expects the default false, so the true read next can only come
        // from this write.
        AppResources.prefs.isHomeEnabled = true
        assertTrue(AppSettings.prefs().isHomeEnabled)

        // Each line below reads this one full-screen value through a differently named accessor.
        AppResources.prefs.isFullScreen = true
        assertTrue(AppResources.getInstance().isImmersiveEnabled)   // Splash
        assertTrue(AppResources.prefs().useImmersive())            // M7Player
        assertTrue(AppResources.prefs().isImmersive)               // TagEditor
        assertTrue(AppResources.getAppState().isFullScreenOnStart) // Visualization
        assertTrue(AppSettings.preferences().isFullScreen)         // Donate, Feedback, Fluid

        AppResources.prefs.isPlayOnStart = true
        assertTrue(AppSettings.prefs().isAutoPlay)

        AppResources.prefs.isHideAlbumArt = true
        // Hiding album art is read in two opposite senses: useDefaultArt is true and isShowArtwork
        // is false.
        assertTrue(AppResources.settings().useDefaultArt())
        assertFalse(AppResources.settings().isShowArtwork)

        AppResources.prefs.isShakeToChangeMusic = true
        assertTrue(AppSettings.prefs().isShakeEnabled)

        AppResources.prefs.latestPlaybackSpeed = 1.4f
        // A delta of zero requires the exact float back.
        assertEquals(1.4f, AppResources.settings().playbackSpeed(), 0f)
        AppResources.prefs.visualizationPos = 0.3f
        assertEquals(0.3f, AppResources.prefs().verticalBias(), 0f)

        AppResources.prefs.backgroundWallpaper = "/sdcard/wall.jpg"
        assertEquals("/sdcard/wall.jpg", AppSettings.prefs().wallpaperPath)

        AppResources.prefs.showQuote = false
        assertFalse(AppResources.prefs().showQuote)

        // Update prompt actions write the state MainPresenter.checkForUpdate reads
        AppResources.getSettings().setUpdateState(3)
        assertEquals(3, AppSettings.prefs().updateState)
        // Writing the update state leaves repeatMode at its default 0.
        assertEquals(0, AppSettings.prefs().repeatMode)
    }

    @Test
    fun playbackValuesWrittenByThePlayerAreReadByTheScreens() {
        // PlayerEngine toggles repeat and shuffle; MainPresenter, PlayerService and the players read
        AppResources.settings().setRepeatMode(1)
        AppResources.settings().setShuffleMode(1)
        assertEquals(1, AppSettings.prefs().repeatMode)
        assertEquals(1, AppSettings.instance.repeatMode)
        // Both border-style readers return 1 here, the value just given to repeat and to shuffle.
        assertEquals(1, AppResources.settings().firstBorderStyle())
        assertTrue(AppResources.settings().repeatEnabled())
        assertEquals(1, AppResources.settings().secondBorderStyle())
        // This is written through AppSettings.instance and read through settings(), the opposite
        // direction from the lines above.
        AppSettings.instance.shuffleMode = 0
        assertEquals(0, AppResources.settings().shuffleMode())

        // The same position, 61000, is read back under two accessor names.
        AppResources.settings().setRememberedPosition(61000)
        assertEquals(61000, AppSettings.prefs().playbackPosition)
        assertEquals(61000, AppResources.getSettings().savedPosition)

        // assertEquals below uses Music's equals, so whatever fields it compares must come back
        // exactly as saved.
        val song = Music("Artist", 1999L, 3, "Song", "song.mp3", 215000L, "Album", 7L,
            "Music/song.mp3", 42L, "queue", 0, 1700000000, 5)
        // No last song has been saved yet, so null comes first.
        assertNull(AppResources.settings().lastSong())
        AppSettings.instance.saveLastTrack(song)
        assertEquals(song, AppResources.settings().lastSong())
        assertEquals(song, AppResources.getSettings().currentMusic)

        // The list playback starts from, as AlbumsFragment, RecentFragment and PlayerDeluxe set it
        AppResources.prefs().setLastListType(ListType.ALBUMS)
        AppResources.prefs().setLastListId("7")
        assertEquals(ListType.ALBUMS, AppResources.getPreferences().playedFrom)
        assertEquals("7", AppResources.getPreferences().playedFromId)
        // Each later setter replaces playedFrom, so only the most recent list type is read back.
        AppResources.getSettings().setCategory(ListType.RECENT)
        assertEquals(ListType.RECENT, AppResources.getPreferences().playedFrom)
        AppResources.setListType(ListType.FAVORITES)
        assertEquals(ListType.FAVORITES, AppResources.getPreferences().playedFrom)

        // Sleep activity sets the minutes the player's timer runs
        AppSettings.get().durationMinutes = 45L
        // The 45 written as a Long through durationMinutes is read back as sleepMinutes.
        assertEquals(45L, AppResources.settings().sleepMinutes())

        AppResources.getPreferences().setFavoriteCount(3)
        assertEquals(3, AppResources.getInstance().favoritesCount)
        AppResources.getInstance().setLegacyPlaylistsConverted(true)
        assertTrue(AppSettings.prefs().isPlaylistsMigrated)
    }

    @Test
    fun lookAndEffectsWrittenByTheirScreensAreReadWhereApplied() {
        // Effects screen writes; M7Player, the text views and the fluid screen read
        AppResources.c().setFluid(true)
        AppResources.c().setFluidType(4)
        AppResources.c().setSnow(true)
        AppResources.c().setSnowFlakes(120)
        AppResources.c().setSnowOpacity(90)
        AppResources.c().setSnowSpeed(12)
        AppResources.c().setSnowSize(3)
        AppResources.c().setRainbowText(true)
        AppResources.c().setSpace(200)
        // Every read here goes through prefs() and matches a number set above; for example, fluid
        // type 4 is read back as presetKey.
        with(AppResources.prefs()) {
            assertTrue(isVisualizerEnabled())
            assertTrue(isSnowEnabled())
            assertEquals(4, presetKey())
            assertEquals(120, snowflakesNum())
            assertEquals(90, snowAlphaMax())
            assertEquals(12, snowSpeedMax())
            assertEquals(3, snowSize())
        }
        assertTrue(AppSettings.prefs().isClickableSurfaceEnabled)
        assertEquals(4, AppSettings.preferences().fluidPresetIndex())
        assertTrue(settings().rainbowAllowed())
        assertEquals(200, settings().gradientWidthRes())

        // Player style chosen in the store is the one MainPresenter shows
        AppResources.getSelection().setSelectedId(10)
        assertEquals(10, AppSettings.viewEffects().playerStyle)
        assertEquals(10, AppResources.settings().selectedPlayerId())
        assertEquals(10, AppResources.theme().modeType())

        // List style chosen in FragLayoutList is the one the lists inflate
        assertEquals(30, AppResources.getInstance().listStyle)
        AppResources.prefs().setListStyle(34)
        assertEquals(34, AppResources.settings.viewType)

        // Theme mode from the settings screen; the menu's mode switch steps through 701..704
        AppResources.settings.mode = 704
        assertEquals(704, AppSettings.viewEffects().backgroundMode)
        assertEquals(704, AppResources.getViewEffects().themeMode)
        // Stepping one past 704 wraps round to 701, as the next assert expects.
        AppSettings.viewEffects().setBackgroundMode(AppSettings.viewEffects().backgroundMode + 1)
        assertEquals(701, AppResources.theme().themeId())
        // With mode 702 the test expects isDarkMode to be true, a white icon tint and a black
        // background colour.
        AppResources.settings.mode = 702
        assertTrue(AppSettings.get().isDarkMode)
        assertEquals(Color.WHITE, AppResources.getViewEffects().iconTint)
        assertEquals(Color.BLACK, AppResources.getViewEffects().backgroundColor)

        // Animated background chosen in the store is the one MainPresenter and the drawer use
        val bg = AnimBG("music_7_pro_theme_animbg_blue_pink", 100, Color.WHITE, Color.BLUE,
            mutableListOf(Color.BLUE, Color.RED))
        // The last assert expects two frames, the same count as the colour list passed here.
        AppResources.settings().setAnimBg(bg)
        AppResources.settings().setAnimBgEnabled(true)
        assertEquals(bg, AppSettings.viewEffects().animBG)
        assertEquals(bg, AppResources.themeSettings().currentAnimatedBg())
        assertTrue(AppSettings.viewEffects().isAnimatedBackground)
        assertTrue(AppResources.getViewEffects().hasAnimatedBackground())
        assertEquals(2, AppSettings.getViewEffects().getAnimatedBackground().numberOfFrames)
    }

    @Test
    fun webPlayerStateSetByTheServiceIsSeenByItsScreen() {
        // Holds the latest status and query handed to the callback; it stays null if the callback
        // never runs.
        var received: Pair<String, String?>? = null
        MusicUtils.setResultCallback { status, url -> received = status to url }
        // ServiceWebPlayer
        MusicUtils.instance.pendingUpdate = true
        MusicUtils.instance.lastQuery = "http://10.0.0.2:7077"
        // The service side invokes the callback itself with the query it just stored, so the
        // screen side sees both the flag and the pair.
        MusicUtils.instance.resultCallback?.invoke("siva.app.music7pro.WebPlayer.Start", MusicUtils.instance.lastQuery)
        // WebPlayer
        assertTrue(MusicUtils.isPendingUpdate)
        assertEquals("http://10.0.0.2:7077", MusicUtils.getLastQuery())
        assertEquals("siva.app.music7pro.WebPlayer.Start" to "http://10.0.0.2:7077", received)

        // Reads the same string resource through two different accessors.
        assertEquals("M7 Player", AppResources.getString(R.string.app_name))
        assertEquals("M7 Player", AppSettings.string(R.string.app_name))
    }
}
