/*
 * Tests the sleep timer through the Sleep activity, and shake detection through ShakeDetector,
 * under Robolectric's paused main looper, where time moves only when the test idles the looper for
 * a given duration. The timer tests start a song through a PlaybackFixture, press Sleep's buttons
 * and advance the clock. The shake tests feed accelerometer events to the shadow sensor manager
 * and record what the detector reports. Each fixture is closed in a finally block, so it is closed
 * even when an assert fails.
 */
package unnamed

import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSensorManager
import siva.app.music7pro.R
import siva.app.music7pro.app.activities.Sleep
import java.time.Duration

/** The sleep timer stops playback when its time is up; a shake reports whether it was a light one. */
@RunWith(RobolectricTestRunner::class)
class SleepAndShakeTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Runs only the tasks already due; it does not move the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSleepTimerPausesPlaybackWhenItsTimeIsUp() {
        val fx = PlaybackFixture(folder.root, listOf("Alpha", "Bravo"))
        try {
            fx.play(fx.songs[0])
            assertTrue(fx.engine.isPlaying())
            // With one minute set, the timer must fire between 50 and 61 seconds after it starts.
            AppResources.prefs().setDurationMinutes(1)

            val sleep = Robolectric.buildActivity(Sleep::class.java).setup().get()
            // Binds to the first child of the content frame, which is the activity's inflated
            // layout.
            val binding = SleepBinding.bind(sleep.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
            assertEquals("1 Minutes", binding.tvTime.text.toString())
            binding.btnStart.performClick()
            idle()
            // Sleep sends the action the engine's receiver listens to; the engine runs the timer
            val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.map { it.action }
            assertTrue("siva.app.music7pro.sleep.start" in sent)
            assertEquals(Sleep.SleepState.Running, AppResources.prefs().sleepState)

            // At 50 of the 60 seconds playback is still on; 11 more seconds, 61 in total, pass the
            // minute, and playback must then be paused.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50))
            assertTrue(fx.engine.isPlaying())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
            assertFalse(fx.engine.isPlaying())
            assertEquals(Sleep.SleepState.Stopped, AppResources.prefs().sleepState)

            // A timer that ran out starts again, and the screen counts it down
            binding.btnStart.performClick()
            idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertEquals(Sleep.SleepState.Running, AppResources.prefs().sleepState)
            // Five seconds into a fresh one-minute run the display must start with 0:5; the text
            // itself is passed as the failure message.
            assertTrue(binding.tvTime.text.toString(), binding.tvTime.text.startsWith("0:5"))
        } finally {
            fx.close()
        }
    }

    @Test
    fun closingThePlayerStopsListeningForShakes() {
        val fx = PlaybackFixture(folder.root, listOf("Alpha", "Bravo"))
        try {
            // Registers an accelerometer so the detector has a sensor to listen to.
            shadowOf(fx.app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
            AppResources.prefs().setShakeToChangeMusic(true)
            shadowOf(fx.app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
            val player = fx.startPlayer()
            val detector = presenterOf(player.get()).shakeDetector
            val sensors = shadowOf(player.get().getSystemService(SensorManager::class.java))
            assertTrue(sensors.hasListener(detector))

            // Taking the activity through pause, stop and destroy must unregister the detector's
            // listener.
            player.pause().stop().destroy()
            idle()
            assertFalse(sensors.hasListener(detector))
        } finally {
            fx.close()
        }
    }

    @Test
    fun stoppingTheTimerKeepsPlaying() {
        val fx = PlaybackFixture(folder.root, listOf("Alpha", "Bravo"))
        try {
            fx.play(fx.songs[0])
            AppResources.prefs().setDurationMinutes(1)
            val sleep = Robolectric.buildActivity(Sleep::class.java).setup().get()
            sleep.findViewById<View>(R.id.btnStart).performClick()
            idle()
            // Stopping right after starting leaves the state at Stopped and sends the stop action;
            // two minutes later, well past the timer's minute, playback is still on.
            sleep.findViewById<View>(R.id.btnStop).performClick()
            idle()
            assertEquals(Sleep.SleepState.Stopped, AppResources.prefs().sleepState)
            assertTrue("siva.app.music7pro.sleep.stop" in shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.map { it.action })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
            assertTrue(fx.engine.isPlaying())
        } finally {
            fx.close()
        }
    }

    @Test
    fun shakesAreReportedAsLightOrStrongOncePerSecond() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sensors = activity.getSystemService(SensorManager::class.java)
        val shadowSensors: ShadowSensorManager = shadowOf(sensors)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowSensors.addSensor(accelerometer)
        val light = ArrayList<Boolean>()
        // Each report appends whether the shake was light, so the list records both the order and
        // the count of reports.
        val detector = ShakeDetector(activity) { light.add(it) }
        detector.start()
        assertTrue(shadowSensors.hasListener(detector))

        // Acceleration is sent on the x axis only, as a multiple of standard gravity.
        fun shake(g: Float) = shadowSensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(floatArrayOf(g * SensorManager.GRAVITY_EARTH, 0f, 0f)).build()
        )

        shake(1.0f)            // resting: no shake
        assertEquals(emptyList<Boolean>(), light)
        // Twice gravity counts as a shake and is reported as light.
        shake(2.0f)
        assertEquals(listOf(true), light)
        shake(3.5f)            // within a second of the last one
        assertEquals(listOf(true), light)
        // Moving the clock just past MIN_INTERVAL_MS lets the next shake through, and 3.5 times
        // gravity is then reported as strong, that is, false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ShakeDetector.MIN_INTERVAL_MS + 50))
        shake(3.5f)
        assertEquals(listOf(true, false), light)

        detector.stop()
        assertFalse(shadowSensors.hasListener(detector))
    }

    @Test
    fun theLightShakeSettingIsWhatTheShakeHandlerReads() {
        // The light-shake setter and isShakeAlwaysEnabled share one value, checked both ways.
        AppResources.prefs().setShakeLittleToChangeMusic(true)
        assertTrue(AppResources.prefs().isShakeAlwaysEnabled())
        AppResources.prefs().setShakeLittleToChangeMusic(false)
        assertFalse(AppResources.prefs().isShakeAlwaysEnabled())
    }
}
