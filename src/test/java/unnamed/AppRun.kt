/*
 * A single Robolectric run walks the app's launch chain one activity at a time, building each from
 * the intent the previous one started, and records what it sees. The log buffer and shot counter
 * are shared by every step. shoot() idles first, draws the decor view into a bitmap, names the
 * file from the counter and notes it, so file order follows call order. The playback service is
 * created and its binder registered before any activity starts. Where the app finishes work later,
 * the steps poll the main looper with short sleeps.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import siva.app.music7pro.R
import siva.app.music7pro.app.activities.About
import siva.app.music7pro.app.activities.Changelog
import siva.app.music7pro.app.activities.M7Player
import siva.app.music7pro.app.activities.NoMediaFound
import siva.app.music7pro.app.activities.Themes
import siva.app.music7pro.app.services.PlayerService

/**
 * The README's start command: `mvn -B test -Dtest=AppRun [-Dsongs=FOLDER]`. Starts the app as the
 * launcher does (Splash), with the media stand-in serving the audio files of FOLDER (without one, three
 * short tagged songs it writes itself), each file registered with Robolectric's MediaPlayer; grants the
 * storage permission on the permission screen as a user would, follows the start to the main screen,
 * taps play, next and pause, changes the mode (Night, then Day) from the menu, and writes a PNG of each
 * screen and run.log into target/app-run. The host's blur is [BlurShadow].
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [BlurShadow::class])
class AppRun {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Runs when the test instance is created: the output folder is emptied and made again, so each
     * run writes only its own shots and log.
     */
    private val out = File("target/app-run").apply { deleteRecursively(); mkdirs() }
    private val log = StringBuilder()
    /**
     * Counts shots so that files are numbered in the order they are taken.
     */
    private var shots = 0

    /**
     * Every note goes both to the log, which is written out at the end, and straight to standard
     * output.
     */
    private fun note(line: String) {
        log.append(line).append('\n')
        println("AppRun: $line")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shoot(activity: Activity, name: String) {
        idle()
        val view = activity.window.decorView
        // A view not yet laid out has zero size, which createBitmap rejects, so each side is at
        // least 1 pixel.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Shots are numbered from 01, so a third shot called main becomes 03-main.png.
        val file = File(out, "%02d-%s.png".format(++shots, name))
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        note("screen ${activity.javaClass.simpleName} -> ${file.path}")
    }

    @Test
    fun run() {
        // A blank -Dsongs counts as none.
        val given = System.getProperty("songs")?.takeIf { it.isNotBlank() }?.let { File(it) }
        // Without a given folder, the default one is emptied first so that it holds only the songs
        // written below.
        val root = given ?: File("target/app-run-songs").apply { deleteRecursively(); mkdirs() }
        val media = MediaFolder(root)
        if (given == null) {
            media.song("Morning.wav", "Morning", "Ann Lee", "First Light", track = 1, seconds = 3)
            media.song("Evening.wav", "Evening", "Ann Lee", "First Light", track = 2, seconds = 3)
            media.song("Rain.wav", "Rain", "Ben Cole", "Weather", track = 1, seconds = 3)
        }
        note("songs folder: ${root.absolutePath}")
        val songs = MusicRepository(app).getSongs()
        for (song in songs) {
            // Each song's URI gets a duration in Robolectric's MediaPlayer so that playback of it
            // can be prepared. Durations under a second are raised to 1000 ms: 0 becomes 1000,
            // while 3000 stays 3000.
            ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(app, MusicUtils.buildAudioUri(song.id)),
                ShadowMediaPlayer.MediaInfo(song.duration.toInt().coerceAtLeast(1000), 0)
            )
        }
        note("library: ${songs.size} songs")
        // The host's part: bindService hands out the playback service's binder, as Android does.
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlayerService::class.java), service.onBind(Intent(app, PlayerService::class.java))
        )

        // -Dserver=http://127.0.0.1:PORT: the server setting, where the update check and the changelog ask
        System.getProperty("server")?.takeIf { it.isNotBlank() }?.let { AppResources.prefs().setServer(it); note("server: $it") }

        // Starts where the launcher would, with the package's launch intent.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var main: FragmentActivity? = null
        var steps = 0
        // Follows each activity to the next one it starts. The walk stops when none is started,
        // when M7Player is reached, or after 10 steps.
        while (intent != null && main == null && steps++ < 10) {
            // Each step builds the activity named in the intent and runs it to resumed.
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            idle()
            shoot(activity, activity.javaClass.simpleName)
            // A screen that asked for a permission and is still open gets it, as a user's tap on
            // allow would.
            val asked = shadowOf(activity).lastRequestedPermission
            if (asked != null && !activity.isFinishing) {
                note("permission asked: ${asked.requestedPermissions.joinToString()}; granted")
                shadowOf(app).grantPermissions(*asked.requestedPermissions)
                // A fresh IntArray is all zeros, which is PackageManager.PERMISSION_GRANTED, one
                // entry per permission asked.
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    IntArray(asked.requestedPermissions.size))
            }
            // A finishing M7Player is passed over, so the walk goes on to the activity it started.
            if (activity is M7Player && !activity.isFinishing) main = activity
            // NoMediaFound ends the walk without a main screen.
            if (activity is NoMediaFound) break
            intent = shadowOf(activity).nextStartedActivity
        }
        val player = main
        if (player == null) {
            note("the start ended without the main screen")
        } else {
            // Idles the main looper repeatedly, sleeping 50 ms whenever the container still has no
            // fragment.
            repeat(100) {
                idle()
                if (player.supportFragmentManager.findFragmentById(R.id.fragmentContainer) != null) return@repeat
                Thread.sleep(50)
            }
            idle()
            // If the main screen started another activity, that one is shot instead of running the
            // player steps.
            val next = shadowOf(player).nextStartedActivity
            if (next != null) {
                note("main screen opened ${next.component?.shortClassName}")
                shoot(Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get(), "next")
            } else {
                note("shown: ${player.supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.javaClass?.simpleName}")
                note("queue: " + PlayerManager.getQueue().joinToString { "${it.title} (${it.artist})" })
                shoot(player, "main")
                // The engine may be null, in which case the notes show null for the title and
                // playing state.
                val engine = service.player
                fun tap(id: Int, what: String) {
                    // A missing button is noted instead of failing the run.
                    player.findViewById<View>(id)?.performClick() ?: note("no $what button")
                    idle()
                    note("$what: ${engine?.currentMusic()?.title}, playing=${engine?.isPlaying()}")
                    shoot(player, what)
                }
                tap(R.id.ivPlayPause, "play")
                tap(R.id.acibNext, "next")
                tap(R.id.ivPlayPause, "pause")
                // The menu's "Change mode": Night, then Day
                for (mode in listOf("night", "day")) {
                    // The ivSM view opens the menu as a FullScreenDialog, whose change-mode row
                    // switches the mode.
                    player.findViewById<View>(R.id.ivSM).performClick()
                    idle()
                    val menu = player.supportFragmentManager.fragments.filterIsInstance<FullScreenDialog>().single()
                    DrawerLayoutBinding.bind(menu.requireView()).laySlideMenu.tvChangeMode.performClick()
                    // Gives the mode change time to apply, about one second of idling and
                    // sleeping.
                    repeat(20) { idle(); Thread.sleep(50) }
                    note("mode: ${AppResources.settings().getMode()}")
                    shoot(player, mode)
                }
                AppResources.settings().setMode(PrefsEditor.MODE_AUTO)
                // Themes, as the menu opens it: a free style chosen there shows on the main screen
                Themes.launch(player)
                // Themes.launch only starts an intent; the activity is built from that intent
                // here.
                val themes = Robolectric.buildActivity(Themes::class.java, shadowOf(player).nextStartedActivity).setup().get()
                shoot(themes, "themes")
                val grid = themes.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvThemes)
                // A layout 20000 pixels tall binds every row of the grid, so each view holder can
                // be found.
                grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
                grid.layout(0, 0, 1080, 20000)
                (0 until grid.adapter!!.itemCount).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
                    .single { it.findViewById<android.widget.TextView>(R.id.tvName).text == themes.getString(R.string.player_cards) }
                    .findViewById<View>(R.id.ivThumb).performClick()
                idle()
                // The style menu is an ItemDialog in a child fragment manager, so the children of
                // every fragment are searched.
                val menu = themes.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<ItemDialog>().single().dialog as androidx.appcompat.app.AlertDialog
                val choices = (0 until menu.listView.adapter.count).map { menu.listView.adapter.getItem(it).toString() }
                note("style menu of ${themes.getString(R.string.player_cards)}: $choices")
                // Select is chosen by its position among the offered choices.
                menu.listView.performItemClick(menu.listView, choices.indexOf(themes.getString(R.string.select)), 0L)
                themes.onBackPressed()
                // Back from Themes starts M7Player, and building it from that intent shows the
                // chosen style.
                val styled = Robolectric.buildActivity(M7Player::class.java, shadowOf(themes).nextStartedActivity).setup().get()
                repeat(100) {
                    idle()
                    if (styled.supportFragmentManager.findFragmentById(R.id.fragmentContainer) != null) return@repeat
                    Thread.sleep(50)
                }
                note("shown after Themes: ${styled.supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.javaClass?.simpleName}")
                shoot(styled, "style")
                // About's changelog button, and the text the changelog loads
                val about = Robolectric.buildActivity(About::class.java).setup().get()
                about.findViewById<View>(R.id.btnChangelog).performClick()
                // The changelog is built from the intent that About's button started.
                val changelog = Robolectric.buildActivity(Changelog::class.java, shadowOf(about).nextStartedActivity).setup().get()
                val text = changelog.findViewById<android.widget.TextView>(R.id.tvChangelog)
                // Polls up to 200 times while the text is still empty, sleeping 50 ms between
                // checks.
                repeat(200) { idle(); if (text.text.isNotEmpty()) return@repeat; Thread.sleep(50) }
                note("changelog: ${text.text.ifEmpty { "(not loaded)" }}")
                shoot(changelog, "changelog")
            }
        }
        // The log is written only here, so a run that throws earlier leaves no run.log.
        File(out, "run.log").writeText(log.toString())
        // The media folder is closed last, after the log is written.
        media.close()
    }
}
