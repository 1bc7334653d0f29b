package unnamed

import androidx.lifecycle.ViewModel

/** Song ratings (table ratings, [RatingDao]); PlayerManager holds one, nothing reads it yet. */
class RatingViewModel(private val dao: RatingDao) : ViewModel()
