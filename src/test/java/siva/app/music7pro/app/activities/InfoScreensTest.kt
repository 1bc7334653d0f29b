/*
 * Starts the information screens as real activities under Robolectric and checks what each one
 * shows and which intent it starts. Feedback, Logs, the crash and exception views and the share
 * helper each start a chooser; mailOf unwraps it to the intent inside. The Changelog text comes
 * from a local HTTP server, and the crash views take their log from intent extras. Private
 * bindings are read by reflection on their lazy delegate field.
 */
package siva.app.music7pro.app.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppLogsBinding
import unnamed.LogStore

/** Feedback, Logs, Changelog and the crash log viewer, started as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {

    /**
     * Reads a private field of this object by reflection; the cast to T is unchecked, so a wrong
     * type fails only where the value is used.
     */
    private fun <T> Any.field(name: String): T {
        val f = javaClass.getDeclaredField(name).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return f.get(this) as T
    }

    /**
     * Checks that a chooser was started and returns the intent it wraps in EXTRA_INTENT; fails if
     * either is missing.
     */
    private fun mailOf(chooser: Intent?): Intent {
        assertNotNull(chooser)
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun feedbackAsksForNameAndMessageThenSendsAnEmail() {
        val activity = Robolectric.buildActivity(Feedback::class.java).setup().get()
        val binding = activity.field<Lazy<*>>("binding\$delegate").value as unnamed.ActivityFeedbackBinding
        // With both fields empty, only the name error shows, and no mail is started.
        binding.sbSend.performClick()
        assertEquals("Enter Name", binding.tilName.error?.toString())
        assertNull(shadowOf(activity).nextStartedActivity)

        binding.etName.setText("Ann")
        binding.sbSend.performClick()
        // Once the name is filled, its error clears and the message check takes over.
        assertNull(binding.tilName.error)
        assertEquals("Enter Message", binding.tilMessage.error?.toString())
        assertNull(shadowOf(activity).nextStartedActivity)

        binding.etMessage.setText("The queue forgets its order")
        binding.sbSend.performClick()
        assertNull(binding.tilMessage.error)
        // With both fields set, no errors remain and a SENDTO mail intent is started.
        val mail = mailOf(shadowOf(activity).nextStartedActivity)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.data.toString())
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // Only the end of the subject is checked.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(" - None"))
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("Ann"))
        assertTrue(text.contains("The queue forgets its order"))
    }

    @Test
    fun logsListFiltersClearsAndSends() {
        // LogStore is shared static state; clearing it first keeps entries from other tests out of
        // the counts.
        LogStore.getLogs().clear()
        LogStore.getLogs().addAll(listOf("play Alpha", "pause Alpha", "play Bravo"))
        val activity = Robolectric.buildActivity(Logs::class.java).setup().get()
        val binding: AppLogsBinding = activity.binding
        assertEquals(3, binding.rvList.adapter!!.itemCount)

        // Filtering follows the typed text: "play" keeps two of the three entries, and "Bravo"
        // keeps one.
        binding.etSearch.setText("play")
        assertEquals(2, binding.rvList.adapter!!.itemCount)
        binding.etSearch.setText("Bravo")
        assertEquals(1, binding.rvList.adapter!!.itemCount)

        binding.ivShare.performClick()
        val mail = mailOf(shadowOf(activity).nextStartedActivity)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The sent text must contain the one entry still shown; the check passes whether the mail
        // holds the filtered list or the whole one.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play Bravo"))

        binding.ivClear.performClick()
        // Clear empties both the store and the list on screen.
        assertTrue(LogStore.getLogs().isEmpty())
        assertEquals(0, binding.rvList.adapter!!.itemCount)
    }

    @Test
    fun changelogShowsTheTextServedOrRetry() {
        // Opens Changelog and waits up to 30 seconds, idling the main looper every 50 ms, until
        // loading stops or retry shows. The download does not finish within setup().
        fun open(): unnamed.ChangelogBinding {
            val activity = Robolectric.buildActivity(Changelog::class.java).setup().get()
            val binding = activity.field<Lazy<*>>("binding\$delegate").value as unnamed.ChangelogBinding
            val deadline = System.currentTimeMillis() + 30_000
            while (binding.sbRetry.visibility != View.VISIBLE && binding.avlLoading.visibility == View.VISIBLE &&
                System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                ShadowLooper.idleMainLooper()
            }
            return binding
        }
        // When the changelog path is served, its text is shown and retry stays hidden; use closes
        // the server at the end of the block.
        unnamed.LocalServer(mapOf("/project/Music_7_Pro_Changelog.txt" to "v2: faster start")).use {
            val shown = open()
            assertEquals("v2: faster start", shown.tvChangelog.text.toString())
            assertEquals(View.GONE, shown.sbRetry.visibility)
        }
        // With no paths served the fetch fails, so retry shows and the text stays empty.
        unnamed.LocalServer(emptyMap()).use {
            val missing = open()
            assertEquals(View.VISIBLE, missing.sbRetry.visibility)
            assertEquals("", missing.tvChangelog.text.toString())
        }
    }

    @Test
    fun crashViewShowsTheLogAndSendsIt() {
        // The view reads its title from LOG_TITLE and its log from LOG_EXTRA.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), CrashView::class.java)
            .putExtra("Action", "CRASH_VIEW")
            .putExtra("LOG_TITLE", "IllegalStateException")
            .putExtra("LOG_EXTRA", "at unnamed.PlayerEngine.next")
        val activity = Robolectric.buildActivity(CrashView::class.java, intent).setup().get()
        assertEquals("IllegalStateException", (activity.binding.titleView as TextView).text.toString())
        assertEquals("at unnamed.PlayerEngine.next", (activity.binding.logTextView as TextView).text.toString())
        activity.binding.sendButton.performClick()
        val mail = mailOf(shadowOf(activity).nextStartedActivity)
        // The sent mail carries the log body, not just the title.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("at unnamed.PlayerEngine.next"))
    }

    @Test
    fun exceptionViewShowsTheLogAndSendsIt() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), ExceptionView::class.java)
            .putExtra("Action", "EXCEPTION_VIEW")
            .putExtra("LOG_TITLE", "IOException")
            .putExtra("LOG_EXTRA", "at unnamed.MusicRepository.getSongs")
        val activity = Robolectric.buildActivity(ExceptionView::class.java, intent).setup().get()
        assertEquals("IOException", (activity.binding.titleView as TextView).text.toString())
        activity.binding.sendButton.performClick()
        val mail = mailOf(shadowOf(activity).nextStartedActivity)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("at unnamed.MusicRepository.getSongs"))
    }

    @Test
    fun sdCardGuideGrantsAndCloses() {
        val activity = Robolectric.buildActivity(SdCardAccessGuide::class.java).setup().get()
        val binding = activity.field<Lazy<*>>("binding\$delegate").value as unnamed.SdCardAccessGuideBinding
        binding.grantButton.performClick()
        // Grant ends the guide with RESULT_OK and finishes it.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shareAppOpensAChooser() {
        val activity = Robolectric.buildActivity(Feedback::class.java).setup().get()
        // shareApp needs only an activity to start from; it must start a chooser that wraps an
        // intent.
        unnamed.MusicUtils.shareApp(activity)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertNotNull(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))
    }
}
