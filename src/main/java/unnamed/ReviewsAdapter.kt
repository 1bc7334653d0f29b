/*
 * Shows each Review in the given list as one row of R.layout.item_review, with its name, star
 * rating and text. The row count and contents come straight from the list passed in.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import siva.app.music7pro.R
import siva.app.music7pro.app.activities.ReviewsLoader.Review

/** Lists reviews: who wrote it, its stars and its text. */
class ReviewsAdapter(private val reviews: List<Review>) : RecyclerView.Adapter<ReviewsAdapter.Holder>() {

    /**
     * Looks up the row's three views once, so binding a recycled row only sets their values.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvReviewer)
        val stars: RatingBar = view.findViewById(R.id.rbStars)
        val text: TextView = view.findViewById(R.id.tvReview)
    }

    override fun getItemCount(): Int = reviews.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_review, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val review = reviews[position]
        holder.name.text = review.name
        // RatingBar takes a Float, hence the conversion.
        holder.stars.rating = review.rating.toFloat()
        holder.text.text = review.review
    }
}
