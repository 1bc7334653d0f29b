package unnamed

import android.graphics.Bitmap
import androidx.palette.graphics.Palette

/**
 * Takes the theme colours from a bitmap (the album art or the wallpaper) with androidx.palette and
 * stores them as the primary, secondary and tertiary colours of the theme. onReady runs when the
 * colours are stored, onFailed when no palette could be made of the bitmap.
 */
class PaletteLoader {

    fun generate(bitmap: Bitmap?, onReady: () -> Unit, onFailed: () -> Any?) {
        if (bitmap == null || bitmap.isRecycled) {
            onFailed()
            return
        }
        Palette.from(bitmap).generate { palette ->
            if (palette == null) {
                onFailed()
                return@generate
            }
            val settings = AppResources.settings()
            val dominant = palette.getDominantColor(settings.getPrimaryColor())
            settings.setPrimaryColor(palette.getVibrantColor(palette.getLightVibrantColor(dominant)))
            settings.setSecondaryColor(palette.getDarkMutedColor(palette.getDarkVibrantColor(settings.getSecondaryColor())))
            settings.setTertiaryColor(palette.getMutedColor(dominant))
            onReady()
        }
    }
}
