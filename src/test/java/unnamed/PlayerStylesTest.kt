/*
 * Shows each player style through its static show function into a container on a plain
 * FragmentActivity, with PlayerManager holding a one-song queue, then checks the fragment's class
 * and the texts it displays. The styles map pairs each id with a show lambda and the expected
 * class. The loop builds a new activity for every id, so one style's fragment never sits in
 * another style's container. A second test counts the system-settings content observers that
 * PlayerDefault registers and checks that removing the fragment unregisters them.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import siva.app.music7pro.data.model.Music

/**
 * Each player style id that MainPresenter.showDefaultFragment switches on (0..21) is shown by its own
 * style class, and the shown style shows the current song's title.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerStylesTest {

    /**
     * The title and artist are distinctive, so they can be matched among every text in a style's
     * views.
     */
    private val song = Music("The Artist", 2020, 1, "Current Song Title", "song.mp3", 180000, "The Album", 7, "Music/", 42, "", 0, 0)

    /** Style id -> how MainPresenter shows it, and the class it must be. */
    private val styles: Map<Int, Pair<(Int, FragmentManager, MusicHelper) -> Unit, Class<out Fragment>>> = mapOf(
        0 to Pair({ c, fm, h -> PlayerDefault.show(c, fm, h, null, null) }, PlayerDefault::class.java),
        1 to Pair({ c, fm, h -> PlayerCompact.show(c, fm, h, null, null) }, PlayerCompact::class.java),
        3 to Pair({ c, fm, h -> PlayerScreenFragment.show(c, fm, h, null, null) }, PlayerScreenFragment::class.java),
        4 to Pair({ c, fm, h -> PlayerRetroFragment.show(c, fm, h, null, null) }, PlayerRetroFragment::class.java),
        5 to Pair({ c, fm, h -> PlayerPremiumBox.show(c, fm, h, null, null) }, PlayerPremiumBox::class.java),
        6 to Pair({ c, fm, h -> PlayerMinimal.show(c, fm, h, null, null) }, PlayerMinimal::class.java),
        7 to Pair({ c, fm, h -> MusicPlayerFragment.show(c, fm, h, null, null) }, MusicPlayerFragment::class.java),
        8 to Pair({ c, fm, h -> NowPlayingFragment.show(c, fm, h, null, null) }, NowPlayingFragment::class.java),
        9 to Pair({ c, fm, h -> PlayerFragment3.show(c, fm, h, null, null) }, PlayerFragment3::class.java),
        11 to Pair({ c, fm, h -> PlayerSlim.show(c, fm, h, null, null) }, PlayerSlim::class.java),
        12 to Pair({ c, fm, h -> PlayerWide.show(c, fm, h, null, null) }, PlayerWide::class.java),
        13 to Pair({ c, fm, h -> PlayerRound.show(c, fm, h, null, null) }, PlayerRound::class.java),
        14 to Pair({ c, fm, h -> PlayerDark.show(c, fm, h, null, null) }, PlayerDark::class.java),
        15 to Pair({ c, fm, h -> PlayerFragment4.show(c, fm, h, null, null) }, PlayerFragment4::class.java),
        16 to Pair({ c, fm, h -> PlayerLight.show(c, fm, h, null, null) }, PlayerLight::class.java),
        17 to Pair({ c, fm, h -> PlayerTransparentFragment.show(c, fm, h, null, null) }, PlayerTransparentFragment::class.java),
        18 to Pair({ c, fm, h -> PlayerChrome.show(c, fm, h, null, null) }, PlayerChrome::class.java),
        19 to Pair({ c, fm, h -> PlayerFragment2.show(c, fm, h, null, null) }, PlayerFragment2::class.java),
        21 to Pair({ c, fm, h -> PlayerFragment.show(c, fm, h, null, null) }, PlayerFragment::class.java),
    )

    @Before
    fun setUp() {
        // A new ArrayList, so every style reads a queue that holds only this song, at index 0.
        PlayerManager.queue = ArrayList(listOf(song))
        PlayerManager.currentIndex = 0
        PlayerManager.currentMusic = song
    }

    @Test
    fun eachStyleShowsItsClassWithTheCurrentSongTitle() {
        for ((id, style) in styles) {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // generateViewId gives the container an id that no layout resource uses, so
            // findFragmentById finds only the style shown into it.
            val container = FrameLayout(activity).apply { this.id = View.generateViewId() }
            activity.setContentView(container)
            // A MusicHelper with every argument null: the styles are shown without any playback
            // service.
            style.first(container.id, activity.supportFragmentManager, MusicHelper(null, null, null))
            // Idles so the show transaction commits before the fragment is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            val shown = activity.supportFragmentManager.findFragmentById(container.id)
            // The message carries the style id, so a failure names the style that showed the wrong
            // class.
            assertEquals("style $id", style.second, shown?.javaClass)
            // Measures the container at exactly 1080 by 1920 and then lays it out, so the style's
            // views have sizes before their texts are collected.
            container.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
            )
            container.layout(0, 0, 1080, 1920)
            // Idles again so work posted during layout runs before the texts are read.
            shadowOf(Looper.getMainLooper()).idle()
            // texts walks the whole view tree, so the title may be in any TextView, including
            // subclasses such as Button.
            assertTrue("style $id shows the song title", texts(shown!!.requireView()).contains(song.title))
            (shown as? MusicPlayerBase<*>)?.getArtistView()?.let { assertEquals("style $id shows the artist", song.artist, it.text.toString()) }
        }
    }

    @Test
    fun aPlayerFollowsTheSystemVolumeOnlyWhileItsViewsStand() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { this.id = View.generateViewId() }
        activity.setContentView(container)
        // A lambda, so each call counts the observers registered on Settings.System.CONTENT_URI at
        // that moment.
        val observers = { shadowOf(activity.contentResolver).getContentObservers(android.provider.Settings.System.CONTENT_URI).size }
        PlayerDefault.show(container.id, activity.supportFragmentManager, MusicHelper(null, null, null), null, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one observer while the style's views exist.
        assertEquals(1, observers())
        // commitNow removes the fragment synchronously, so the count can be checked right after
        // without idling the looper.
        activity.supportFragmentManager.beginTransaction().remove(activity.supportFragmentManager.findFragmentById(container.id)!!).commitNow()
        assertEquals(0, observers())
    }

    /**
     * Collects, depth first, the text of every TextView in the tree; any other view that is not a
     * group adds nothing, so an ImageView yields an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
