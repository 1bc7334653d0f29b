package siva.app.music7pro.app.activities

import android.content.Context
import androidx.fragment.app.FragmentManager
import org.json.JSONArray
import unnamed.RemoteTextLoader

/**
 * Loads the best reviews, a JSON array of {"name", "review", "rating"} objects, from [remoteDataUrl]:
 * the callback gets (reviews, false) when they loaded and (null, true) on an error.
 */
class ReviewsLoader(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val remoteDataUrl: String
) {

    /** One review. */
    data class Review(val name: String, val review: String, val rating: Int)

    fun load(fileName: String, onLoaded: (List<Review>?, Boolean) -> Unit) {
        RemoteTextLoader(context, fragmentManager, remoteDataUrl).load(fileName) { text, loaded ->
            val reviews = if (loaded) parse(text!!) else null
            onLoaded(reviews, reviews == null)
        }
    }

    private fun parse(json: String): List<Review>? = try {
        val array = JSONArray(json)
        (0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            Review(o.optString("name"), o.optString("review"), o.optInt("rating"))
        }
    } catch (e: org.json.JSONException) {
        null
    }
}
