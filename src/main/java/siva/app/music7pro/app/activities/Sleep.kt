/*
 * Runs a sleep timer screen where a seek bar picks a length in five-minute steps. Start counts
 * that length down second by second and broadcasts a sleep start action, and Stop cancels it,
 * broadcasts stop actions and puts the picker back. Timer state lives in AppSettings: sleepState
 * decides which controls show, onPause saves the total and remaining seconds, and onResume reads
 * them back through restoreTimerState. maxDuration and remainingSeconds are the in-memory pair
 * every UI update reads, and the CountDownTimer keeps remainingSeconds current while it runs.
 */
package siva.app.music7pro.app.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.SeekBar
import androidx.core.view.WindowCompat
import java.util.Calendar
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.BaseAct
import unnamed.AppSettings
import unnamed.Logger
import unnamed.PlayerEngine
import unnamed.SleepBinding
import unnamed.SystemBarsHelper

class Sleep : BaseAct() {

    companion object {
        /** The presenter's name of [start]. */
        fun launch(activity: Activity) = start(activity)

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Sleep::class.java))
        }

        /**
         * Computed once, as epoch seconds, when the companion is first loaded. It does not advance
         * on later resumes, so every restore measures against that same moment.
         */
        val startTimeSeconds: Long = Calendar.getInstance().time.time / 1000
    }

    private var countDownTimer: CountDownTimer? = null

    private val binding by lazy { SleepBinding.inflate(layoutInflater) }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        if (AppSettings.get().isDarkMode)
            SystemBarsHelper.applyWindowStyle(window)

        setContentView(binding.root)
        SystemBarsHelper.applyContentInsets(binding.clContent)

        binding.toolbar.tvTitle.text = getString(R.string.fdm_sleep)
        binding.toolbar.btnBack.setOnClickListener { onBackClick(it) }
        binding.toolbar.tvTitle.setTheme(4)
        binding.toolbar.btnBack.setTheme(4)

        AppSettings.resources().animatedBackground().apply {
            binding.root.background = this
            start()
        }

        binding.btnStart.setOnClickListener { onStartClick(it) }
        binding.btnStop.setOnClickListener { onStopClick(it) }

        // The slider works in five-minute units, e.g. a stored 30 minutes gives progress 6.
        binding.sbDuration.progress = (AppSettings.get().durationMinutes / 5).toInt()
        binding.sbDuration.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Logger.log(progress)

                // E.g. progress 12 gives 60 minutes, which is stored as the new duration, shown as
                // 1 Hour, and gives a 3600-second total.
                val mins = progress * 5

                AppSettings.get().durationMinutes = mins.toLong()

                Logger.log("Mins: $mins ; Sec: ${mins * 60}")

                updateDurationLabel(mins)

                // Recomputes maxDuration from the new minutes and refills remainingSeconds, which
                // sets the next countdown's length.
                showDurationPicker()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Saves the current total and remaining seconds so restoreTimerState can pick them up on
     * resume.
     */
    override fun onPause() {
        super.onPause()
        AppSettings.get().pausedMaxSeconds = maxDuration
        AppSettings.get().savedRemaining = remainingSeconds
    }

    override fun onResume() {
        super.onResume()
        restoreTimerState()
    }

    /**
     * Cancelling first stops further ticks from touching the views of a destroyed screen.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    private var maxDuration = 0L
    private var remainingSeconds = 0L

    override fun onBackPressed() {
        finish()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onStartClick(view: View) {
        startCountdown()

        PlayerEngine.sendBroadcastAction(baseContext, "siva.app.music7pro.sleep.start")
    }

    private fun onStopClick(view: View) {
        countDownTimer?.cancel()
        PlayerEngine.sendBroadcastAction(baseContext, "siva.app.music7pro.sleep.stop")
        countDownTimer = null
        AppSettings.get().sleepState = SleepState.Stopped
        resetTimer()
    }

    /**
     * Returns to the full chosen duration: the picker's values are reloaded, the bar is cleared,
     * and the full length is saved as the remaining time before a stop broadcast.
     */
    private fun resetTimer() {
        showDurationPicker()
        binding.countdownBar.progress = 0
        AppSettings.get().savedRemaining = maxDuration
        remainingSeconds = maxDuration
        updateCountdownUi()
        PlayerEngine.sendBroadcastAction(baseContext, "siva.app.music7pro.stop")
    }

    private fun updateDurationLabel(mins: Int) {
        var time = "$mins Minutes"
        if (mins == 60) time = "1 Hour"
        binding.tvTime.text = time
        binding.tvSleepValue.text = AppSettings.formatted(R.string.sleep_val, time)
    }

    private fun showDurationPicker() {
        binding.sbDuration.visibility = View.VISIBLE
        maxDuration = (AppSettings.get().durationMinutes * 60)
        remainingSeconds = maxDuration
        binding.countdownBar.max = maxDuration.toInt()
    }

    /**
     * Takes the total from pausedMaxSeconds, saved in onPause, instead of from the slider, so the
     * bar matches the countdown already under way.
     */
    private fun hideDurationPicker() {
        binding.sbDuration.visibility = View.GONE
        maxDuration = (AppSettings.get().pausedMaxSeconds)
        binding.countdownBar.max = maxDuration.toInt()
    }

    enum class SleepState {
        Stopped, Paused, Running
    }

    private fun restoreTimerState() {
        val step = AppSettings.get().sleepState
        if (step == SleepState.Stopped)
            showDurationPicker()
        else
            hideDurationPicker()

        // Running or Paused continue from the saved seconds, while Stopped starts from the full
        // duration.
        remainingSeconds = if (step == SleepState.Running || step == SleepState.Paused)
            AppSettings.get().savedRemaining
        else
            maxDuration
        val startTime = AppSettings.get().startTime
        // A positive startTime is subtracted from startTimeSeconds, e.g. saved 600, startTime 1000
        // and startTimeSeconds 1300 leave 300 seconds.
        if (startTime > 0)
            remainingSeconds -= (startTimeSeconds - startTime)

        // A countdown that is already used up resets instead of restarting, and only Running
        // resumes counting.
        if (remainingSeconds <= 0) {
            resetTimer()
        } else if (step == SleepState.Running) {
            startCountdown()
        }

        updateCountdownUi()
    }

    private fun startCountdown() {
        Logger.log(remainingSeconds)

        binding.sbDuration.visibility = View.GONE

        // A timer is only created when none exists, so pressing Start or resuming while one runs
        // does not add a second one.
        if (countDownTimer == null)
            countDownTimer = object : CountDownTimer(remainingSeconds * 1000, 1000) {

                override fun onFinish() {
                    countDownTimer = null
                    resetTimer()
                }

                override fun onTick(timeElapsedMillies: Long) {
                    // Whole seconds left, floored, e.g. 59999 ms gives 59.
                    remainingSeconds = timeElapsedMillies / 1000
                    updateCountdownUi()
                }
            }.start()
    }

    private fun updateCountdownUi() {
        val step = AppSettings.get().sleepState
        if (step != SleepState.Stopped) {
            // E.g. 125 seconds left shows 2: plus 5 padded to 05, giving 2:05, and the bar fills
            // by the seconds already spent.
            binding.countdownBar.progress = (maxDuration - remainingSeconds).toInt()
            var sSec = (remainingSeconds / 60).toString() + ":"
            var sSecInt = (remainingSeconds - ((remainingSeconds / 60) * 60)).toString()
            if (sSecInt.length != 2) sSecInt = "0$sSecInt"
            sSec += sSecInt
            binding.tvTime.text = sSec
            binding.tvSleepValue.text = AppSettings.formatted(R.string.sleep_val, sSec)
        } else {
            updateDurationLabel(AppSettings.get().durationMinutes.toInt())
        }

        binding.btnStart.visibility = if (step == SleepState.Stopped) View.VISIBLE else View.GONE
        binding.btnStop.visibility = if (step == SleepState.Stopped) View.GONE else View.VISIBLE
    }
}
