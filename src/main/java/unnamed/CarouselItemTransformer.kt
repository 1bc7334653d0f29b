package unnamed

import android.view.View
import com.gtomato.android.ui.widget.CarouselView
import kotlin.math.abs
import kotlin.math.min

/** Carousel items grow smaller and fainter the farther they are from the centre. */
class CarouselItemTransformer : CarouselView.ViewTransformer {
    override fun transform(view: View, position: Float) {
        val distance = min(abs(position), 2f)
        val scale = 1f - 0.15f * distance
        view.scaleX = scale
        view.scaleY = scale
        view.alpha = 1f - 0.25f * distance
    }
}
