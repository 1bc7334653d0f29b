package unnamed

import android.graphics.Bitmap
import androidx.palette.graphics.Palette

/** Takes the main colours of a bitmap (the list rows' tiny cover copy) with androidx.palette. */
class ColorExtractor {

    /** onColors gets the text colour readable on the bitmap's dominant colour, and that colour. */
    fun extractColor(bitmap: Bitmap, onColors: (Int, Int) -> Unit) {
        Palette.from(bitmap).generate { palette ->
            val swatch = palette?.dominantSwatch ?: return@generate
            onColors(swatch.titleTextColor, swatch.rgb)
        }
    }
}
