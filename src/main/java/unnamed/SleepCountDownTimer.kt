package unnamed

import android.os.CountDownTimer

/**
 * The sleep timer: each tick keeps the seconds left where the sleep screen reads them when it opens
 * again; when [millis] have run out, playback pauses and the timer stops.
 */
class SleepCountDownTimer(
    private val engine: PlayerEngine,
    millis: Long,
    interval: Long
) : CountDownTimer(millis, interval) {

    override fun onTick(millisUntilFinished: Long) {
        Logger.logCaller(millisUntilFinished)
        AppResources.settings().savedRemaining = millisUntilFinished / 1000
    }

    override fun onFinish() {
        Logger.logCaller()
        engine.pausePlayback()
        engine.stopSleepTimer()
    }
}
