package unnamed

import android.graphics.Bitmap
import androidx.palette.graphics.Palette

/** Colours taken from an image with the palette library. */
class ColorExtractor {
    /**
     * Hands [onColors] the most frequent colour of [bitmap] and the text colour that reads on it,
     * on the main thread once the palette is made; nothing when the image has no colours.
     */
    fun extractColor(bitmap: Bitmap, onColors: (color: Int, textColor: Int) -> Unit) {
        Palette.from(bitmap).generate { palette ->
            val swatch = palette?.dominantSwatch ?: return@generate
            onColors(swatch.rgb, swatch.bodyTextColor)
        }
    }
}
