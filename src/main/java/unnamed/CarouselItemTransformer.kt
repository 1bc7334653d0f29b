package unnamed

import android.view.View
import com.gtomato.android.ui.widget.CarouselView
import kotlin.math.abs

/** Cover flow of the song carousels: the centre cover full size, the others smaller and fainter with distance. */
class CarouselItemTransformer : CarouselView.ViewTransformer {
    override fun transform(view: View, position: Float) {
        val distance = abs(position).coerceAtMost(2f)
        val scale = 1f - 0.2f * distance
        view.scaleX = scale
        view.scaleY = scale
        view.alpha = 1f - 0.3f * distance
        view.rotationY = -20f * position.coerceIn(-1f, 1f)
    }
}
