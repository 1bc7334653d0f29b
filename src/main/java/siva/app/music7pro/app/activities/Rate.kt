/*
 * Shows a portrait rating screen with a five-smiley picker and a list of reviews fetched as JSON
 * from a remote folder. Choosing a smiley stores its value in rating: five opens the Play in-app
 * review flow at once, and any lower value relabels the submit button. Submit then routes by the
 * same value, sending anything below five to Feedback and five to the review flow again. The
 * review flow runs in two asynchronous steps, first requesting a ReviewInfo and then launching it,
 * and its completion marks the app as rated in preferences.
 */
package siva.app.music7pro.app.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.hsalf.smileyrating.SmileyRating
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.BaseAct
import unnamed.AppSettings
import unnamed.ConnectivityUtils
import unnamed.DialogUtils
import unnamed.RateBinding
import unnamed.ReviewsAdapter
import siva.app.music7pro.app.activities.ReviewsLoader
import unnamed.SystemBarsHelper

class Rate : BaseAct() {

    companion object {
        /** The presenter's name of [start]. */
        fun launch(activity: Activity) = start(activity)

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Rate::class.java))
        }
    }

    private val binding by lazy { RateBinding.inflate(layoutInflater) }

    /**
     * Last chosen smiley value. It stays 0 until the user picks one, so submitting before that
     * counts as under five and opens Feedback.
     */
    private var rating = 0

    /**
     * Back always opens M7Player and then finishes this screen.
     */
    override fun onBackPressed() {
        M7Player.launch(this)
        finish()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        if (AppSettings.get().isDarkMode)
            SystemBarsHelper.applyWindowStyle(window)

        setContentView(binding.root)
        SystemBarsHelper.applyContentInsets(binding.clContent)

        binding.toolbar.tvTitle.text = getString(R.string.rate_music_7)
        binding.toolbar.btnBack.setOnClickListener { onBackClick(it) }

        binding.smileyRating
            .apply {
                setTitle(SmileyRating.Type.TERRIBLE, "Terrible")
                setTitle(SmileyRating.Type.BAD, "Bad")
                setTitle(SmileyRating.Type.OKAY, "Average")
                setTitle(SmileyRating.Type.GOOD, "Okay")
                setTitle(SmileyRating.Type.GREAT, "Awesome")
            }

        binding.submit.setOnClickListener { onSubmitClick(it) }
        binding.smileyRating.setSmileySelectedListener { onSmileySelected(it) }

        // Fetches BestReviews.json under the given base URL and calls back with the parsed list
        // and an error flag.
        ReviewsLoader(
            context = baseContext,
            fragmentManager = supportFragmentManager,
            remoteDataUrl = "https://data.example/app/master/data/best_reviews/"
        ).load("BestReviews.json") { list, isError ->
            DialogUtils.runIfFalse(condition = isError) {
            }
            // The list is bound only when loading reported no error; a null list becomes an empty
            // adapter.
            DialogUtils.runIfFalse(condition = isError) {
                binding.recyclerView.layoutManager = LinearLayoutManager(baseContext)
                binding.recyclerView.adapter = ReviewsAdapter(list ?: emptyList())
            }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onSmileySelected(h1: SmileyRating.Type) {
        rating = h1.rating
        if (rating == 5)
            requestReview()
        else
            binding.submit.setText(R.string.fdm_feedback)
    }

    private fun requestReview() {
        val manager = ReviewManagerFactory.create(baseContext)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { rTask -> onReviewFlowComplete(manager, rTask) }
    }

    /**
     * A failed request ends here with no review shown and isRated left unchanged.
     */
    private fun onReviewFlowComplete(manager: ReviewManager, rTask: Task<ReviewInfo>) {
        if (rTask.isSuccessful) {
            // We got the ReviewInfo object
            val reviewInfo = rTask.result
            val flow = manager.launchReviewFlow(this, reviewInfo)
            flow.addOnCompleteListener { onReviewFinished(it) }
        }
    }

    /**
     * Runs whether the launched flow succeeded or failed, since the task is never checked.
     */
    private fun onReviewFinished(task: Task<Void>) {
        AppSettings.prefs().isRated = true
    }

    /**
     * Picks the next screen from the stored rating, e.g. 3 opens Feedback and 5 retries the review
     * flow.
     */
    private fun onSubmitClick(view: View) {
        if (!ConnectivityUtils.isConnected(this))
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show()

        if (rating < 5)
            Feedback.start(this)
        else
            requestReview()
    }
}
