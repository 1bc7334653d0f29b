package unnamed

import android.os.CountDownTimer

/** The sleep timer: when [millis] have run out, playback pauses and the timer stops. */
class SleepCountDownTimer(
    private val engine: PlayerEngine,
    millis: Long,
    interval: Long
) : CountDownTimer(millis, interval) {

    override fun onTick(millisUntilFinished: Long) {
        Logger.logCaller(millisUntilFinished)
    }

    override fun onFinish() {
        Logger.logCaller()
        engine.pausePlayback()
        engine.stopSleepTimer()
    }
}
