package unnamed

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import kotlin.math.sqrt

/**
 * Hears the accelerometer between [start] and [stop] and reports each shake to [onShake], at most one
 * every [MIN_INTERVAL_MS]. The report tells whether it was a light shake (above [LIGHT_SHAKE_G] but
 * below [STRONG_SHAKE_G] times gravity); the caller decides whether a light one counts.
 */
class ShakeDetector(activity: Activity, private val onShake: (Boolean) -> Unit) : SensorEventListener {

    private val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private var lastShake = -MIN_INTERVAL_MS
    private var listening = false

    fun start() {
        if (listening) return
        val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        listening = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    fun stop() {
        if (!listening) return
        sensorManager?.unregisterListener(this)
        listening = false
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.values.size < 3) return
        val x = event.values[0] / SensorManager.GRAVITY_EARTH
        val y = event.values[1] / SensorManager.GRAVITY_EARTH
        val z = event.values[2] / SensorManager.GRAVITY_EARTH
        val force = sqrt(x * x + y * y + z * z)
        if (force < LIGHT_SHAKE_G) return
        val now = SystemClock.elapsedRealtime()
        if (now - lastShake < MIN_INTERVAL_MS) return
        lastShake = now
        onShake(force < STRONG_SHAKE_G)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        const val LIGHT_SHAKE_G = 1.8f
        const val STRONG_SHAKE_G = 2.7f
        const val MIN_INTERVAL_MS = 1000L
    }
}
