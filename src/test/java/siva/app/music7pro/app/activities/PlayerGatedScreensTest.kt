/*
 * Tests the screens that lead back into the main player: About, Rate, TagEditor, Test and
 * TestSuggestions, plus the start-up prompts of M7Player. screen() loads a class by name and fails
 * with a message naming it when the class cannot be found. Each test first builds its inputs: a
 * local HTTP server, tagged songs in a media folder, or preferences. It then starts the activity
 * and polls, with short sleeps and main-looper idles, until background work has landed before
 * asserting.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.hsalf.smileyrating.SmileyRating
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import siva.app.music7pro.R
import siva.app.music7pro.controls.util.SuggestionManager
import unnamed.AppResources
import unnamed.FullScreenDialog
import unnamed.MediaFolder
import unnamed.MusicRepository
import unnamed.PlayerManager
import unnamed.Sheet3Buttons
import unnamed.SongsViewModel
import java.io.File

/**
 * About, Rate and TagEditor go back to (or start) the main screen, so they join the build with
 * M7Player; until then these tests are skipped.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerGatedScreensTest {
    /**
     * TemporaryFolder is created before and removed after each test; the media folder lives under
     * its root.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var media: MediaFolder

    @Before
    fun setUp() {
        // Each test gets its own MediaFolder under the rule's root, and tearDown closes it.
        media = MediaFolder(folder.root)
    }

    @After
    fun tearDown() = media.close()

    @Suppress("UNCHECKED_CAST")
    private fun screen(name: String): Class<out Activity> {
        val type = try {
            Class.forName("siva.app.music7pro.app.activities.$name")
        } catch (e: ClassNotFoundException) {
            null
        }
        assertTrue("$name is not in the build yet", type != null)
        return type as Class<out Activity>
    }

    /**
     * Returns the binding the activity already holds, read from its lazy delegate field and cast
     * unchecked to T.
     */
    private fun <T> bindingOf(activity: Activity): T {
        val f = activity.javaClass.getDeclaredField("binding\$delegate").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (f.get(activity) as Lazy<*>).value as T
    }

    /**
     * Class name of the next activity the screen started, or null; each call takes one entry off
     * the shadow's list, so checks must follow each tap in order.
     */
    private fun startedClass(activity: Activity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun aboutOpensItsScreensAndTheAvatarFromTheServer() {
        // A 6x6 PNG, so the image loader has a real bitmap to decode.
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(6, 6, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val server = unnamed.LocalServer(mapOf("/avatar.png" to png))
        // use closes the server when the block returns, so the wait happens inside it: up to 20
        // seconds, until the avatar view holds a TransitionDrawable.
        val activity = server.use {
            val about = Robolectric.buildActivity(screen("About")).setup().get()
            val deadline = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < deadline && bindingOf<unnamed.AboutBinding>(about).ivAvatar.drawable
                    !is android.graphics.drawable.TransitionDrawable) {
                Thread.sleep(50)
                ShadowLooper.idleMainLooper()
            }
            about
        }
        val b = bindingOf<unnamed.AboutBinding>(activity)
        // Exactly one request was made, for the avatar path.
        assertEquals(listOf("/avatar.png"), server.asked)
        // the served image fades in over the placeholder
        val shown = (b.ivAvatar.drawable as android.graphics.drawable.TransitionDrawable).getDrawable(1)
        assertTrue(shown is android.graphics.drawable.BitmapDrawable)
        assertEquals("v2.1.1", b.tvVersion.text.toString())
        b.btnDonate.performClick()
        assertEquals(Donate::class.java.name, startedClass(activity))
        b.btnChangelog.performClick()
        assertEquals(Changelog::class.java.name, startedClass(activity))
        b.btnFeedback.performClick()
        assertEquals(Feedback::class.java.name, startedClass(activity))
        // A long press on the version text, not a button, opens Logs.
        b.tvVersion.performLongClick()
        assertEquals(Logs::class.java.name, startedClass(activity))
        b.btnShare.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        b.ivAvatar.performClick()
        ShadowLooper.idleMainLooper()
        // After the looper runs, tapping the avatar has added a FullScreenDialog fragment.
        assertTrue((activity as AppCompatActivity).supportFragmentManager.fragments.any { it is FullScreenDialog })
    }

    @Test
    fun rateShowsTheServedReviewsAndSendsLowRatingsToFeedback() {
        // Two reviews are served, so the list must hold two items once it is loaded.
        val reviews = """[{"name": "Ann", "review": "Lovely players", "rating": 5}, {"name": "Ben", "review": "Good", "rating": 4}]"""
        val server = unnamed.LocalServer(mapOf("/app/master/data/best_reviews/BestReviews.json" to reviews))
        val activity = server.use {
            val rate = Robolectric.buildActivity(screen("Rate")).setup().get()
            val deadline = System.currentTimeMillis() + 30_000
            // The adapter is set only after the reviews arrive, so null means the screen is still
            // loading.
            while (System.currentTimeMillis() < deadline && bindingOf<unnamed.RateBinding>(rate).recyclerView.adapter == null) {
                Thread.sleep(50)
                ShadowLooper.idleMainLooper()
            }
            rate
        }
        val b = bindingOf<unnamed.RateBinding>(activity)
        assertEquals(2, b.recyclerView.adapter!!.itemCount)

        // The selection listener is private in SmileyRating, so it is read by reflection and
        // called directly to simulate choosing a face.
        val listener = SmileyRating::class.java.getDeclaredField("listener").apply { isAccessible = true }
            .get(b.smileyRating) as SmileyRating.OnSmileySelectedListener
        // GOOD switches the submit label to the feedback text; submitting then shows the
        // no-internet toast and starts Feedback.
        listener.onSmileySelected(SmileyRating.Type.GOOD)
        assertEquals(AppResources.getString(R.string.fdm_feedback), b.submit.text.toString())
        b.submit.performClick()
        assertEquals(AppResources.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        assertEquals(Feedback::class.java.name, startedClass(activity))
    }

    @Test
    fun tagEditorShowsTheSongsTagsAndWritesTheEditedOnes() {
        val type = screen("TagEditor")
        val context = RuntimeEnvironment.getApplication()
        // One WAV under Rock/ tagged with title Alpha, artist Ann, album Stones, genre Rock, track
        // 3 and year 2001.
        val file = media.song("Rock/a.wav", "Alpha", "Ann", "Stones", "Rock", track = 3, year = 2001)
        // The repository is built after the file exists, so it finds exactly that song, whose id
        // the editor receives as the Action extra.
        PlayerManager.localRepository = SongsViewModel(MusicRepository(context))
        val song = PlayerManager.localRepository.allSongs.single()

        val intent = Intent(context, type).putExtra("Action", song.id)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val b = bindingOf<unnamed.TagEditorBinding>(activity)
        assertEquals("Alpha", b.etTitle.text.toString())
        assertEquals("Stones", b.etAlbum.text.toString())
        assertEquals("Ann", b.etArtist.text.toString())
        assertEquals("Rock", b.etGenre.text.toString())
        assertEquals("2001", b.etYear.text.toString())
        assertEquals("3", b.etTrack.text.toString())

        b.etTitle.setText("Alpha (Live)")
        b.etGenre.setText("Blues")
        b.btnSave.performClick()
        // From API 30 the tags go into a copy first, which replaces the song once the user allows it.
        val copy = File(context.cacheDir, file.name)
        val deadline = System.currentTimeMillis() + 20_000
        // Waits up to 20 seconds until the copy exists and reads back the new title; a read that
        // throws while the copy is still being written counts as not ready.
        while (System.currentTimeMillis() < deadline &&
            !(copy.exists() && runCatching { AudioFileIO.read(copy).tag.getFirst(FieldKey.TITLE) }.getOrNull() == "Alpha (Live)")) {
            Thread.sleep(50)
        }
        val tag = AudioFileIO.read(copy).tag
        assertEquals("Alpha (Live)", tag.getFirst(FieldKey.TITLE))
        assertEquals("Blues", tag.getFirst(FieldKey.GENRE))
        assertEquals("Stones", tag.getFirst(FieldKey.ALBUM))
        // The original keeps its old title until the write is allowed.
        assertEquals("Alpha", AudioFileIO.read(file).tag.getFirst(FieldKey.TITLE))

        // The library asks the user to allow the write; allowed, the copy replaces the song
        var request: org.robolectric.shadows.ShadowActivity.IntentSenderRequest? = null
        // Within the same deadline, waits for the editor to ask for write permission through an
        // IntentSender request.
        while (System.currentTimeMillis() < deadline && request == null) {
            ShadowLooper.idleMainLooper()
            request = shadowOf(activity).lastIntentSenderRequest
            Thread.sleep(20)
        }
        (activity as TagEditor).onActivityResult(request!!.requestCode, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        assertEquals("Alpha (Live)", AudioFileIO.read(file).tag.getFirst(FieldKey.TITLE))
        assertEquals("Alpha (Live)", MusicRepository(context).getSongs().single().title)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun testScreenShowsItsLayout() {
        val activity = Robolectric.buildActivity(screen("Test")).setup().get()
        assertTrue(activity.findViewById<View>(android.R.id.content) != null)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun testSuggestionsListsThePromptsAndTheStartShowsTheDueOne() {
        val activity = Robolectric.buildActivity(TestSuggestions::class.java).setup().get()
        val b = activity.viewBinding
        // Gives the list a 1080x8000 size and lays it out, so its rows are bound.
        b.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        b.recyclerView.layout(0, 0, 1080, 8000)
        assertEquals(11, b.recyclerView.adapter!!.itemCount)
        val count = unnamed.preferences.encodedInt5
        // Two increments and one decrement raise the stored counter by one, and the label shows
        // the new value.
        b.incrementButton.performClick()
        b.incrementButton.performClick()
        b.decrementButton.performClick()
        assertEquals(count + 1, unnamed.preferences.encodedInt5)
        assertEquals((count + 1).toString(), b.countText.text.toString())

        // From the start: the main screen shows the prompt that is due, Home once, then the new features
        val fx = unnamed.PlaybackFixture(folder.root, listOf("Alpha"))
        shadowOf(fx.app).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO)
        // These preferences are set once and hold for both starts below.
        AppResources.prefs().setUpdateState(3)
        AppResources.prefs().setPromoShown(true)
        /** Starts the main screen and taps OK on the prompt it shows, which must be titled [title]. */
        fun startAndTakeThePrompt(title: Int): M7Player {
            // The launch count is set back to 2 before each start, so both starts see the same
            // count.
            AppResources.prefs().setLaunchCount(2)
            val main = Robolectric.buildActivity(M7Player::class.java).setup().get()
            // Polls up to 100 times, 50 ms apart, idling the fixture each round, until a
            // Sheet3Buttons fragment appears. It checks the fragment's title and taps its top
            // button.
            repeat(100) {
                fx.idle()
                main.supportFragmentManager.fragments.filterIsInstance<Sheet3Buttons>().firstOrNull()?.let {
                    assertEquals(AppResources.getString(title), it.binding.tvTitle.text.toString())
                    it.binding.btnTop.performClick()
                    fx.idle()
                    return main
                }
                Thread.sleep(50)
            }
            throw AssertionError("no prompt")
        }
        // First start: the Home prompt; its top button opens HomeFragment, and afterwards no HOME
        // suggestion can be made.
        val home = startAndTakeThePrompt(R.string.try_home)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is unnamed.HomeFragment)
        assertTrue(SuggestionManager.suggestions.none { it.type == SuggestionManager.SuggestionType.HOME && it.canSuggest() })
        // Second start: the new-features prompt; its top button shows a toast and opens
        // EffectsFragment.
        val features = startAndTakeThePrompt(R.string.new_features)
        assertEquals("Effects screen will display.", ShadowToast.getTextOfLatestToast())
        assertTrue(features.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is unnamed.EffectsFragment)
        fx.close()
    }
}
